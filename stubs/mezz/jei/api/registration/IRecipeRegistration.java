// Stand-in for Minecraft 1.20.1 (JEI) — not JEI's code; written from the mod's calls.
package mezz.jei.api.registration;

import java.util.List;

import mezz.jei.api.recipe.RecipeType;

public interface IRecipeRegistration {
    <T> void addRecipes(RecipeType<T> recipeType, List<T> recipes);
}
