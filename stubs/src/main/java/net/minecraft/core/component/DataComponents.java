// Minecraft stand-in.
package net.minecraft.core.component;

public final class DataComponents {
    public static final DataComponentType<Boolean> FIRE_RESISTANT = new DataComponentType<>();
    public static final DataComponentType<Boolean> ENCHANTMENT_GLINT_OVERRIDE = new DataComponentType<>();
}
