// Stand-in for Minecraft 1.20.1 — not the game's code; written from the mod's calls.
package net.minecraft.client.renderer;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockAndTintGetter;

public class LevelRenderer {
    /** Packed light (sky 15, block 15): the stand-in has no light engine, so everything is fully lit. */
    public static final int FULL_BRIGHT = 15 << 20 | 15 << 4;

    /** getLightColor */
    public static int m_109541_(BlockAndTintGetter level, BlockPos pos) {
        return FULL_BRIGHT;
    }
}
