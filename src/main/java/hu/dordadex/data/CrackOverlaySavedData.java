/*
 * Keeps, per level, a map from packed block positions to positive crack variant numbers, and saves
 * it as two parallel arrays. apply toggles or replaces a position's variant and remove clears it.
 * snapshot flattens the map into matching arrays, which the save method writes under the same two
 * keys that load reads back.
 */
package hu.dordadex.data;

import it.unimi.dsi.fastutil.longs.Long2IntMap;
import it.unimi.dsi.fastutil.longs.Long2IntOpenHashMap;
import it.unimi.dsi.fastutil.longs.LongArrayList;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.saveddata.SavedData;

public final class CrackOverlaySavedData extends SavedData {

    private static final String DATA_NAME = "dordadex_crack_overlay";
    private static final String POSITIONS_TAG = "Positions";
    private static final String VARIANTS_TAG = "Variants";

    private final Long2IntOpenHashMap crackedPositions = new Long2IntOpenHashMap();

    public CrackOverlaySavedData() {
        // With 0 as the default, a lookup of an unknown position returns 0, so 0 means "no crack"
        // throughout, and apply and remove rely on it.
        this.crackedPositions.defaultReturnValue(0);
    }

    public static CrackOverlaySavedData get(ServerLevel level) {
        return level.m_8895_().m_164861_(
                CrackOverlaySavedData::load,
                CrackOverlaySavedData::new,
                DATA_NAME
        );
    }

    public static CrackOverlaySavedData load(CompoundTag tag) {
        CrackOverlaySavedData data = new CrackOverlaySavedData();

        long[] positions = tag.m_128467_(POSITIONS_TAG);
        int[] variants = tag.m_128465_(VARIANTS_TAG);

        // Only complete pairs are read: with 5 positions and 3 variants, the first 3 pairs load
        // and the other 2 positions are dropped.
        int count = Math.min(positions.length, variants.length);
        for (int i = 0; i < count; i++) {
            // Variants of 0 or below are skipped, keeping 0 reserved for the map's default.
            if (variants[i] > 0) {
                data.crackedPositions.put(positions[i], variants[i]);
            }
        }

        return data;
    }

    // Applying the variant already present at the position removes it instead.
    public int apply(BlockPos pos, int variant) {
        long packed = pos.m_121878_();
        int resultVariant;
        int currentVariant = this.crackedPositions.get(packed);

        // Example: a position holding 2 given variant 2 is cleared and 0 is returned; given 3 it
        // is overwritten and 3 is returned. apply(pos, 0) on an empty position also lands here and
        // stores nothing.
        if (currentVariant == variant) {
            this.crackedPositions.remove(packed);
            resultVariant = 0;
        }
        else {
            this.crackedPositions.put(packed, variant);
            resultVariant = variant;
        }

        // Runs on both branches, so every apply call flags a change, even when nothing was stored.
        this.m_77762_();
        return resultVariant;
    }

    public boolean remove(BlockPos pos) {
        // The map returns 0 for an absent key, so a missing position gives false and no change is
        // flagged.
        boolean removed = this.crackedPositions.remove(pos.m_121878_()) != 0;
        if (removed) {
            this.m_77762_();
        }
        return removed;
    }

    public CrackOverlaySnapshot snapshot() {
        LongArrayList positions = new LongArrayList(this.crackedPositions.size());
        int[] variants = new int[this.crackedPositions.size()];

        int index = 0;
        // A single pass fills both arrays in the map's iteration order, so positions[i] and
        // variants[i] always form a pair; the order is not sorted.
        for (Long2IntMap.Entry entry : this.crackedPositions.long2IntEntrySet()) {
            positions.add(entry.getLongKey());
            variants[index++] = entry.getIntValue();
        }

        return new CrackOverlaySnapshot(positions.toLongArray(), variants);
    }

    @Override
    public CompoundTag m_7176_(CompoundTag tag) {
        CrackOverlaySnapshot snapshot = this.snapshot();
        tag.m_128388_(POSITIONS_TAG, snapshot.positions());
        tag.m_128385_(VARIANTS_TAG, snapshot.variants());
        return tag;
    }

    public record CrackOverlaySnapshot(long[] positions, int[] variants) {
    }
}
