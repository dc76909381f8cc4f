// Stand-in for Minecraft 1.20.1 — not the game's code; written from the mod's calls.
package net.minecraft.world.item.crafting;

import net.minecraft.core.NonNullList;
import net.minecraft.core.RegistryAccess;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public interface Recipe<C extends Container> {
    /** matches */
    boolean m_5818_(C container, Level level);

    /** assemble */
    ItemStack m_5874_(C container, RegistryAccess registries);

    /** getResultItem */
    ItemStack m_8043_(RegistryAccess registries);

    /** getId */
    ResourceLocation m_6423_();

    /** getType */
    RecipeType<?> m_6671_();

    /** getIngredients */
    NonNullList<Ingredient> m_7527_();

    /** getGroup */
    String m_6076_();

    /** getToastSymbol */
    ItemStack m_8042_();
}
