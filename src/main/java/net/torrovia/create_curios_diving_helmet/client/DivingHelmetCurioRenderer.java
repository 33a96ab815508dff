package net.torrovia.create_curios_diving_helmet.client;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.List;

import net.torrovia.create_curios_diving_helmet.CreateCuriosDivingHelmet;
import net.minecraft.client.Minecraft;
import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.Model;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.ItemStack;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;
import net.neoforged.neoforge.client.ClientHooks;
import net.neoforged.neoforge.client.extensions.common.IClientItemExtensions;

import top.theillusivec4.curios.api.SlotContext;
import top.theillusivec4.curios.api.client.ICurioRenderer;

/**
 * Renders a diving helmet curio on the wearer's head, the same way a helmet
 * in the vanilla head slot is drawn.
 * <ul>
 *   <li><b>Head slot empty</b> — render with the regular armor-sized head
 *       model.</li>
 *   <li><b>Another helmet already in the head slot</b> — render with a
 *       slightly larger model so it sits over that helmet.</li>
 * </ul>
 *
 * <p>The geometry comes from {@link HumanoidModel#createMesh}, of which only the
 * head and hat parts are made visible.
 */
@OnlyIn(Dist.CLIENT)
public final class DivingHelmetCurioRenderer implements ICurioRenderer {

    /** Layer used when the head slot is empty. */
    public static final ModelLayerLocation LAYER = layer("diving_helmet");

    /** Layer used over another helmet; inflated a bit more so it sits above it. */
    public static final ModelLayerLocation OVER_ARMOR_LAYER = layer("diving_helmet_over_armor");

    // How far the cubes are grown outward beyond the base humanoid mesh.
    private static final CubeDeformation ARMOR_DEFORMATION = new CubeDeformation(1.0F);
    /**
     * The extra 0.25 over the armor-sized 1.0 keeps the curio's faces just outside a helmet drawn
     * in the head slot, so the two surfaces do not overlap.
     */
    private static final CubeDeformation OVER_ARMOR_DEFORMATION = new CubeDeformation(1.25F);

    private final HumanoidModel<LivingEntity> model;
    private final HumanoidModel<LivingEntity> overArmorModel;

    private DivingHelmetCurioRenderer(EntityModelSet models) {
        // Both variants are baked once, so render only has to choose between them.
        this.model = headOnly(models.bakeLayer(LAYER));
        this.overArmorModel = headOnly(models.bakeLayer(OVER_ARMOR_LAYER));
    }

    /**
     * Provider passed to {@code CuriosRendererRegistry.register} from the
     * client-setup event. The layers are baked from the client's entity model
     * set when the renderer is created.
     */
    public static ICurioRenderer create() {
        // The entity model set must already hold both layers registered in ClientSetup.
        return new DivingHelmetCurioRenderer(Minecraft.getInstance().getEntityModels());
    }

    /**
     * Humanoid mesh on a 64 × 32 texture, grown by the normal or the
     * over-armor deformation.
     */
    public static LayerDefinition createLayer(boolean overArmor) {
        CubeDeformation deformation = overArmor ? OVER_ARMOR_DEFORMATION : ARMOR_DEFORMATION;
        // A 64 × 32 texture matches the armor texture layout, so material armor textures map onto
        // the head cubes.
        return LayerDefinition.create(HumanoidModel.createMesh(deformation, 0.0F), 64, 32);
    }

    @Override
    public <T extends LivingEntity, M extends EntityModel<T>> void render(ItemStack stack, SlotContext slotContext,
            PoseStack matrixStack, RenderLayerParent<T, M> renderLayerParent, MultiBufferSource buffer, int light,
            float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw,
            float headPitch) {
        // The textures come from the armor material, so a stack that is not an ArmorItem draws
        // nothing.
        if (!(stack.getItem() instanceof ArmorItem armorItem)) {
            return;
        }
        // copyPose needs a humanoid wearer; any other model skips rendering.
        if (!(renderLayerParent.getModel() instanceof HumanoidModel<?> wearerModel)) {
            return;
        }
        LivingEntity entity = slotContext.entity();
        // Any item in the vanilla head slot, not just a helmet, selects the larger model.
        HumanoidModel<LivingEntity> selected =
                entity.getItemBySlot(EquipmentSlot.HEAD).isEmpty() ? model : overArmorModel;
        // These models are shared by every wearer, so the pose is copied on every call, before
        // getArmorModel and the animation setup read it.
        copyPose(wearerModel, selected);

        Model helmetModel = ClientHooks.getArmorModel(entity, stack, EquipmentSlot.HEAD, selected);
        IClientItemExtensions extensions = IClientItemExtensions.of(stack);
        extensions.setupModelAnimations(entity, stack, EquipmentSlot.HEAD, helmetModel, limbSwing, limbSwingAmount,
                partialTicks, ageInTicks, netHeadYaw, headPitch);

        int defaultColor = extensions.getDefaultDyeColor(stack);
        List<ArmorMaterial.Layer> layers = armorItem.getMaterial().value().layers();
        // The index i is passed along so the tint can differ for each material layer.
        for (int i = 0; i < layers.size(); i++) {
            ArmorMaterial.Layer materialLayer = layers.get(i);
            int tint = extensions.getArmorLayerTintColor(stack, entity, materialLayer, i, defaultColor);
            // A tint of 0 skips only this layer; later layers and the glint still draw.
            if (tint == 0) {
                continue;
            }
            // EquipmentSlot.HEAD: this helmet is worn on the head, never the chest or legs.
            ResourceLocation texture =
                    ClientHooks.getArmorTexture(entity, stack, materialLayer, false, EquipmentSlot.HEAD);
            helmetModel.renderToBuffer(matrixStack, buffer.getBuffer(RenderType.armorCutoutNoCull(texture)), light,
                    OverlayTexture.NO_OVERLAY, tint);
        }
        // The glint is drawn once, over all the layers, after they are done.
        if (stack.hasFoil()) {
            helmetModel.renderToBuffer(matrixStack, buffer.getBuffer(RenderType.armorEntityGlint()), light,
                    OverlayTexture.NO_OVERLAY);
        }
    }

    /**
     * Copies the worn player model's pose onto the helmet's model. This is what
     * makes the helmet follow the body, head and any animation.
     */
    @SuppressWarnings("unchecked")
    private static void copyPose(HumanoidModel<?> from, HumanoidModel<LivingEntity> to) {
        ((HumanoidModel<LivingEntity>) from).copyPropertiesTo(to);
    }

    /** A humanoid model that renders only the head and hat (helmet) parts. */
    private static HumanoidModel<LivingEntity> headOnly(ModelPart root) {
        HumanoidModel<LivingEntity> model = new HumanoidModel<>(root);
        // The hat part is the outer head overlay, so it stays visible together with the head.
        model.head.visible = true;
        model.hat.visible = true;
        model.body.visible = false;
        model.rightArm.visible = false;
        model.leftArm.visible = false;
        model.rightLeg.visible = false;
        model.leftLeg.visible = false;
        return model;
    }

    private static ModelLayerLocation layer(String part) {
        return new ModelLayerLocation(ResourceLocation.fromNamespaceAndPath(CreateCuriosDivingHelmet.MOD_ID, part),
                "main");
    }
}
