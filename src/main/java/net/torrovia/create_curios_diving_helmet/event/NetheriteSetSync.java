package net.torrovia.create_curios_diving_helmet.event;

import com.simibubi.create.content.equipment.armor.NetheriteDivingHandler;

import net.torrovia.create_curios_diving_helmet.CreateCuriosDivingHelmet;
import net.torrovia.create_curios_diving_helmet.curios.CuriosHelmetLookup;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.neoforged.bus.api.EventPriority;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.living.LivingEquipmentChangeEvent;

import top.theillusivec4.curios.api.event.CurioChangeEvent;

/**
 * Keeps Create's netherite diving head bit in step with the Curios slots.
 *
 * <p>Whenever curios or the vanilla head slot change, the HEAD bit of
 * {@code NetheriteDivingHandler} is set or cleared based on <em>whether a
 * netherite diving helmet is worn anywhere</em> (vanilla head slot or a Curios
 * slot). Because every event recomputes presence from scratch, removing one of
 * two netherite helmets can never leave the bit in a stale state.
 */
@EventBusSubscriber(modid = CreateCuriosDivingHelmet.MOD_ID)
public final class NetheriteSetSync {

    private NetheriteSetSync() {
    }

    // Low priority so the recomputed bit is applied after normal-priority handlers.

    @SubscribeEvent(priority = EventPriority.LOW)
    public static void onCurioChange(CurioChangeEvent event) {
        // Any curio change triggers a resync, even in slots that hold no helmet; recomputing gives
        // the same result when nothing relevant changed.
        sync(event.getEntity());
    }

    // A head-slot change can add or remove a netherite helmet there; re-sync so
    // a netherite helmet worn in a Curios slot still counts.
    @SubscribeEvent(priority = EventPriority.LOW)
    public static void onEquipmentChange(LivingEquipmentChangeEvent event) {
        // Other equipment slots cannot change the HEAD bit, so they are ignored.
        if (event.getSlot() == EquipmentSlot.HEAD) {
            sync(event.getEntity());
        }
    }

    /**
     * The bit is either set or cleared on every call, so it always matches the gear worn right
     * now.
     */
    private static void sync(LivingEntity entity) {
        // Only the logical server updates the bit.
        if (entity.level().isClientSide) {
            return;
        }
        // The vanilla head slot is checked first; the Curios scan runs only when that slot holds
        // no netherite diving helmet.
        boolean netheriteHelmetWorn =
                NetheriteDivingHandler.isNetheriteDivingHelmet(entity.getItemBySlot(EquipmentSlot.HEAD))
                        || NetheriteDivingHandler.isNetheriteDivingHelmet(CuriosHelmetLookup.find(entity));
        if (netheriteHelmetWorn) {
            // Only the HEAD bit is touched; the bits for the other armor slots are left as they
            // are.
            NetheriteDivingHandler.setBit(entity, EquipmentSlot.HEAD);
        } else {
            NetheriteDivingHandler.clearBit(entity, EquipmentSlot.HEAD);
        }
    }
}
