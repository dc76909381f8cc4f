/*
 * Keeps a client-side map from packed block-position longs to positive crack variants. replaceAll
 * rebuilds it from parallel arrays, update changes a single position, positions exposes the map
 * and clear empties it.
 */
package hu.dordadex.client;

import it.unimi.dsi.fastutil.longs.Long2IntOpenHashMap;

import net.minecraft.core.BlockPos;

public final class CrackOverlayClientCache {
    private static final Long2IntOpenHashMap CRACKED_POSITIONS = new Long2IntOpenHashMap();

    static {
        // Absent keys read as 0, the same as "no variant", since only positive variants are ever
        // stored.
        CRACKED_POSITIONS.defaultReturnValue(0);
    }

    private CrackOverlayClientCache() {
    }

    public static void replaceAll(long[] positions, int[] variants) {
        CRACKED_POSITIONS.clear();
        // Mismatched arrays are cut to the shorter one: 5 positions with 3 variants store at most
        // 3 entries.
        int length = Math.min(positions.length, variants.length);
        for (int index = 0; index < length; index++) {
            if (variants[index] > 0) {
                CRACKED_POSITIONS.put(positions[index], variants[index]);
            }
        }
    }

    /**
     * A zero or negative variant removes the entry instead of storing it.
     */
    public static void update(BlockPos pos, int variant) {
        if (variant > 0) {
            CRACKED_POSITIONS.put(pos.m_121878_(), variant);
        } else {
            CRACKED_POSITIONS.remove(pos.m_121878_());
        }
    }

    /**
     * Returns the live map rather than a copy.
     */
    public static Long2IntOpenHashMap positions() {
        return CRACKED_POSITIONS;
    }

    public static void clear() {
        CRACKED_POSITIONS.clear();
    }
}
