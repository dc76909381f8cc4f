// Stand-in for Minecraft 1.20.1 Forge — not Forge's code; written from the mod's calls.
package net.minecraftforge.registries;

import net.minecraft.core.MappedRegistry;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;

/** Forge's registries are views over the game's BuiltInRegistries. */
public final class ForgeRegistries {
    public static final IForgeRegistry<Block> BLOCKS = view(Registries.f_256747_);
    public static final IForgeRegistry<Item> ITEMS = view(Registries.f_256913_);
    public static final IForgeRegistry<BlockEntityType<?>> BLOCK_ENTITY_TYPES = view(Registries.f_256922_);
    public static final IForgeRegistry<MenuType<?>> MENU_TYPES = view(Registries.f_256798_);
    public static final IForgeRegistry<RecipeSerializer<?>> RECIPE_SERIALIZERS = view(Registries.f_256764_);
    public static final IForgeRegistry<SoundEvent> SOUND_EVENTS = view(Registries.f_256840_);

    private ForgeRegistries() {
    }

    /**
     * Each view answers only getRegistryKey, unlike Forge's IForgeRegistry, which also looks up,
     * lists and registers entries.
     */
    private static <V> IForgeRegistry<V> view(ResourceKey<Registry<V>> key) {
        MappedRegistry<V> registry = BuiltInRegistries.byKey(key);
        return new IForgeRegistry<>() {
            @Override public ResourceKey<Registry<V>> getRegistryKey() { return key; }
        };
    }
}
