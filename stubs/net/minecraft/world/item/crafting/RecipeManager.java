// Stand-in for Minecraft 1.20.1 — not the game's code; written from the mod's calls.
package net.minecraft.world.item.crafting;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.world.Container;
import net.minecraft.world.level.Level;

/** The loaded recipes, in load order; one shared instance serves every level (Level.m_7465_). */
public class RecipeManager {
    private static final RecipeManager SHARED = new RecipeManager();
    private final List<Recipe<?>> recipes = new ArrayList<>();

    /** Stand-in: the instance every level returns. */
    public static RecipeManager shared() {
        return SHARED;
    }

    /** Stand-in: adds a loaded recipe. */
    public void add(Recipe<?> recipe) {
        recipes.add(recipe);
    }

    /** Stand-in: every recipe. */
    public List<Recipe<?>> all() {
        return List.copyOf(recipes);
    }

    /** getAllRecipesFor */
    @SuppressWarnings("unchecked")
    public <C extends Container, T extends Recipe<C>> List<T> m_44013_(RecipeType<T> type) {
        List<T> out = new ArrayList<>();
        for (Recipe<?> recipe : recipes) {
            if (recipe.m_6671_() == type) out.add((T) recipe);
        }
        return out;
    }

    /** getRecipesFor: the recipes of the type that match the container. */
    public <C extends Container, T extends Recipe<C>> List<T> m_44056_(RecipeType<T> type, C container, Level level) {
        List<T> out = new ArrayList<>();
        for (T recipe : m_44013_(type)) {
            if (recipe.m_5818_(container, level)) out.add(recipe);
        }
        return out;
    }
}
