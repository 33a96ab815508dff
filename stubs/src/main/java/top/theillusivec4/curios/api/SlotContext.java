// Curios stand-in.
package top.theillusivec4.curios.api;

import net.minecraft.world.entity.LivingEntity;

/**
 * Holds only the entity, unlike Curios, whose context also has slot identifier and index.
 */
public record SlotContext(LivingEntity entity) {
}
