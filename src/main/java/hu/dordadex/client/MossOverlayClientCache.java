/*
 * Keeps a client-side map from packed block-position longs to positive moss variants. replaceAll
 * rebuilds it from parallel arrays, update changes a single position, positions exposes the map
 * and clear empties it.
 */
package hu.dordadex.client;

import it.unimi.dsi.fastutil.longs.Long2IntOpenHashMap;

import net.minecraft.core.BlockPos;

public final class MossOverlayClientCache {
    private static final Long2IntOpenHashMap MOSSY_POSITIONS = new Long2IntOpenHashMap();

    static {
        // Lookups of positions that are not stored return 0, which is the same value as no moss.
        MOSSY_POSITIONS.defaultReturnValue(0);
    }

    private MossOverlayClientCache() {
    }

    public static void replaceAll(long[] positions, int[] variants) {
        MOSSY_POSITIONS.clear();
        // Uses the shorter array's length, so extra positions or variants are ignored.
        int length = Math.min(positions.length, variants.length);
        for (int index = 0; index < length; index++) {
            if (variants[index] > 0) {
                MOSSY_POSITIONS.put(positions[index], variants[index]);
            }
        }
    }

    public static void update(BlockPos pos, int variant) {
        // A variant of 0 or below deletes the position's entry.
        if (variant > 0) {
            MOSSY_POSITIONS.put(pos.m_121878_(), variant);
        } else {
            MOSSY_POSITIONS.remove(pos.m_121878_());
        }
    }

    /**
     * Callers get the live map and see later changes.
     */
    public static Long2IntOpenHashMap positions() {
        return MOSSY_POSITIONS;
    }

    public static void clear() {
        MOSSY_POSITIONS.clear();
    }
}
