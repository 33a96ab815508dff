// Minecraft stand-in: an attribute is a holder of its default value.
package net.minecraft.world.entity.ai.attributes;

import net.minecraft.core.Holder;

public final class Attributes {
    public static final Holder<Double> SUBMERGED_MINING_SPEED = Holder.direct(0.2D);
}
