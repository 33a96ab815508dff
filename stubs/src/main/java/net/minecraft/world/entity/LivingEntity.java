// Minecraft stand-in.
package net.minecraft.world.entity;

import java.util.*;

import net.minecraft.core.Holder;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.living.LivingEquipmentChangeEvent;

public class LivingEntity extends Entity {
    public final Map<Holder<Double>, Double> attributes = new HashMap<>();
    private final Map<EquipmentSlot, ItemStack> items = new EnumMap<>(EquipmentSlot.class);
    public LivingEntity(Level level) { super(level); }
    public ItemStack getItemBySlot(EquipmentSlot slot) { return items.getOrDefault(slot, ItemStack.EMPTY); }

    public void setItemSlot(EquipmentSlot slot, ItemStack stack) {
        items.put(slot, stack);
        // Posts at once, on either side; the game posts it from its server tick.
        NeoForge.EVENT_BUS.post(new LivingEquipmentChangeEvent(this, slot));
    }

    public double getAttributeValue(Holder<Double> attribute) {
        return attributes.getOrDefault(attribute, attribute.value());
    }
}
