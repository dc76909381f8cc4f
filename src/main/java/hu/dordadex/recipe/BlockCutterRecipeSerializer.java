/*
 * Builds BlockCutterRecipe instances from recipe JSON and moves them over the network. m_6178_
 * writes the group, the single ingredient and the result, and m_8005_ reads them back in that same
 * order.
 */
package hu.dordadex.recipe;

import com.google.gson.JsonObject;

import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.GsonHelper;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.RecipeSerializer;

public class BlockCutterRecipeSerializer implements RecipeSerializer<BlockCutterRecipe> {
    @Override
    public BlockCutterRecipe m_6729_(ResourceLocation id, JsonObject json) {
        // The group is optional and defaults to an empty string.
        String group = GsonHelper.m_13851_(json, "group", "");
        Ingredient ingredient = GsonHelper.m_13885_(json, "ingredient")
                ? Ingredient.m_288218_(GsonHelper.m_13933_(json, "ingredient"), false)
                : Ingredient.m_288218_(GsonHelper.m_13930_(json, "ingredient"), false);
        // The result is an item id string and count is a separate required integer; for example,
        // result "minecraft:stone" with count 4 gives a stack of four stone.
        String resultItem = GsonHelper.m_13906_(json, "result");
        int count = GsonHelper.m_13927_(json, "count");
        ItemStack result = new ItemStack(BuiltInRegistries.f_257033_.m_7745_(new ResourceLocation(resultItem)), count);
        return new BlockCutterRecipe(id, group, ingredient, result);
    }

    @Override
    public BlockCutterRecipe m_8005_(ResourceLocation id, FriendlyByteBuf buffer) {
        String group = buffer.m_130277_();
        Ingredient ingredient = Ingredient.m_43940_(buffer);
        ItemStack result = buffer.m_130267_();
        return new BlockCutterRecipe(id, group, ingredient, result);
    }

    @Override
    public void m_6178_(FriendlyByteBuf buffer, BlockCutterRecipe recipe) {
        buffer.m_130070_(recipe.m_6076_());
        // Only the first ingredient is written, which covers this recipe because its constructor
        // passes exactly one ingredient to the superclass.
        recipe.m_7527_().get(0).m_43923_(buffer);
        buffer.m_130055_(recipe.m_8043_(RegistryAccess.f_243945_));
    }
}
