// Minecraft stand-in.
package net.minecraft.client.model;

import com.mojang.blaze3d.vertex.*;

import java.util.*;
import java.util.function.Supplier;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.world.entity.LivingEntity;

public class HumanoidModel<T extends LivingEntity> extends EntityModel<T> {
    public final ModelPart head, hat, body, rightArm, leftArm, rightLeg, leftLeg;
    private final ModelPart root;

    public HumanoidModel(ModelPart root) {
        this.root = root;
        head = root.getChild("head");
        hat = root.getChild("hat");
        body = root.getChild("body");
        rightArm = root.getChild("right_arm");
        leftArm = root.getChild("left_arm");
        rightLeg = root.getChild("right_leg");
        leftLeg = root.getChild("left_leg");
    }

    public static Supplier<ModelPart> createMesh(CubeDeformation deformation, float yOffset) {
        return () -> {
            Map<String, ModelPart> parts = new LinkedHashMap<>();
            for (String name : List.of("head", "hat", "body", "right_arm", "left_arm", "right_leg", "left_leg")) {
                // Every part gets the deformation as is and yOffset is ignored here. The game
                // grows the hat 0.5 more and offsets parts by yOffset.
                parts.put(name, new ModelPart(deformation.grow(), Map.of()));
            }
            return new ModelPart(0.0F, parts);
        };
    }

    // This stand-in draws no pose.
    public void copyPropertiesTo(HumanoidModel<T> model) {}

    public void renderToBuffer(PoseStack poseStack, VertexConsumer buffer, int light, int overlay, int color) {
        root.children.forEach((name, part) -> {
            if (part.visible) buffer.part(name, part.inflation, color);
        });
    }
}
