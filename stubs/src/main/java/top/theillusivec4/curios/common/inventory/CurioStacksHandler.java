// Curios stand-in.
package top.theillusivec4.curios.common.inventory;

import java.util.Arrays;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.common.NeoForge;

import top.theillusivec4.curios.api.event.CurioChangeEvent;
import top.theillusivec4.curios.api.type.inventory.*;

public class CurioStacksHandler implements ICurioStacksHandler, IDynamicStackHandler {
    private final LivingEntity entity;
    private final ItemStack[] stacks;

    public CurioStacksHandler(LivingEntity entity, int slots) {
        this.entity = entity;
        stacks = new ItemStack[slots];
        Arrays.fill(stacks, ItemStack.EMPTY);
    }

    public IDynamicStackHandler getStacks() { return this; }
    public int getSlots() { return stacks.length; }
    public ItemStack getStackInSlot(int slot) { return stacks[slot]; }

    public void setStackInSlot(int slot, ItemStack stack) {
        stacks[slot] = stack;
        // Posts on every set, even an unchanged stack, unlike Curios, which posts from a per-tick
        // slot comparison.
        NeoForge.EVENT_BUS.post(new CurioChangeEvent(entity));
    }
}
