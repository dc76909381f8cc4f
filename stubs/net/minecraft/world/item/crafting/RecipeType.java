// Stand-in for Minecraft 1.20.1 — not the game's code; written from the mod's calls.
package net.minecraft.world.item.crafting;

/** A kind of recipe; identity only. */
public interface RecipeType<T extends Recipe<?>> {
}
