/*
 * Registers the mod's four block entity types under the "dordadex" namespace through one deferred
 * register, each tied to the blocks allowed to carry it. Every type is built inside a supplier, so
 * the ModBlocks lookups run only when the registry event fires, after the blocks exist, rather
 * than when this class loads. register has to be given the mod event bus; until then none of the
 * RegistryObject fields resolve.
 */
package hu.dordadex.registry;

import hu.dordadex.blockentity.CrateBlockEntity;
import hu.dordadex.blockentity.GeoModelBlockEntity;
import hu.dordadex.blockentity.MetalBarrelBlockEntity;
import hu.dordadex.blockentity.NeonSignBlockEntity;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public final class ModBlockEntities {

    private ModBlockEntities() {
    }

    /**
     * All four entries share this register; the second argument is the namespace that prefixes
     * each path, so "metal_barrel" becomes dordadex:metal_barrel.
     */
    public static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITY_TYPES =
            DeferredRegister.create(ForgeRegistries.BLOCK_ENTITY_TYPES, "dordadex");

    /**
     * Each builder call takes the block entity constructor reference followed by the blocks that
     * host it; only the blocks passed here are given to the type.
     */
    public static final RegistryObject<BlockEntityType<MetalBarrelBlockEntity>> METAL_BARREL =
            BLOCK_ENTITY_TYPES.register("metal_barrel", () -> BlockEntityType.Builder
                    .m_155273_(MetalBarrelBlockEntity::new, ModBlocks.METAL_BARREL.get())
                    .m_58966_(null));

    // Az összes láda- és dobozblokk ugyanarra a CrateBlockEntity-re mutat.
    public static final RegistryObject<BlockEntityType<CrateBlockEntity>> CRATE =
            BLOCK_ENTITY_TYPES.register("crate", () -> BlockEntityType.Builder
                    .m_155273_(CrateBlockEntity::new,
                            ModBlocks.CRATE.get(), ModBlocks.CRATE_1.get(), ModBlocks.CRATE_2.get(),
                            ModBlocks.BOX.get(), ModBlocks.BOX_1.get())
                    .m_58966_(null));

    public static final RegistryObject<BlockEntityType<NeonSignBlockEntity>> NEON_SIGN =
            BLOCK_ENTITY_TYPES.register("neon_sign", () -> BlockEntityType.Builder
                    .m_155273_(NeonSignBlockEntity::new, ModBlocks.NEON_SIGN.get())
                    .m_58966_(null));

    // A steel geo-blokkok, a csövek és a vasfal közös GeoModelBlockEntity-je.
    public static final RegistryObject<BlockEntityType<GeoModelBlockEntity>> GEO_MODEL =
            BLOCK_ENTITY_TYPES.register("geo_model", () -> BlockEntityType.Builder
                    .m_155273_(GeoModelBlockEntity::new,
                            ModBlocks.STEEL_STAIR_1.get(), ModBlocks.STEEL_PLATE_DOWN.get(),
                            ModBlocks.STEEL_PLATE_UP.get(),
                            ModBlocks.PIPE_SHORT.get(), ModBlocks.PIPE_LONG.get(), ModBlocks.PIPE_ELBOW.get(),
                            ModBlocks.PIPE_TEE.get(), ModBlocks.PIPE_CROSS.get(), ModBlocks.PIPE_VALVE.get(),
                            ModBlocks.PIPE_CAP.get(), ModBlocks.PIPE_SUPPORT.get(), ModBlocks.PIPE_BROKEN.get(),
                            ModBlocks.PIPE_DARK_SHORT.get(), ModBlocks.PIPE_DARK_LONG.get(), ModBlocks.PIPE_DARK_ELBOW.get(),
                            ModBlocks.PIPE_DARK_TEE.get(), ModBlocks.PIPE_DARK_CROSS.get(), ModBlocks.PIPE_DARK_VALVE.get(),
                            ModBlocks.PIPE_DARK_CAP.get(), ModBlocks.PIPE_DARK_SUPPORT.get(), ModBlocks.PIPE_DARK_BROKEN.get(),
                            ModBlocks.IRON_WALL.get())
                    .m_58966_(null));

    /**
     * Attaches the deferred register to the given bus, which is what makes the suppliers above run
     * at registration time.
     */
    public static void register(IEventBus modBus) {
        BLOCK_ENTITY_TYPES.register(modBus);
    }
}
