// Stand-in for Minecraft 1.20.1 — not the game's code; written from the mod's calls.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

/** A block whose states may carry a block entity; the level asks it for one when the block is set. */
public interface EntityBlock {
    /** newBlockEntity (null for none) */
    BlockEntity m_142194_(BlockPos pos, BlockState state);
}
