// Stand-in for Minecraft 1.20.1 — not the game's code; written from the mod's calls.
package net.minecraft.core;

import java.util.Arrays;
import java.util.Locale;
import net.minecraft.util.StringRepresentable;

public enum Direction implements StringRepresentable {
    DOWN(0, -1, 0, Axis.Y), UP(0, 1, 0, Axis.Y), NORTH(0, 0, -1, Axis.Z),
    SOUTH(0, 0, 1, Axis.Z), WEST(-1, 0, 0, Axis.X), EAST(1, 0, 0, Axis.X);

    private static final Direction[] CLOCKWISE = {NORTH, EAST, SOUTH, WEST};
    private final int dx, dy, dz;
    private final Axis axis;

    Direction(int dx, int dy, int dz, Axis axis) {
        this.dx = dx;
        this.dy = dy;
        this.dz = dz;
        this.axis = axis;
    }

    public int m_122429_() { return dx; }
    public int m_122430_() { return dy; }
    public int m_122431_() { return dz; }
    public Axis m_122434_() { return axis; }

    /** opposite */
    public Direction m_122424_() {
        return values()[ordinal() ^ 1];
    }

    /** getClockWise (seen from above); horizontal directions only. */
    public Direction m_122427_() { return turn(1); }

    /** getCounterClockWise */
    public Direction m_122428_() { return turn(3); }

    private Direction turn(int steps) {
        int i = Arrays.asList(CLOCKWISE).indexOf(this);
        if (i < 0) throw new IllegalStateException("Unable to get Y-rotated facing of " + this);
        return CLOCKWISE[(i + steps) % 4];
    }

    @Override
    public String m_7912_() { return name().toLowerCase(Locale.ROOT); }

    @Override
    public String toString() { return m_7912_(); }

    public enum Axis {
        X, Y, Z;

        public boolean m_122478_() { return this == Y; }
        public boolean m_122479_() { return this != Y; }

        /** choose */
        public double m_6150_(double x, double y, double z) {
            return this == X ? x : this == Y ? y : z;
        }
    }
}
