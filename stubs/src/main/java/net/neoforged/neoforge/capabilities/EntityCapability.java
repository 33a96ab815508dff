// NeoForge stand-in.
package net.neoforged.neoforge.capabilities;

public final class EntityCapability<T, C> {
}
