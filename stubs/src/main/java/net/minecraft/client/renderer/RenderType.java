// Minecraft stand-in: knows its texture, or that it is the glint.
package net.minecraft.client.renderer;

import net.minecraft.resources.ResourceLocation;

public record RenderType(String texture) {
    public static RenderType armorCutoutNoCull(ResourceLocation texture) { return new RenderType(texture.toString()); }
    public static RenderType armorEntityGlint() { return new RenderType("glint"); }
}
