// Stand-in for Minecraft 1.20.1 — not the game's code; written from the mod's calls.
package net.minecraft.world.phys.shapes;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.TreeSet;
import net.minecraft.world.phys.AABB;

/**
 * A list of boxes with volume, in block units. Boolean ops cut space into the cells between all
 * box faces, decide each cell, and merge kept cells greedily into boxes. Two shapes are equal when
 * they cover the same space.
 */
public class VoxelShape {
    private final List<AABB> boxes;

    VoxelShape(List<AABB> boxes) { this.boxes = List.copyOf(boxes); }

    /** toAabbs */
    public List<AABB> m_83299_() { return boxes; }

    /** isEmpty */
    public boolean m_83281_() { return boxes.isEmpty(); }

    /** move */
    public VoxelShape m_83216_(double dx, double dy, double dz) {
        return new VoxelShape(boxes.stream().map(b -> b.m_82386_(dx, dy, dz)).toList());
    }

    /** optimize: the same space in few boxes */
    public VoxelShape m_83296_() { return join(this, Shapes.m_83040_(), (a, b) -> a || b); }

    /** bounds */
    public AABB m_83215_() {
        if (boxes.isEmpty()) throw new UnsupportedOperationException("No bounds for empty shape.");
        AABB r = boxes.get(0);
        for (AABB b : boxes) {
            r = new AABB(Math.min(r.f_82288_, b.f_82288_), Math.min(r.f_82289_, b.f_82289_), Math.min(r.f_82290_, b.f_82290_),
                    Math.max(r.f_82291_, b.f_82291_), Math.max(r.f_82292_, b.f_82292_), Math.max(r.f_82293_, b.f_82293_));
        }
        return r;
    }

    private static double side(AABB b, int axis, boolean max) {
        return switch (axis) {
            case 0 -> max ? b.f_82291_ : b.f_82288_;
            case 1 -> max ? b.f_82292_ : b.f_82289_;
            default -> max ? b.f_82293_ : b.f_82290_;
        };
    }

    /**
     * There is no check on an op that keeps cells outside both shapes. Such an op only fills the
     * grid between the shapes' faces here, whereas the game's Shapes.join throws
     * IllegalArgumentException for it.
     */
    static VoxelShape join(VoxelShape a, VoxelShape b, BooleanOp op) {
        double[][] cuts = new double[3][];
        for (int axis = 0; axis < 3; axis++) {
            TreeSet<Double> set = new TreeSet<>();
            for (VoxelShape s : List.of(a, b)) {
                for (AABB box : s.boxes) {
                    set.add(side(box, axis, false));
                    set.add(side(box, axis, true));
                }
            }
            cuts[axis] = set.stream().mapToDouble(Double::doubleValue).toArray();
            if (cuts[axis].length < 2) return Shapes.m_83040_();
        }
        int nx = cuts[0].length - 1, ny = cuts[1].length - 1, nz = cuts[2].length - 1;
        boolean[][][] inA = raster(a, cuts), inB = raster(b, cuts), kept = new boolean[nx][ny][nz];
        for (int i = 0; i < nx; i++)
            for (int j = 0; j < ny; j++)
                for (int k = 0; k < nz; k++) kept[i][j][k] = op.m_82701_(inA[i][j][k], inB[i][j][k]);
        return merge(cuts, kept);
    }

    private static boolean[][][] raster(VoxelShape s, double[][] cuts) {
        boolean[][][] cells = new boolean[cuts[0].length - 1][cuts[1].length - 1][cuts[2].length - 1];
        for (AABB box : s.boxes) {
            int[] lo = new int[3], hi = new int[3];
            for (int axis = 0; axis < 3; axis++) {
                lo[axis] = Arrays.binarySearch(cuts[axis], side(box, axis, false));
                hi[axis] = Arrays.binarySearch(cuts[axis], side(box, axis, true));
            }
            for (int i = lo[0]; i < hi[0]; i++)
                for (int j = lo[1]; j < hi[1]; j++)
                    for (int k = lo[2]; k < hi[2]; k++) cells[i][j][k] = true;
        }
        return cells;
    }

    /** Greedy: grow each free kept cell along x, then y, then z while the whole block of cells stays free. */
    private static VoxelShape merge(double[][] c, boolean[][][] kept) {
        int nx = kept.length, ny = kept[0].length, nz = kept[0][0].length;
        boolean[][][] used = new boolean[nx][ny][nz];
        List<AABB> out = new ArrayList<>();
        for (int k = 0; k < nz; k++)
            for (int j = 0; j < ny; j++)
                for (int i = 0; i < nx; i++) {
                    if (!kept[i][j][k] || used[i][j][k]) continue;
                    int i2 = i, j2 = j, k2 = k;
                    while (i2 + 1 < nx && free(kept, used, i2 + 1, i2 + 1, j, j, k, k)) i2++;
                    while (j2 + 1 < ny && free(kept, used, i, i2, j2 + 1, j2 + 1, k, k)) j2++;
                    while (k2 + 1 < nz && free(kept, used, i, i2, j, j2, k2 + 1, k2 + 1)) k2++;
                    for (int x = i; x <= i2; x++)
                        for (int y = j; y <= j2; y++)
                            for (int z = k; z <= k2; z++) used[x][y][z] = true;
                    out.add(new AABB(c[0][i], c[1][j], c[2][k], c[0][i2 + 1], c[1][j2 + 1], c[2][k2 + 1]));
                }
        return new VoxelShape(out);
    }

    private static boolean free(boolean[][][] kept, boolean[][][] used, int i0, int i1, int j0, int j1, int k0, int k1) {
        for (int i = i0; i <= i1; i++)
            for (int j = j0; j <= j1; j++)
                for (int k = k0; k <= k1; k++) if (!kept[i][j][k] || used[i][j][k]) return false;
        return true;
    }

    @Override
    public boolean equals(Object o) {
        // Two shapes are equal here when their exclusive-or join is empty, so shapes built from
        // different boxes can match. The game's VoxelShape does not override equals, so there a
        // shape equals only itself.
        return o instanceof VoxelShape s && join(this, s, (a, b) -> a != b).m_83281_();
    }

    @Override
    public int hashCode() { return boxes.isEmpty() ? 0 : m_83215_().hashCode(); }

    @Override
    public String toString() { return "VoxelShape" + boxes; }
}
