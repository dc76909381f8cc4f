// Stand-in for Minecraft 1.20.1 — not the game's code; written from the mod's calls.
package net.minecraft.world.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.Level;

/** Something in a level with a position, a look direction (yaw, pitch in degrees) and a sneak flag. No physics. */
public abstract class Entity {
    private static final Direction[] BY_YAW = {Direction.SOUTH, Direction.WEST, Direction.NORTH, Direction.EAST};
    private final Level level;
    private double x, y, z;
    private float yRot, xRot;
    private boolean shiftKeyDown;

    protected Entity(Level level) {
        this.level = level;
    }

    /** level */
    public Level m_9236_() {
        return level;
    }

    /** blockPosition */
    public BlockPos m_20183_() {
        return new BlockPos((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
    }

    /** setPos */
    public void m_6034_(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    /** distanceToSqr */
    public double m_20275_(double x, double y, double z) {
        double dx = this.x - x, dy = this.y - y, dz = this.z - z;
        return dx * dx + dy * dy + dz * dz;
    }

    /** getYRot: yaw, 0 = south, 90 = west */
    public float m_146908_() {
        return yRot;
    }

    /** getXRot: pitch, positive = down */
    public float m_146909_() {
        return xRot;
    }

    /** setYRot */
    public void m_146922_(float yRot) {
        this.yRot = yRot;
    }

    /** setXRot */
    public void m_146926_(float xRot) {
        this.xRot = xRot;
    }

    /** Stand-in: sets yaw and pitch. */
    public void setRot(float yRot, float xRot) {
        m_146922_(yRot);
        m_146926_(xRot);
    }

    /** getDirection: the horizontal direction of the yaw. */
    public Direction m_6350_() {
        return BY_YAW[(int) Math.floor(yRot / 90.0 + 0.5) & 3];
    }

    /** isShiftKeyDown */
    public boolean m_6144_() {
        return shiftKeyDown;
    }

    /** setShiftKeyDown */
    public void m_20260_(boolean down) {
        shiftKeyDown = down;
    }

    /** Stand-in alias of m_20260_. */
    public void setShiftKeyDown(boolean down) {
        m_20260_(down);
    }
}
