// Stand-in for Minecraft 1.20.1 — not the game's code; written from the mod's calls.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.item.FallingBlockEntity;
import net.minecraft.world.level.Level;

public interface Fallable {
    /** onBrokenAfterFall: the falling block could not be set where it came down. */
    default void m_142525_(Level level, BlockPos pos, FallingBlockEntity entity) {
    }
}
