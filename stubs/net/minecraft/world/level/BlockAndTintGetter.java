// Stand-in for Minecraft 1.20.1 — not the game's code; written from the mod's calls.
package net.minecraft.world.level;

/** A block getter the renderers read; the stand-in has no light or tint data of its own. */
public interface BlockAndTintGetter extends BlockGetter {
}
