/*
 * Registers the block cutting recipe serializer and recipe type, each in its own deferred register
 * and both under the path "block_cutting". Sharing the path works because the two live in
 * different registries. register attaches both registers to the bus, and leaving out either line
 * would leave that RegistryObject unresolved.
 */
package hu.dordadex.registry;

import hu.dordadex.recipe.BlockCutterRecipe;
import hu.dordadex.recipe.BlockCutterRecipeSerializer;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public final class ModRecipes {

    private ModRecipes() {
    }

    public static final DeferredRegister<RecipeSerializer<?>> RECIPE_SERIALIZERS =
            DeferredRegister.create(ForgeRegistries.RECIPE_SERIALIZERS, "dordadex");

    public static final DeferredRegister<RecipeType<?>> RECIPE_TYPES =
            DeferredRegister.create(Registries.f_256954_, "dordadex");

    public static final RegistryObject<RecipeSerializer<BlockCutterRecipe>>
            BLOCK_CUTTING_SERIALIZER =
            RECIPE_SERIALIZERS.register("block_cutting", BlockCutterRecipeSerializer::new);

    public static final RegistryObject<RecipeType<BlockCutterRecipe>> BLOCK_CUTTING_TYPE =
            RECIPE_TYPES.register("block_cutting", () -> new RecipeType<BlockCutterRecipe>() {
                // The anonymous type only overrides toString, and it returns the same namespace
                // and path the type is registered under, so printing the type yields its
                // registered id.
                @Override
                public String toString() {
                    return "dordadex:block_cutting";
                }
            });

    public static void register(IEventBus modBus) {
        RECIPE_SERIALIZERS.register(modBus);
        RECIPE_TYPES.register(modBus);
    }
}
