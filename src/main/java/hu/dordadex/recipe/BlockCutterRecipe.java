/*
 * Defines a cutting recipe with one input and one output whose type and serializer come from
 * ModRecipes. It is matched against the first slot of a container only.
 */
package hu.dordadex.recipe;

import hu.dordadex.registry.ModBlocks;
import hu.dordadex.registry.ModRecipes;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.SingleItemRecipe;
import net.minecraft.world.level.Level;

public class BlockCutterRecipe extends SingleItemRecipe {
    public BlockCutterRecipe(ResourceLocation id, String group, Ingredient ingredient, ItemStack result) {
        // Both ModRecipes entries are resolved with get() each time a recipe is built, so recipes
        // can only be created after those registrations exist.
        super(ModRecipes.BLOCK_CUTTING_TYPE.get(), ModRecipes.BLOCK_CUTTING_SERIALIZER.get(), id, group, ingredient, result);
    }

    @Override
    public boolean m_5818_(Container container, Level level) {
        // Only slot 0 is tested; the other slots and the level have no effect on the match.
        return this.f_44409_.test(container.m_8020_(0));
    }

    @Override
    public ItemStack m_8042_() {
        // A new stack is built on every call, so callers can change it without affecting other
        // callers.
        return new ItemStack(ModBlocks.BLOCK_CUTTER.get());
    }
}
