// Minecraft stand-in.
package net.minecraft.client.model.geom;

import java.util.Map;

import net.minecraft.client.model.geom.builders.LayerDefinition;

public class EntityModelSet {
    public Map<ModelLayerLocation, LayerDefinition> roots = Map.of();

    public ModelPart bakeLayer(ModelLayerLocation location) {
        LayerDefinition definition = roots.get(location);
        if (definition == null) throw new IllegalArgumentException(location.toString());
        return definition.bakeRoot();
    }
}
