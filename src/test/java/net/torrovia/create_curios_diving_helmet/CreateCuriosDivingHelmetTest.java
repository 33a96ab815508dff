/*
 * Drives the mod through Example's helpers and checks its effects by item name, break speed,
 * netherite head bits and drawn parts. boot reloads on the client side before each test. That
 * makes new item instances, refills the item registry and gives the game a fresh event bus. Each
 * test then dresses a wet player with scene, which fills curio slots in order, head type first,
 * and asserts on what the mod leaves.
 */
package net.torrovia.create_curios_diving_helmet;

import static net.torrovia.create_curios_diving_helmet.Example.*;
import static net.torrovia.create_curios_diving_helmet.client.DivingHelmetCurioRenderer.*;
import static org.junit.jupiter.api.Assertions.*;

import com.simibubi.create.content.equipment.armor.*;

import java.util.*;

import net.minecraft.client.Minecraft;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.*;
import net.minecraft.world.level.Level;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;

import org.junit.jupiter.api.*;

import top.theillusivec4.curios.api.client.CuriosRendererRegistry;

class CreateCuriosDivingHelmetTest {
    private static final Level SERVER = new Level(false);
    /**
     * Ends each expected copper part line: the outer-layer texture built from
     * create:copper_diving, then the color -1 as hex, which is untinted.
     */
    private static final String COPPER = " create:textures/models/armor/copper_diving_layer_1.png ffffffff";
    private static final Set<EquipmentSlot> HEAD = Set.of(EquipmentSlot.HEAD);

    @BeforeEach
    void boot() throws Exception {
        load(Dist.CLIENT);
    }

    private static String worn(Entity entity) {
        return name(DivingHelmetItem.getWornItem(entity));
    }

    private static Set<EquipmentSlot> bits(Player player) {
        return NetheriteDivingHandler.BITS.get(player);
    }

    @Test
    void loadingWiresLayersAndClientSetupOnlyOnTheClient() throws Exception {
        assertEquals(Set.of(LAYER, OVER_ARMOR_LAYER),
                Minecraft.getInstance().getEntityModels().roots.keySet());
        // A server load makes new items and a new bus. Posting both events by hand must then yield
        // no layers, and no renderer for this new copper item.
        var modBus = load(Dist.DEDICATED_SERVER);
        assertTrue(modBus.post(new EntityRenderersEvent.RegisterLayerDefinitions()).definitions.isEmpty());
        modBus.post(new FMLClientSetupEvent());
        assertTrue(CuriosRendererRegistry.getRenderer(ITEMS.get("copper")).isEmpty());
    }

    @Test
    void everyDivingHelmetGetsACurioRenderer() {
        for (Item item : BuiltInRegistries.ITEM) {
            // Of copper, netherite and stick, only the two helmets may have one.
            assertEquals(item instanceof DivingHelmetItem, CuriosRendererRegistry.getRenderer(item).isPresent());
        }
    }

    @Test
    void aHelmetWornOnlyInACurioSlotIsTheWornItem() {
        assertEquals("copper", worn(scene(SERVER, "curio=copper")));
    }

    @Test
    void lookupPrefersTheHeadSlotThenAFireResistantCurioAndNeedsALivingWearerWithCurios() {
        assertEquals("copper", worn(scene(SERVER, "head=copper", "curio=netherite")));
        Player player = scene(SERVER, "curio=copper", "curio=netherite");
        // Neither helmet is in the head slot, so the fire-resistant netherite wins even though
        // copper fills the first curio slot.
        assertEquals("netherite", worn(player));
        // A plain Entity with the same curios is not living, so no helmet is found.
        Entity boat = new Entity(SERVER);
        boat.capabilities.putAll(player.capabilities);
        assertEquals("none", worn(boat));
        assertEquals("none", worn(new Player(SERVER)));
    }

    @Test
    void aCurioHelmetUndoesTheUnderwaterPenalty() {
        // In water the game passes the default 0.2, and the curio helmet brings it back to 1.0.
        assertEquals(1.0F, breakSpeed(scene(SERVER, "curio=copper"))[1]);
    }

    @Test
    void breakSpeedIsUntouchedWithoutAPenaltyToUndoOrACurioHelmet() {
        assertEquals(1.0F, breakSpeed(scene(SERVER, "dry", "curio=copper"))[1]);
        assertEquals(0.2F, breakSpeed(scene(SERVER, "head=copper"))[1]);
        // A submerged speed of 2.0 or 0.0 is passed and must come back as is.
        assertEquals(2.0F, breakSpeed(scene(SERVER, "submerged=2", "curio=copper"))[1]);
        assertEquals(0.0F, breakSpeed(scene(SERVER, "submerged=0", "curio=copper"))[1]);
    }

    @Test
    void aNetheriteCurioHelmetSetsTheHeadBitUntilTakenOff() {
        Player player = scene(SERVER, "curio=netherite");
        assertEquals(HEAD, bits(player));
        curios(player).get(0).setStackInSlot(0, ItemStack.EMPTY);
        assertEquals(Set.of(), bits(player));
    }

    @Test
    void headBitFollowsANetheriteHelmetInEitherPlaceFromHeadChangesOnTheServerOnly() {
        assertEquals(HEAD, bits(scene(SERVER, "head=netherite", "curio=copper")));
        // scene applies arguments in order, so the last change here is a head change, and above it
        // is a curio change. Neither may clear the bit while netherite is still worn.
        assertEquals(HEAD, bits(scene(SERVER, "curio=netherite", "head=copper")));
        Player player = scene(SERVER);
        NetheriteDivingHandler.setBit(player, EquipmentSlot.HEAD);
        // A chest change posts an equipment event that must leave the head bit alone.
        player.setItemSlot(EquipmentSlot.CHEST, new ItemStack(ITEMS.get("copper")));
        assertEquals(HEAD, bits(player));
        // On a client-side level no entry is made at all, so get returns null rather than an empty
        // set.
        assertNull(bits(scene(new Level(true), "curio=netherite")));
    }

    @Test
    void aCurioHelmetDrawsOnlyHeadAndHatWithItsMaterialTexture() {
        // Inflation 1.0 differs from the 0.0 of PLAYER_MODEL, so the parts come from a model other
        // than the one passed.
        assertEquals(List.of("head 1.0" + COPPER, "hat 1.0" + COPPER),
                render(scene(SERVER), new ItemStack(ITEMS.get("copper")), PLAYER_MODEL));
    }

    @Test
    void rendererGoesOverAHeadSlotItemAddsTheGlintAndNeedsAHumanoidWearer() {
        Player player = scene(SERVER, "head=stick");
        ItemStack foil = new ItemStack(ITEMS.get("copper"));
        foil.components.add(DataComponents.ENCHANTMENT_GLINT_OVERRIDE);
        // With an item in the head slot the inflation grows to 1.25. The glint override adds a
        // second, glint pass over both parts.
        assertEquals(List.of("head 1.25" + COPPER, "hat 1.25" + COPPER, "head 1.25 glint ffffffff",
                "hat 1.25 glint ffffffff"),
                render(player, foil, PLAYER_MODEL));
        assertEquals(List.of(), render(player, foil, null));
    }
}
