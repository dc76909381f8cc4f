// Stand-in for Minecraft 1.20.1 — not the game's code; written from the mod's calls.
package net.minecraft.world.level.block;

import net.minecraft.core.Direction;

/** Turns about the vertical axis, clockwise seen from above; vertical directions stay. */
public enum Rotation {
    NONE, CLOCKWISE_90, CLOCKWISE_180, COUNTERCLOCKWISE_90;

    /** rotate */
    public Direction m_55954_(Direction direction) {
        if (direction.m_122434_().m_122478_()) return direction;
        for (int i = 0; i < ordinal(); i++) direction = direction.m_122427_();
        return direction;
    }
}
