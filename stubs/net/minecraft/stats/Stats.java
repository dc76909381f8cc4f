// Stand-in for Minecraft 1.20.1 — not the game's code; written from the mod's calls.
package net.minecraft.stats;

import net.minecraft.resources.ResourceLocation;

/** Custom stats are ids (Player.m_36220_ awards one). */
public final class Stats {
    /** Interacting with the (stone)cutter. */
    public static final ResourceLocation f_12978_ = new ResourceLocation("interact_with_stonecutter");

    private Stats() {
    }
}
