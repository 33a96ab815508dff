// Curios stand-in.
package top.theillusivec4.curios.api.event;

import net.minecraft.world.entity.LivingEntity;
import net.neoforged.bus.api.Event;

/**
 * Carries only the entity, unlike Curios, which adds slot and both stacks.
 */
public class CurioChangeEvent extends Event {
    private final LivingEntity entity;
    public CurioChangeEvent(LivingEntity entity) { this.entity = entity; }
    public LivingEntity getEntity() { return entity; }
}
