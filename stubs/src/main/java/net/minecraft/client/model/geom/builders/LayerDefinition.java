// Minecraft stand-in.
package net.minecraft.client.model.geom.builders;

import java.util.function.Supplier;

import net.minecraft.client.model.geom.ModelPart;

public final class LayerDefinition {
    private final Supplier<ModelPart> mesh;
    private LayerDefinition(Supplier<ModelPart> mesh) { this.mesh = mesh; }

    public static LayerDefinition create(Supplier<ModelPart> mesh, int textureWidth, int textureHeight) {
        // Ignores texture size, which the game's baking uses.
        return new LayerDefinition(mesh);
    }

    public ModelPart bakeRoot() { return mesh.get(); }
}
