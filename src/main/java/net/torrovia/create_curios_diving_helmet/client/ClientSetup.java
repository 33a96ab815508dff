package net.torrovia.create_curios_diving_helmet.client;

import com.simibubi.create.content.equipment.armor.DivingHelmetItem;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.item.Item;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;

import top.theillusivec4.curios.api.client.CuriosRendererRegistry;

/**
 * Client-only wiring. Kept in its own class — and only referenced behind
 * {@code FMLEnvironment.dist == Dist.CLIENT} — so no client class is ever
 * loaded on a dedicated server.
 */
@OnlyIn(Dist.CLIENT)
public final class ClientSetup {

    private ClientSetup() {
    }

    public static void init(IEventBus modEventBus) {
        // The layers must be registered here, because DivingHelmetCurioRenderer.create bakes LAYER
        // and OVER_ARMOR_LAYER, and a layer that was never registered cannot be baked.
        modEventBus.addListener(ClientSetup::onRegisterLayerDefinitions);
        modEventBus.addListener(ClientSetup::onClientSetup);
    }

    private static void onRegisterLayerDefinitions(EntityRenderersEvent.RegisterLayerDefinitions event) {
        event.registerLayerDefinition(DivingHelmetCurioRenderer.LAYER,
                () -> DivingHelmetCurioRenderer.createLayer(false));
        event.registerLayerDefinition(DivingHelmetCurioRenderer.OVER_ARMOR_LAYER,
                () -> DivingHelmetCurioRenderer.createLayer(true));
    }

    /**
     * Register a curio renderer for every diving helmet Item present at client
     * setup. Iterating the registry means any item that is a
     * {@link DivingHelmetItem}, from Create or another mod, is picked up
     * automatically.
     */
    private static void onClientSetup(FMLClientSetupEvent event) {
        // Only items already in the registry at client setup are seen. Each DivingHelmetItem gets
        // its own registration, and they all share one provider.
        for (Item item : BuiltInRegistries.ITEM) {
            if (item instanceof DivingHelmetItem) {
                // The provider is passed as a reference and not called here, so the renderer and
                // its baked models are created later, when Curios asks for them.
                CuriosRendererRegistry.register(item, DivingHelmetCurioRenderer::create);
            }
        }
    }
}
