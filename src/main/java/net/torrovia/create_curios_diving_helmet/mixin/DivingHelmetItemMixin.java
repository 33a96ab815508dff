/*
 * Hooks the return of Create's static diving helmet lookup and, only when that lookup produced an
 * empty stack, substitutes what CuriosHelmetLookup finds for the same entity.
 */
package net.torrovia.create_curios_diving_helmet.mixin;

import com.simibubi.create.content.equipment.armor.DivingHelmetItem;

import net.torrovia.create_curios_diving_helmet.curios.CuriosHelmetLookup;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(DivingHelmetItem.class)
public abstract class DivingHelmetItemMixin {
    // Falls back to a helmet worn in a Curios slot when none is found in the armor slot.
    @Inject(method = "getWornItem", at = @At("RETURN"), cancellable = true)
    private static void ccdh$findInCurios(final Entity entity, final CallbackInfoReturnable<ItemStack> cir) {
        // A non-empty original result returns early, so a helmet in the armor slot takes
        // precedence over one in Curios.
        if (!cir.getReturnValue().isEmpty()) return;

        final ItemStack curioHelmet = CuriosHelmetLookup.find(entity);
        // When Curios also yields nothing, the original empty stack is returned unchanged.
        if (!curioHelmet.isEmpty()) {
            cir.setReturnValue(curioHelmet);
        }
    }
}
