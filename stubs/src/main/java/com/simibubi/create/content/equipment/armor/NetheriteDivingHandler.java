// Create stand-in.
package com.simibubi.create.content.equipment.armor;

import java.util.*;

import net.minecraft.core.component.DataComponents;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.ItemStack;

public final class NetheriteDivingHandler {
    public static final Map<LivingEntity, Set<EquipmentSlot>> BITS = new WeakHashMap<>();

    public static boolean isNetheriteDivingHelmet(ItemStack stack) {
        return stack.getItem() instanceof DivingHelmetItem && stack.has(DataComponents.FIRE_RESISTANT);
    }

    public static void setBit(LivingEntity entity, EquipmentSlot slot) {
        BITS.computeIfAbsent(entity, e -> new HashSet<>()).add(slot);
    }

    public static void clearBit(LivingEntity entity, EquipmentSlot slot) {
        BITS.computeIfAbsent(entity, e -> new HashSet<>()).remove(slot);
    }
}
