// Stand-in for Minecraft 1.20.1 — not the game's code; written from the mod's calls.
package net.minecraft.world.inventory;

import java.util.List;
import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Recipe;

/** The one-slot result of a recipe menu, remembering the recipe used. */
public class ResultContainer implements Container {
    private ItemStack item = ItemStack.f_41583_;
    private Recipe<?> recipeUsed;

    @Override
    public int m_6643_() {
        return 1;
    }

    @Override
    public ItemStack m_8020_(int slot) {
        return item;
    }

    @Override
    public void m_6836_(int slot, ItemStack stack) {
        item = stack;
    }

    @Override
    public void m_6596_() {
    }

    /** setRecipeUsed */
    public void m_6029_(Recipe<?> recipe) {
        recipeUsed = recipe;
    }

    /** awardUsedRecipes: the player is credited with the recipe used (recorded in its stats). */
    public void m_58395_(Player player, List<ItemStack> items) {
        if (recipeUsed != null) {
            player.stats.add(recipeUsed.m_6423_());
            recipeUsed = null;
        }
    }
}
