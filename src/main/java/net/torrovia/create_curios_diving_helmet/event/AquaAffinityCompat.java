package net.torrovia.create_curios_diving_helmet.event;

import net.torrovia.create_curios_diving_helmet.CreateCuriosDivingHelmet;
import net.torrovia.create_curios_diving_helmet.curios.CuriosHelmetLookup;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.common.NeoForgeMod;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.neoforged.neoforge.fluids.FluidType;

/**
 * Aqua Affinity-like behaviour for a diving helmet worn in a Curios slot.
 *
 * <p>While the player's eyes are in water, mining speed is scaled by the
 * {@code SUBMERGED_MINING_SPEED} attribute. When that value is a real penalty
 * (between 0 and 1) and a diving helmet is worn in a Curios slot, the penalty
 * is divided back out so the player mines at the unpenalised speed.
 */
@EventBusSubscriber(modid = CreateCuriosDivingHelmet.MOD_ID)
public final class AquaAffinityCompat {

    private AquaAffinityCompat() {
    }

    @SubscribeEvent
    public static void onBreakSpeed(PlayerEvent.BreakSpeed event) {
        Player player = event.getEntity();
        // The submerged mining penalty only applies when the eyes are in water.
        if (!player.isEyeInFluidType(NeoForgeMod.WATER_TYPE.value())) {
            return;
        }
        // Example: with a multiplier of 0.2, a break speed of 2.0 becomes 2.0 / 0.2 = 10.0, which
        // undoes the 0.2 factor.
        double multiplier = player.getAttributeValue(Attributes.SUBMERGED_MINING_SPEED);
        // Rejecting values at or below 0 keeps the division below from dividing by zero or
        // flipping the sign.
        if (multiplier <= 0.0D || multiplier >= 1.0D) {
            return; // no penalty to undo (1.0 or above), or a zero/invalid multiplier
        }
        // Any diving helmet qualifies, not only a netherite one. The slot scan runs last, after
        // the cheaper checks have passed.
        if (CuriosHelmetLookup.find(player).isEmpty()) {
            return; // no helmet in a Curios slot
        }
        // Dividing by the multiplier undoes the submerged mining penalty.
        event.setNewSpeed((float) (event.getNewSpeed() / multiplier));
    }
}
