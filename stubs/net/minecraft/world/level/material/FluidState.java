// Stand-in for Minecraft 1.20.1 — not the game's code; written from the mod's calls.
package net.minecraft.world.level.material;

import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

public final class FluidState {
    private final Fluid type;

    FluidState(Fluid type) { this.type = type; }

    /** getType */
    public Fluid m_76152_() { return type; }

    /** isEmpty */
    public boolean m_76178_() { return type == Fluids.f_76191_; }

    /** createLegacyBlock: what is left in the cell when the block holding this fluid goes */
    public BlockState m_76188_() { return m_76178_() ? Blocks.f_50016_.m_49966_() : Blocks.f_49990_.m_49966_(); }
}
