/*
 * Describes how JEI shows a block cutter recipe: one input slot, an arrow and one output slot on a
 * blank 118 by 26 panel, with the block cutter item as the icon. The drawables are created once in
 * the constructor from JEI's gui helper and reused for every recipe. RECIPE_TYPE ties this
 * category to the recipes, catalyst and click area that the plugin registers.
 */
package hu.dordadex.client.jei;

import hu.dordadex.recipe.BlockCutterRecipe;
import hu.dordadex.registry.ModBlocks;

import mezz.jei.api.gui.builder.IRecipeLayoutBuilder;
import mezz.jei.api.gui.drawable.IDrawable;
import mezz.jei.api.gui.ingredient.IRecipeSlotsView;
import mezz.jei.api.helpers.IGuiHelper;
import mezz.jei.api.recipe.IFocusGroup;
import mezz.jei.api.recipe.RecipeIngredientRole;
import mezz.jei.api.recipe.RecipeType;
import mezz.jei.api.recipe.category.IRecipeCategory;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.core.RegistryAccess;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;

public class BlockCuttingRecipeCategory implements IRecipeCategory<BlockCutterRecipe> {

    /**
     * Every registration in the plugin names this same type, so they all resolve to this category.
     */
    public static final RecipeType<BlockCutterRecipe> RECIPE_TYPE = RecipeType.create(
            "dordadex", "block_cutting", BlockCutterRecipe.class);

    private final IDrawable background;
    private final IDrawable icon;
    private final IDrawable arrow;

    public BlockCuttingRecipeCategory(IGuiHelper guiHelper) {
        this.background = guiHelper.createBlankDrawable(118, 26);
        this.icon = guiHelper.createDrawableItemStack(new ItemStack(ModBlocks.BLOCK_CUTTER.get()));
        this.arrow = guiHelper.getRecipeArrow();
    }

    @Override
    public RecipeType<BlockCutterRecipe> getRecipeType() {
        return RECIPE_TYPE;
    }

    @Override
    public Component getTitle() {
        return Component.m_237115_("container.dordadex.block_cutter");
    }

    @Override
    public IDrawable getBackground() {
        return background;
    }

    @Override
    public IDrawable getIcon() {
        return icon;
    }

    @Override
    public void setRecipe(IRecipeLayoutBuilder builder, BlockCutterRecipe recipe, IFocusGroup focuses) {
        // Only the first ingredient is shown, and get(0) needs a non-empty ingredient list; the
        // output slot sits 60 pixels to its right.
        builder.addSlot(RecipeIngredientRole.INPUT, 1, 5)
                .setStandardSlotBackground()
                .addIngredients(recipe.m_7527_().get(0));

        builder.addSlot(RecipeIngredientRole.OUTPUT, 61, 5)
                .setOutputSlotBackground()
                .addItemStack(recipe.m_8043_(RegistryAccess.f_243945_));
    }

    @Override
    public void draw(BlockCutterRecipe recipe, IRecipeSlotsView recipeSlotsView,
                     GuiGraphics guiGraphics, double mouseX, double mouseY) {
        // Drawn at x 24, between the input slot at x 1 and the output slot at x 61, and at the
        // same height as both slots.
        arrow.draw(guiGraphics, 24, 6);
    }
}
