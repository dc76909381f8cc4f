// Stand-in for Minecraft 1.20.1 — not the game's code; written from the mod's calls. Every feature is enabled.
package net.minecraft.world.flag;

public final class FeatureFlagSet {
    public static final FeatureFlagSet ALL = new FeatureFlagSet();
}
