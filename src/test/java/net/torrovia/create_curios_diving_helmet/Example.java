// The start: does the game's part on the stand-ins in stubs/ and prints what the mod makes of a scene.
package net.torrovia.create_curios_diving_helmet;

import com.mojang.blaze3d.vertex.PoseStack;
import com.simibubi.create.content.equipment.armor.*;

import java.nio.file.*;
import java.util.*;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.*;
import net.minecraft.client.model.geom.builders.*;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.*;
import net.minecraft.world.level.Level;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.*;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.fml.loading.FMLEnvironment;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.neoforged.neoforge.common.*;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;

import top.theillusivec4.curios.api.*;
import top.theillusivec4.curios.api.client.CuriosRendererRegistry;
import top.theillusivec4.curios.api.type.inventory.*;
import top.theillusivec4.curios.api.type.capability.ICuriosItemHandler;
import top.theillusivec4.curios.common.inventory.CurioStacksHandler;

public final class Example {
    /**
     * Maps name to item in insertion order. Each load puts new instances under the same names, and
     * name maps a stack back by identity.
     */
    public static final Map<String, Item> ITEMS = new LinkedHashMap<>();

    // Registers the game's items, then loads the mod as NeoForge does; returns the mod bus.
    public static IEventBus load(Dist dist) throws Exception {
        ITEMS.put("copper", new DivingHelmetItem(material("copper"), new Item.Properties()));
        // Netherite differs from copper only by fireResistant, which puts FIRE_RESISTANT on its
        // stacks.
        ITEMS.put("netherite", new DivingHelmetItem(material("netherite"), new Item.Properties().fireResistant()));
        ITEMS.put("stick", new Item(new Item.Properties()));
        // Cleared first so that repeated loads in one run leave only this load's items.
        BuiltInRegistries.ITEM.clear();
        BuiltInRegistries.ITEM.addAll(ITEMS.values());
        FMLEnvironment.dist = dist;
        // A new game bus on each load drops the listeners of earlier loads. It must exist before
        // setItemSlot or breakSpeed post to it.
        NeoForge.EVENT_BUS = BusBuilder.builder().build();
        IEventBus modBus = BusBuilder.builder().build();
        new CreateCuriosDivingHelmet(modBus);
        // Compiled classes are read from target/classes under the working directory, so the
        // project must be built first.
        Path classes = Path.of("target", "classes");
        // Like FML, it loads only the classes that name the annotation: no client class on a server.
        Iterable<Path> files = Files.walk(classes.resolve("net/torrovia")).filter(Files::isRegularFile)::iterator;
        for (Path file : files) {
            // A plain byte search: the annotation's name appears in the class file of any class
            // that uses it.
            if (new String(Files.readAllBytes(file)).contains("EventBusSubscriber")) {
                String name = classes.relativize(file).toString().replace('/', '.');
                Class<?> type = Class.forName(name.replace(".class", ""));
                if (type.getAnnotation(EventBusSubscriber.class).modid().equals(CreateCuriosDivingHelmet.MOD_ID)) {
                    // Registering the class adds its static listeners to the game bus.
                    NeoForge.EVENT_BUS.register(type);
                }
            }
        }
        if (dist == Dist.CLIENT) {
            // Roots are installed before client setup, since bakeLayer throws for any location
            // missing from them.
            Minecraft.getInstance().getEntityModels().roots =
                    modBus.post(new EntityRenderersEvent.RegisterLayerDefinitions()).definitions;
            modBus.post(new FMLClientSetupEvent());
        }
        return modBus;
    }

    private static Holder<ArmorMaterial> material(String name) {
        // One layer with asset id create:<name>_diving. For the outer model, Layer.texture turns
        // it into create:textures/models/armor/<name>_diving_layer_1.png.
        return Holder.direct(new ArmorMaterial(List.of(
                new ArmorMaterial.Layer(ResourceLocation.fromNamespaceAndPath("create", name + "_diving")))));
    }

