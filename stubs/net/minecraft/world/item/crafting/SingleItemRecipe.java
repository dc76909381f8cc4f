// Stand-in for Minecraft 1.20.1 — not the game's code; written from the mod's calls.
package net.minecraft.world.item.crafting;

import net.minecraft.core.NonNullList;
import net.minecraft.core.RegistryAccess;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;

/** One ingredient to one result stack. */
public abstract class SingleItemRecipe implements Recipe<Container> {
    /** ingredient */
    protected final Ingredient f_44409_;
    /** result */
    protected final ItemStack f_44410_;
    private final RecipeType<?> type;
    private final ResourceLocation id;
    private final String group;

    /**
     * The serializer argument is dropped in this stub; the game keeps it and returns it from
     * getSerializer.
     */
    public SingleItemRecipe(RecipeType<?> type, RecipeSerializer<?> serializer, ResourceLocation id, String group,
            Ingredient ingredient, ItemStack result) {
        this.type = type;
        this.id = id;
        this.group = group;
        this.f_44409_ = ingredient;
        this.f_44410_ = result;
    }

    @Override
    public RecipeType<?> m_6671_() {
        return type;
    }

    @Override
    public ResourceLocation m_6423_() {
        return id;
    }

    @Override
    public String m_6076_() {
        return group;
    }

    @Override
    public ItemStack m_8043_(RegistryAccess registries) {
        return f_44410_;
    }

    @Override
    public NonNullList<Ingredient> m_7527_() {
        NonNullList<Ingredient> list = NonNullList.m_122780_(1, Ingredient.f_43901_);
        list.set(0, f_44409_);
        return list;
    }

    @Override
    public ItemStack m_5874_(Container container, RegistryAccess registries) {
        return f_44410_.m_41777_();
    }
}
