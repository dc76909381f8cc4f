// Stand-in for Minecraft 1.20.1 — not the game's code; written from the mod's calls.
package net.minecraft.world.phys.shapes;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.world.phys.AABB;

/** Shapes are lists of boxes in block units (0..1 is the block's own cell). */
public final class Shapes {
    private static final VoxelShape EMPTY = new VoxelShape(List.of());
    private static final VoxelShape BLOCK = m_83048_(0, 0, 0, 1, 1, 1);

    private Shapes() {
    }

    /** empty */
    public static VoxelShape m_83040_() { return EMPTY; }

    /** block: the full cube */
    public static VoxelShape m_83144_() { return BLOCK; }

    /** box in block units; a box without volume is empty. */
    public static VoxelShape m_83048_(double x0, double y0, double z0, double x1, double y1, double z1) {
        if (x1 <= x0 || y1 <= y0 || z1 <= z0) return EMPTY;
        return new VoxelShape(List.of(new AABB(x0, y0, z0, x1, y1, z1)));
    }

    /** or: the union, keeping both shapes' boxes (m_83296_ merges them). */
    public static VoxelShape m_83110_(VoxelShape a, VoxelShape b) {
        List<AABB> boxes = new ArrayList<>(a.m_83299_());
        boxes.addAll(b.m_83299_());
        return new VoxelShape(boxes);
    }

    /** join: the cells the op keeps, merged into few boxes. */
    public static VoxelShape m_83113_(VoxelShape a, VoxelShape b, BooleanOp op) { return VoxelShape.join(a, b, op); }
}
