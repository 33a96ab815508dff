// Minecraft stand-in.
package net.minecraft.world.item;

import java.util.*;

import net.minecraft.core.component.*;

public final class ItemStack {
    public static final ItemStack EMPTY = new ItemStack(null);
    public final Set<DataComponentType<?>> components = new HashSet<>();
    private final Item item;

    public ItemStack(Item item) {
        this.item = item;
        if (item != null) components.addAll(item.components);
    }

    public boolean isEmpty() { return item == null; }
    public Item getItem() { return item; }
    public boolean has(DataComponentType<?> type) { return components.contains(type); }
    /**
     * Presence alone means glint here; the game reads the override's value, else checks
     * enchantments.
     */
    public boolean hasFoil() { return has(DataComponents.ENCHANTMENT_GLINT_OVERRIDE); }
}
