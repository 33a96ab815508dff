// NeoForge stand-in: the game bus, made anew by the host at each start.
package net.neoforged.neoforge.common;

import net.neoforged.bus.api.IEventBus;

public final class NeoForge {
    public static IEventBus EVENT_BUS;
}
