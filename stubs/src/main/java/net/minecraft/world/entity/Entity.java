// Minecraft stand-in.
package net.minecraft.world.entity;

import java.util.*;

import net.minecraft.world.level.Level;
import net.neoforged.neoforge.capabilities.EntityCapability;
import net.neoforged.neoforge.fluids.FluidType;

public class Entity {
    public final Map<Object, Object> capabilities = new HashMap<>();
    public FluidType eyeFluid;
    private final Level level;
    public Entity(Level level) { this.level = level; }
    public Level level() { return level; }
    public boolean isEyeInFluidType(FluidType type) { return type == eyeFluid; }

    /**
     * Reads only this map, where NeoForge asks the capability's registered providers.
     */
    @SuppressWarnings("unchecked")
    public <T> T getCapability(EntityCapability<T, Void> capability) {
        return (T) capabilities.get(capability);
    }
}