    // A player in water with one curio slot of each of two types, dressed as the arguments say.
    public static Player scene(Level level, String... args) {
        Player player = new Player(level);
        // Eyes start in water, so breakSpeed passes the submerged mining speed unless dry is
        // given.
        player.eyeFluid = NeoForgeMod.WATER_TYPE.value();
        // Insertion order makes the head type the first slot that curio= fills, then back.
        Map<String, ICurioStacksHandler> curios = new LinkedHashMap<>();
        curios.put("head", new CurioStacksHandler(player, 1));
        curios.put("back", new CurioStacksHandler(player, 1));
        player.capabilities.put(CuriosCapability.INVENTORY, (ICuriosItemHandler) () -> curios);
        for (String arg : args) {
            // head=copper splits to [head, copper] and dry to [dry]. Keys not matched below, such
            // as main's server, fall to default and are ignored.
            String[] option = (arg + "=").split("=");
            switch (option[0]) {
                case "head" -> player.setItemSlot(EquipmentSlot.HEAD, new ItemStack(ITEMS.get(option[1])));
                // A third curio argument finds no empty slot and throws NoSuchElementException.
                case "curio" -> curios(player).stream().filter(curio -> curio.getStackInSlot(0).isEmpty()).findFirst()
                        .orElseThrow().setStackInSlot(0, new ItemStack(ITEMS.get(option[1])));
                case "submerged" -> player.attributes.put(Attributes.SUBMERGED_MINING_SPEED, Double.valueOf(option[1]));
                // With no eye fluid, isEyeInFluidType fails and breakSpeed passes 1.0.
                case "dry" -> player.eyeFluid = null;
                default -> { }
            }
        }
        return player;
    }

    public static List<IDynamicStackHandler> curios(Player player) {
        // Needs the curio capability that scene sets. Gives one handler per type, head then back.
        return player.getCapability(CuriosCapability.INVENTORY).getCurios().values().stream()
                .map(ICurioStacksHandler::getStacks).toList();
    }

    // A break speed of 1.0 as the game passes it to the mod, and what the mod leaves of it.
    public static float[] breakSpeed(Player player) {
        // The game's penalty: in water the attribute value, 0.2 by default, and otherwise 1.0.
        float speed = player.isEyeInFluidType(NeoForgeMod.WATER_TYPE.value())
                ? (float) player.getAttributeValue(Attributes.SUBMERGED_MINING_SPEED) : 1.0F;
        // getNewSpeed starts at the passed speed, so with no listener both entries match.
        return new float[] {speed, NeoForge.EVENT_BUS.post(new PlayerEvent.BreakSpeed(player, speed)).getNewSpeed()};
    }

    public static List<String> render(Player wearer, ItemStack stack, EntityModel<Player> model) {
        List<String> drawn = new ArrayList<>();
        // Each drawn part becomes part, inflation, texture and hex color. An item with no renderer
        // leaves the list empty.
        CuriosRendererRegistry.getRenderer(stack.getItem()).ifPresent(renderer -> renderer.render(stack,
                new SlotContext(wearer), new PoseStack(), () -> model, type -> (part, inflation, color) ->
                        drawn.add(part + " " + inflation + " " + type.texture() + " " + Integer.toHexString(color)),
                0, 0, 0, 0, 0, 0, 0));
        return drawn;
    }

    public static final HumanoidModel<Player> PLAYER_MODEL = new HumanoidModel<>(
            LayerDefinition.create(HumanoidModel.createMesh(new CubeDeformation(0.0F), 0.0F), 64, 64).bakeRoot());

    public static void main(String[] args) throws Exception {
        load(List.of(args).contains("server") ? Dist.DEDICATED_SERVER : Dist.CLIENT);
        // A server load installs no layers, so this prints the roots as earlier loads left them:
        // empty in a fresh run.
        System.out.println("layers: " + Minecraft.getInstance().getEntityModels().roots.keySet());
        ITEMS.forEach((name, item) -> System.out.println(
                name + " curio renderer: " + CuriosRendererRegistry.getRenderer(item).isPresent()));
        Player player = scene(new Level(false), args);
        print(player);
        float[] speed = breakSpeed(player);
        System.out.println("break speed: " + speed[0] + " passed, " + speed[1] + " left");
        List<IDynamicStackHandler> worn =
                curios(player).stream().filter(curio -> !curio.getStackInSlot(0).isEmpty()).toList();
        for (IDynamicStackHandler curio : worn) {
            ItemStack stack = curio.getStackInSlot(0);
            System.out.println("render " + name(stack) + ": " + render(player, stack, PLAYER_MODEL));
        }
        for (IDynamicStackHandler curio : worn) {
            System.out.println("take off the " + name(curio.getStackInSlot(0)));
            curio.setStackInSlot(0, ItemStack.EMPTY);
            print(player);
        }
    }

    private static void print(Player player) {
        System.out.println("worn helmet: " + name(DivingHelmetItem.getWornItem(player)) + "; netherite bits: "
                + NetheriteDivingHandler.BITS.get(player));
    }

    public static String name(ItemStack stack) {
        // Compares by identity against this load's items. An empty stack, whose item is null,
        // gives none.
        return ITEMS.keySet().stream().filter(name -> ITEMS.get(name) == stack.getItem()).findFirst().orElse("none");
    }
}
