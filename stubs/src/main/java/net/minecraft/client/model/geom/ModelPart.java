// Minecraft stand-in.
package net.minecraft.client.model.geom;

import java.util.Map;

public final class ModelPart {
    public final float inflation;
    public final Map<String, ModelPart> children;
    public boolean visible = true;

    public ModelPart(float inflation, Map<String, ModelPart> children) {
        this.inflation = inflation;
        this.children = children;
    }

    /**
     * Unknown name yields null; Minecraft throws NoSuchElementException.
     */
    public ModelPart getChild(String name) { return children.get(name); }
}
