package hu.dordadex.world;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public final class OverlaySurfaceRules {
    private OverlaySurfaceRules() {
    }

    /** Overlays need a full cube block; air and smaller shapes are refused. */
    public static boolean supportsOverlay(BlockState state, BlockGetter level, BlockPos pos) {
        return !state.m_60795_() && Block.m_49916_(state.m_60808_(level, pos));
    }
}
