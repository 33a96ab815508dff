// Curios stand-in.
package top.theillusivec4.curios.api;

import net.neoforged.neoforge.capabilities.EntityCapability;

import top.theillusivec4.curios.api.type.capability.ICuriosItemHandler;

public final class CuriosCapability {
    public static final EntityCapability<ICuriosItemHandler, Void> INVENTORY = new EntityCapability<>();
}
