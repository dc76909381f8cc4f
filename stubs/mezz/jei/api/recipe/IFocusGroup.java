// Stand-in for Minecraft 1.20.1 (JEI) — not JEI's code; written from the mod's calls.
package mezz.jei.api.recipe;

/** The ingredients the player is looking up, if any. */
public interface IFocusGroup {
}
