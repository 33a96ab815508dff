// Minecraft stand-in.
package net.minecraft.world.item;

import java.util.List;

import net.minecraft.resources.ResourceLocation;

public record ArmorMaterial(List<Layer> layers) {
    public record Layer(ResourceLocation assetId) {
        /**
         * Minecraft adds the layer's suffix before .png.
         */
        public ResourceLocation texture(boolean innerModel) {
            return ResourceLocation.fromNamespaceAndPath(assetId.namespace(),
                    "textures/models/armor/" + assetId.path() + "_layer_" + (innerModel ? 2 : 1) + ".png");
        }
    }
}
