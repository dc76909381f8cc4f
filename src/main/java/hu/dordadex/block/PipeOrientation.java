/*
 * Converts a pipe orientation, given as a FACING plus a roll of quarter-turns, into the unit axes
 * it sends x and y to. It uses this to find the orientation produced by turning a pipe a quarter
 * around a clicked face.
 */
package hu.dordadex.block;

import net.minecraft.core.Direction;

public final class PipeOrientation {
    private PipeOrientation() {
    }

    public static double[] transform(
            double x, double y, double z,
            final Direction facing, final int roll
    ) {
        // Each roll step turns (y, z) into (-z, y) about the x axis before facing is applied; a
        // negative roll adds no turn.
        for (int i = 0; i < roll; i++) {
            final double oldY = y;
            y = -z;
            z = oldY;
        }

        return switch (facing) {
            case DOWN -> new double[]{y, -x, z};
            case UP -> new double[]{-y, x, z};
            case NORTH -> new double[]{x, y, z};
            case SOUTH -> new double[]{-x, y, -z};
            case WEST -> new double[]{z, y, -x};
            case EAST -> new double[]{-z, y, x};
        };
    }

    private static double[] quarterTurn(
            final double[] v, final Direction axis
    ) {
        final double x = v[0];
        final double y = v[1];
        final double z = v[2];
        return switch (axis) {
            case UP -> new double[]{z, y, -x};
            case DOWN -> new double[]{-z, y, x};
            case NORTH -> new double[]{y, -x, z};
            case SOUTH -> new double[]{-y, x, z};
            case WEST -> new double[]{x, z, -y};
            case EAST -> new double[]{x, -z, y};
        };
    }

    public static int[] rotate(
            final Direction facing, final int roll, final Direction clickedFace
    ) {
        // Only the images of the x and y axes are tracked, since two axes of a rotation fix the
        // third.
        final double[] x = quarterTurn(transform(1, 0, 0, facing, roll), clickedFace);
        final double[] y = quarterTurn(transform(0, 1, 0, facing, roll), clickedFace);

        // Tries all 24 FACING and roll pairs. E.g. NORTH with roll 0 clicked on UP turns x into
        // (0, 0, -1) and leaves y as it is. WEST with turn 0 reproduces both, giving
        // {WEST.ordinal(), 0}.
        for (final Direction candidate : Direction.values()) {
            for (int turn = 0; turn < 4; turn++) {
                if (equal(x, transform(1, 0, 0, candidate, turn))
                        && equal(y, transform(0, 1, 0, candidate, turn))) {
                    return new int[]{candidate.ordinal(), turn};
                }
            }
        }

        throw new IllegalStateException("Invalid pipe rotation");
    }

    private static boolean equal(final double[] a, final double[] b) {
        // Exact comparison works because every component is -1, 0 or 1, and -0.0 == 0.0 is true in
        // Java.
        return a[0] == b[0] && a[1] == b[1] && a[2] == b[2];
    }
}
