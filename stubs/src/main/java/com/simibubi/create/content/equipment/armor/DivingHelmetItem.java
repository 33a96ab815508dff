// Create stand-in.
package com.simibubi.create.content.equipment.armor;

import net.minecraft.core.Holder;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;

import org.spongepowered.asm.mixin.transformer.ReturnTransformer;

public class DivingHelmetItem extends ArmorItem {
    public DivingHelmetItem(Holder<ArmorMaterial> material, Properties properties) {
        super(material, properties);
    }

    public static ItemStack getWornItem(Entity entity) {
        ItemStack stack =
                entity instanceof LivingEntity living ? living.getItemBySlot(EquipmentSlot.HEAD) : ItemStack.EMPTY;
        // Runs mixins by explicit call; the game weaves them in at load.
        return ReturnTransformer.onReturn(DivingHelmetItem.class, "getWornItem",
                stack.getItem() instanceof DivingHelmetItem ? stack : ItemStack.EMPTY, entity);
    }
}
