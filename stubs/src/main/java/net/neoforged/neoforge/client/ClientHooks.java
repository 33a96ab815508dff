// NeoForge stand-in.
package net.neoforged.neoforge.client;

import net.minecraft.client.model.*;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;

public final class ClientHooks {
    /**
     * Items can override both in NeoForge, never here.
     */
    public static Model getArmorModel(LivingEntity entity, ItemStack stack, EquipmentSlot slot,
            HumanoidModel<?> defaultModel) { return defaultModel; }

    public static ResourceLocation getArmorTexture(Entity entity, ItemStack stack, ArmorMaterial.Layer layer,
            boolean innerModel, EquipmentSlot slot) { return layer.texture(innerModel); }
}
