// Stand-in for Minecraft 1.20.1 — not the game's code; written from the mod's calls.
package net.minecraft.world.phys.shapes;

/** How two shapes combine, cell by cell. */
@FunctionalInterface
public interface BooleanOp {
    /** AND: the part inside both shapes. */
    BooleanOp f_82689_ = (a, b) -> a && b;

    /** apply */
    boolean m_82701_(boolean inFirst, boolean inSecond);
}
