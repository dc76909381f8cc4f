/*
 * Registers the block cutting category with JEI and supplies its content: the category itself, the
 * block cutting recipes read through f_91073_, the block cutter item as catalyst, and a clickable
 * area on BlockCutterScreen. All four registrations use BlockCuttingRecipeCategory.RECIPE_TYPE, so
 * recipes, catalyst and click area all resolve to the same category.
 */
package hu.dordadex.client.jei;

import hu.dordadex.client.screen.BlockCutterScreen;
import hu.dordadex.recipe.BlockCutterRecipe;
import hu.dordadex.registry.ModBlocks;
import hu.dordadex.registry.ModRecipes;

import java.util.List;

import mezz.jei.api.IModPlugin;
import mezz.jei.api.JeiPlugin;
import mezz.jei.api.registration.IGuiHandlerRegistration;
import mezz.jei.api.registration.IRecipeCatalystRegistration;
import mezz.jei.api.registration.IRecipeCategoryRegistration;
import mezz.jei.api.registration.IRecipeRegistration;

import net.minecraft.client.Minecraft;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

@JeiPlugin
public class DordaDexJeiPlugin implements IModPlugin {

    private static final ResourceLocation PLUGIN_UID = new ResourceLocation("dordadex", "jei_plugin");

    @Override
    public ResourceLocation getPluginUid() {
        return PLUGIN_UID;
    }

    @Override
    public void registerCategories(IRecipeCategoryRegistration registration) {
        // The category takes JEI's gui helper so it can build its background, icon and arrow once.
        registration.addRecipeCategories(new BlockCuttingRecipeCategory(registration.getJeiHelpers().getGuiHelper()));
    }

    @Override
    public void registerRecipes(IRecipeRegistration registration) {
        Minecraft mc = Minecraft.m_91087_();
        // When f_91073_ is null this call returns early and registers no recipes for the category.
        if (mc.f_91073_ == null) return;
        List<BlockCutterRecipe> recipes = mc.f_91073_.m_7465_()
                .m_44013_(ModRecipes.BLOCK_CUTTING_TYPE.get());
        registration.addRecipes(BlockCuttingRecipeCategory.RECIPE_TYPE, recipes);
    }

    @Override
    public void registerRecipeCatalysts(IRecipeCatalystRegistration registration) {
        // The block cutter item is listed as the catalyst, so looking it up in JEI leads to this
        // category.
        registration.addRecipeCatalyst(new ItemStack(ModBlocks.BLOCK_CUTTER.get()),
                BlockCuttingRecipeCategory.RECIPE_TYPE);
    }

    @Override
    public void registerGuiHandlers(IGuiHandlerRegistration registration) {
        // The click area is a square of side JEI_MARKER_SIZE at JEI_MARKER_X, JEI_MARKER_Y, all
        // taken from BlockCutterScreen so the area follows that screen's layout.
        registration.addRecipeClickArea(BlockCutterScreen.class, BlockCutterScreen.JEI_MARKER_X, BlockCutterScreen.JEI_MARKER_Y,
                BlockCutterScreen.JEI_MARKER_SIZE, BlockCutterScreen.JEI_MARKER_SIZE,
                BlockCuttingRecipeCategory.RECIPE_TYPE);
    }
}
