// Stand-in for Minecraft 1.20.1 — not the game's code; written from the mod's calls.
package net.minecraft.world.level.block;

/** Marks a block whose WATERLOGGED states hold water (their m_5888_ says so). */
public interface SimpleWaterloggedBlock {
}
