/*
 * Mod entry point: on the physical client it passes the mod event bus to ClientSetup, which adds
 * the layer and renderer listeners; on a dedicated server the constructor registers nothing.
 */
package net.torrovia.create_curios_diving_helmet;

import net.torrovia.create_curios_diving_helmet.client.ClientSetup;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.loading.FMLEnvironment;

/**
 * Entry point for the Create x Curios Diving Helmet bridge add-on.
 */
@Mod(CreateCuriosDivingHelmet.MOD_ID)
public final class CreateCuriosDivingHelmet {

    /**
     * Also used as the namespace of the helmet model layers and the modid of the event
     * subscribers.
     */
    public static final String MOD_ID = "create_curios_diving_helmet";

    public CreateCuriosDivingHelmet(IEventBus modEventBus) {
        if (FMLEnvironment.dist == Dist.CLIENT) {
            ClientSetup.init(modEventBus);
        }
    }
}
