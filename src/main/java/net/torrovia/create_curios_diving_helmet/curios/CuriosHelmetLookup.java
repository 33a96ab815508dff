package net.torrovia.create_curios_diving_helmet.curios;

import com.simibubi.create.content.equipment.armor.DivingHelmetItem;

import net.minecraft.core.component.DataComponents;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

import top.theillusivec4.curios.api.CuriosCapability;
import top.theillusivec4.curios.api.type.capability.ICuriosItemHandler;
import top.theillusivec4.curios.api.type.inventory.ICurioStacksHandler;
import top.theillusivec4.curios.api.type.inventory.IDynamicStackHandler;

/**
 * Finds a diving helmet equipped in any Curios slot.
 *
 * <p>Isolated here so the Curios inventory API the add-on touches lives in a
 * single file.
 */
public final class CuriosHelmetLookup {

    private CuriosHelmetLookup() {
    }

    /**
     * Returns a diving helmet worn in a curio slot, preferring a fire resistant
     * helmet over any other, or {@link ItemStack#EMPTY} when nothing is equipped.
     */
    public static ItemStack find(Entity entity) {
        if (!(entity instanceof LivingEntity living)) {
            return ItemStack.EMPTY;
        }
        // An entity without a Curios inventory is treated as wearing nothing.
        ICuriosItemHandler handler = living.getCapability(CuriosCapability.INVENTORY);
        if (handler == null) {
            return ItemStack.EMPTY;
        }
        ItemStack found = ItemStack.EMPTY;
        // Every slot type is scanned, not only a head slot, so a helmet in any curio slot counts.
        for (ICurioStacksHandler stacksHandler : handler.getCurios().values()) {
            IDynamicStackHandler stacks = stacksHandler.getStacks();
            for (int slot = 0; slot < stacksHandler.getSlots(); slot++) {
                ItemStack stack = stacks.getStackInSlot(slot);
                if (stack.getItem() instanceof DivingHelmetItem) {
                    // A fire resistant helmet is always preferred, even if a
                    // non-fire-resistant helmet is found in an earlier slot.
                    if (stack.has(DataComponents.FIRE_RESISTANT)) {
                        // The first fire resistant helmet is returned at once; when there are
                        // several, the iteration order of getCurios decides which one.
                        return stack;
                    }
                    // Without a fire resistant match, the first helmet seen is kept as the
                    // fallback.
                    if (found.isEmpty()) {
                        found = stack;
                    }
                }
            }
        }
        return found;
    }
}
