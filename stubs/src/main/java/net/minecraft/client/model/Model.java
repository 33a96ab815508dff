// Minecraft stand-in.
package net.minecraft.client.model;

import com.mojang.blaze3d.vertex.*;

public abstract class Model {
    public abstract void renderToBuffer(PoseStack poseStack, VertexConsumer buffer, int light, int overlay, int color);

    public final void renderToBuffer(PoseStack poseStack, VertexConsumer buffer, int light, int overlay) {
        renderToBuffer(poseStack, buffer, light, overlay, -1);
    }
}
