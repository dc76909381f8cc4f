// Stand-in for Minecraft 1.20.1 — not the game's code; written from the mod's calls.
package net.minecraft.core.registries;

import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.core.MappedRegistry;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.material.Fluid;

public final class BuiltInRegistries {
    private static final Map<ResourceKey<?>, MappedRegistry<?>> BY_KEY = new LinkedHashMap<>();

    /**
     * Block, item and fluid are plain registries here, so an unknown id gives null; in the game
     * they are defaulted registries that give air, air and empty instead.
     */
    public static final MappedRegistry<Block> f_256975_ = create(Registries.f_256747_);
    public static final MappedRegistry<Item> f_257033_ = create(Registries.f_256913_);
    public static final MappedRegistry<BlockEntityType<?>> f_257049_ = create(Registries.f_256922_);
    public static final MappedRegistry<MenuType<?>> f_256818_ = create(Registries.f_256798_);
    public static final MappedRegistry<RecipeType<?>> f_256769_ = create(Registries.f_256954_);
    public static final MappedRegistry<RecipeSerializer<?>> f_256764_ = create(Registries.f_256764_);
    public static final MappedRegistry<SoundEvent> f_256894_ = create(Registries.f_256840_);
    public static final MappedRegistry<Fluid> f_257008_ = create(Registries.f_256808_);
    public static final MappedRegistry<CreativeModeTab> f_279662_ = create(Registries.f_279569_);

    private BuiltInRegistries() {
    }

    private static <T> MappedRegistry<T> create(ResourceKey<Registry<T>> key) {
        MappedRegistry<T> registry = new MappedRegistry<>(key);
        BY_KEY.put(key, registry);
        return registry;
    }

    /** Stand-in helper: the registry for a registry key. */
    @SuppressWarnings("unchecked")
    public static <T> MappedRegistry<T> byKey(ResourceKey<? extends Registry<T>> key) {
        MappedRegistry<?> registry = BY_KEY.get(key);
        if (registry == null) throw new IllegalArgumentException("Unknown registry " + key);
        return (MappedRegistry<T>) registry;
    }
}
