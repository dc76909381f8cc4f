// Stand-in for Minecraft 1.20.1 — not the game's code; written from the mod's calls.
package net.minecraft.core;

/** Only the EMPTY instance is used: results in the stand-in don't depend on dynamic registries. */
public interface RegistryAccess {
    RegistryAccess f_243945_ = new RegistryAccess() {
    };
}
