// Stand-in for Minecraft 1.20.1 (JEI) — not JEI's code; records what the mod's JEI plug-in registers.
package standin.jei;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import mezz.jei.api.IModPlugin;
import mezz.jei.api.gui.drawable.IDrawable;
import mezz.jei.api.helpers.IGuiHelper;
import mezz.jei.api.helpers.IJeiHelpers;
import mezz.jei.api.recipe.IFocusGroup;
import mezz.jei.api.recipe.RecipeType;
import mezz.jei.api.recipe.category.IRecipeCategory;
import mezz.jei.api.registration.IGuiHandlerRegistration;
import mezz.jei.api.registration.IRecipeCatalystRegistration;
import mezz.jei.api.registration.IRecipeCategoryRegistration;
import mezz.jei.api.registration.IRecipeRegistration;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.world.item.ItemStack;

/** Plays JEI's part for plug-ins: calls their register methods and keeps what they register. */
public final class JeiRecorder implements IRecipeCategoryRegistration, IRecipeRegistration, IRecipeCatalystRegistration,
        IGuiHandlerRegistration, IJeiHelpers, IGuiHelper {
    /** No looked-up ingredient. */
    public static final IFocusGroup NO_FOCUS = new IFocusGroup() {
    };

    public record ClickArea(Class<?> screen, int x, int y, int width, int height, List<RecipeType<?>> recipeTypes) {
    }

    public final List<IModPlugin> plugins = new ArrayList<>();
    public final List<IRecipeCategory<?>> categories = new ArrayList<>();
    public final Map<RecipeType<?>, List<Object>> recipes = new LinkedHashMap<>();
    public final Map<RecipeType<?>, List<ItemStack>> catalysts = new LinkedHashMap<>();
    public final List<ClickArea> clickAreas = new ArrayList<>();

    /** Calls the plug-in's register methods in JEI's order. */
    public void run(IModPlugin plugin) {
        // Only these four register hooks run and no runtime is ever handed over, whereas JEI also
        // calls a plug-in's other hooks, such as ingredients, subtypes, transfer handlers and
        // onRuntimeAvailable.
        plugins.add(plugin);
        plugin.registerCategories(this);
        plugin.registerRecipes(this);
        plugin.registerRecipeCatalysts(this);
        plugin.registerGuiHandlers(this);
    }

    /** The registered category of the recipe type. */
    @SuppressWarnings("unchecked")
    public <T> IRecipeCategory<T> category(RecipeType<T> type) {
        for (IRecipeCategory<?> category : categories) {
            if (category.getRecipeType().equals(type)) return (IRecipeCategory<T>) category;
        }
        throw new IllegalArgumentException("No category for " + type.getUid());
    }

    /** Lays out one recipe through its category, as JEI does when it shows the recipe. */
    public <T> RecordingLayout layout(RecipeType<T> type, T recipe) {
        RecordingLayout layout = new RecordingLayout();
        category(type).setRecipe(layout, recipe, NO_FOCUS);
        return layout;
    }

    public String summary() {
        StringBuilder out = new StringBuilder(plugins.size() + " plug-in(s)");
        for (IRecipeCategory<?> category : categories) {
            RecipeType<?> type = category.getRecipeType();
            out.append("; category ").append(type.getUid()).append(" \"").append(category.getTitle().getString())
                    .append("\": ").append(recipes.getOrDefault(type, List.of()).size()).append(" recipes, ")
                    .append(catalysts.getOrDefault(type, List.of()).size()).append(" catalysts");
        }
        return out.append("; ").append(clickAreas.size()).append(" click area(s)").toString();
    }

    @Override
    public void addRecipeCategories(IRecipeCategory<?>... recipeCategories) {
        categories.addAll(List.of(recipeCategories));
    }

    @Override
    public IJeiHelpers getJeiHelpers() {
        return this;
    }

    @Override
    public <T> void addRecipes(RecipeType<T> recipeType, List<T> list) {
        recipes.computeIfAbsent(recipeType, t -> new ArrayList<>()).addAll(list);
    }

    @Override
    public void addRecipeCatalyst(ItemStack ingredient, RecipeType<?>... recipeTypes) {
        for (RecipeType<?> type : recipeTypes) catalysts.computeIfAbsent(type, t -> new ArrayList<>()).add(ingredient);
    }

    @Override
    public <T extends AbstractContainerScreen<?>> void addRecipeClickArea(Class<? extends T> containerScreenClass,
            int xPos, int yPos, int width, int height, RecipeType<?>... recipeTypes) {
        clickAreas.add(new ClickArea(containerScreenClass, xPos, yPos, width, height, List.of(recipeTypes)));
    }

    @Override
    public IGuiHelper getGuiHelper() {
        return this;
    }

    @Override
    public IDrawable createBlankDrawable(int width, int height) {
        return new RecordingDrawable("blank", width, height, null);
    }

    @Override
    public IDrawable createDrawableItemStack(ItemStack stack) {
        return new RecordingDrawable("item", 16, 16, stack);
    }

    @Override
    public IDrawable getRecipeArrow() {
        return new RecordingDrawable("arrow", 24, 17, null);
    }
}
