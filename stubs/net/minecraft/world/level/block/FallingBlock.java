// Stand-in for Minecraft 1.20.1 — not the game's code; written from the mod's calls.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

public class FallingBlock extends Block implements Fallable {
    public FallingBlock(BlockBehaviour.Properties properties) { super(properties); }

    /** isFree: a falling block passes through air, the liquid block and replaceable blocks (not a waterlogged block). */
    public static boolean m_53241_(BlockState state) {
        return state.m_60795_() || state.m_60713_(Blocks.f_49990_) || state.m_247087_();
    }
}
