// NeoForge stand-in.
package net.neoforged.neoforge.client.extensions.common;

import net.minecraft.client.model.Model;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;

public interface IClientItemExtensions {
    static IClientItemExtensions of(ItemStack stack) {
        // Always a blank one here; the game returns what the item registered.
        return new IClientItemExtensions() {};
    }

    default void setupModelAnimations(LivingEntity entity, ItemStack stack, EquipmentSlot slot, Model model,
            float... pose) {}

    default int getDefaultDyeColor(ItemStack stack) { return -1; }

    // White: no layer here is dyeable.
    default int getArmorLayerTintColor(ItemStack stack, LivingEntity entity, ArmorMaterial.Layer layer, int layerIdx,
            int fallbackColor) { return -1; }
}
