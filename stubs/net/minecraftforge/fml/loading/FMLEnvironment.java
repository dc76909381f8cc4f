// Stand-in for Minecraft 1.20.1 (Forge) — not the game's code; written from the mod's calls.
package net.minecraftforge.fml.loading;

import net.minecraftforge.api.distmarker.Dist;

public final class FMLEnvironment {
    /** Client and server run in one process, as in single player. */
    public static Dist dist = Dist.CLIENT;

    private FMLEnvironment() {
    }
}
