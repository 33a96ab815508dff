// Minecraft stand-in.
package net.minecraft.core.registries;

import java.util.*;

import net.minecraft.world.item.Item;

public final class BuiltInRegistries {
    public static final List<Item> ITEM = new ArrayList<>();
}
