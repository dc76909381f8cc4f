// Stand-in for Minecraft 1.20.1 (JEI) — not JEI's code; written from the mod's calls.
package mezz.jei.api.gui.ingredient;

/** The laid-out slots of a recipe being drawn. */
public interface IRecipeSlotsView {
}
