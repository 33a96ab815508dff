// Minecraft stand-in.
package net.minecraft.world.item;

import java.util.*;

import net.minecraft.core.component.*;

public class Item {
    final Set<DataComponentType<?>> components;

    public Item(Properties properties) { components = properties.components; }

    public static class Properties {
        final Set<DataComponentType<?>> components = new HashSet<>();

        public Properties fireResistant() {
            components.add(DataComponents.FIRE_RESISTANT);
            return this;
        }
    }
}
