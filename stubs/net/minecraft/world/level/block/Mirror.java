// Stand-in for Minecraft 1.20.1 — not the game's code; written from the mod's calls.
package net.minecraft.world.level.block;

import net.minecraft.core.Direction;

/** LEFT_RIGHT flips north and south, FRONT_BACK flips east and west. */
public enum Mirror {
    NONE(null), LEFT_RIGHT(Direction.Axis.Z), FRONT_BACK(Direction.Axis.X);

    private final Direction.Axis flipped;

    Mirror(Direction.Axis flipped) { this.flipped = flipped; }

    /** getRotation: the turn that gives the same result for a direction */
    public Rotation m_54846_(Direction direction) {
        return direction.m_122434_() == flipped ? Rotation.CLOCKWISE_180 : Rotation.NONE;
    }

    /** mirror */
    public Direction m_54848_(Direction direction) {
        return direction.m_122434_() == flipped ? direction.m_122424_() : direction;
    }
}
