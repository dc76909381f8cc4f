/*
 * Declares the mod's blocks and items and queues each one in one of two Forge DeferredRegisters
 * under the "dordadex" namespace. Nearly every block goes through registerBlock, which adds the
 * block and also a matching item whose class depends on the registry name. The metal barrel is the
 * one exception, and the tool items are registered straight into ITEMS. Nothing is built while the
 * class loads; each field holds a RegistryObject handle whose supplier Forge runs later, during
 * registration. Because of that, register must be called on the mod event bus before any handle's
 * get() is used.
 */
package hu.dordadex.registry;

import hu.dordadex.block.BlockCutterBlock;
import hu.dordadex.block.CrateBlock;
import hu.dordadex.block.GlowLineBlock;
import hu.dordadex.block.HorizontalFacingBlock;
import hu.dordadex.block.IndustrialPipeBlock;
import hu.dordadex.block.IronWallBlock;
import hu.dordadex.block.LongIndustrialPipeBlock;
import hu.dordadex.block.MetalBarrelBlock;
import hu.dordadex.block.NeonSignBlock;
import hu.dordadex.block.RandomHorizontalFacingBlock;
import hu.dordadex.block.SteelLadderBlock;
import hu.dordadex.block.SteelPlateDownBlock;
import hu.dordadex.block.SteelPlateUpBlock;
import hu.dordadex.block.SteelStairBlock;
import hu.dordadex.item.CrackApplicatorItem;
import hu.dordadex.item.GeoModelBlockItem;
import hu.dordadex.item.MetalBarrelItem;
import hu.dordadex.item.MossApplicatorItem;
import hu.dordadex.item.PipeCapBlockItem;
import hu.dordadex.item.WrenchItem;

import java.util.function.Supplier;

import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.IronBarsBlock;
import net.minecraft.world.level.block.RotatedPillarBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.MapColor;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * Holds only static state. Static fields initialize from top to bottom, so BLOCKS and ITEMS must
 * stay declared above the first field that calls registerBlock; if they moved below it,
 * registerBlock would run while they are still null.
 */
public final class ModBlocks {

    /**
     * Builds a fresh SoundType on each call, and the calls sit inside block suppliers. The
     * ModSounds get() lookups therefore happen only when Forge constructs the block, not when this
     * class loads. Calling this outside a supplier would move those lookups to class load, before
     * the sound entries could exist.
     */
    private static SoundType metalStepFallSound() {
        // In SoundType's constructor the first two values are volume and pitch, both 1.0F here.
        // The five sound slots follow in the order break, step, place, hit, fall. METAL_STEP fills
        // the step slot and METAL_FALL the fall slot, and the other three come from
        // SoundType.f_56743_ through m_56775_, m_56777_ and m_56778_.
        return new SoundType(1.0F, 1.0F, SoundType.f_56743_.m_56775_(),
                ModSounds.METAL_STEP.get(),
                SoundType.f_56743_.m_56777_(),
                SoundType.f_56743_.m_56778_(),
                ModSounds.METAL_FALL.get());
    }

    /**
     * Used only by METAL_BARREL. Unlike metalStepFallSound, every one of the five slots comes from
     * ModSounds.
     */
    private static SoundType barrelMetalSound() {
        // METAL_BREAK fills both the break slot and the place slot. METAL_STEP, METAL_HIT and
        // METAL_FALL fill the step, hit and fall slots.
        return new SoundType(1.0F, 1.0F,
                ModSounds.METAL_BREAK.get(),
                ModSounds.METAL_STEP.get(),
                ModSounds.METAL_BREAK.get(),
                ModSounds.METAL_HIT.get(),
                ModSounds.METAL_FALL.get());
    }

    /**
     * Used only by STEEL_LADDER. It matches metalStepFallSound except that LADDER_CLIMB replaces
     * METAL_STEP in the step slot, so walking on or climbing the ladder plays a different sound
     * from the other metal blocks.
     */
    private static SoundType steelLadderSound() {
        // The break, place and hit slots reuse the same three f_56743_ sounds as
        // metalStepFallSound, and METAL_FALL stays in the fall slot.
        return new SoundType(1.0F, 1.0F, SoundType.f_56743_.m_56775_(),
                ModSounds.LADDER_CLIMB.get(),
                SoundType.f_56743_.m_56777_(),
                SoundType.f_56743_.m_56778_(),
                ModSounds.METAL_FALL.get());
    }

    /**
     * Every block name passed to registerBlock becomes "dordadex:<name>" in the block registry. No
     * entry is created until Forge fires the block registry event and this register's supplier map
     * is drained, in the order the entries were added.
     */
    public static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(ForgeRegistries.BLOCKS, "dordadex");
    /**
     * Holds the item registered by registerBlock for each block, the custom metal barrel item and
     * the tool items. Its suppliers call block.get(), which works because Forge fills the block
     * registry before the item registry.
     */
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "dordadex");

    /**
     * Uses the same property chain as ROAD, STONE_BLOCK_*, WALLDECOR_* and LUMEN_PANEL_*:
     * MapColor.f_283947_, m_60913_(1.5f, 6) and SoundType.f_56742_. Each lambda builds its own
     * Properties chain, so editing one line changes only that block.
     */
    public static final RegistryObject<Block> DECOR_BASE = registerBlock("decor_base", () -> new Block(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283947_).m_60913_(1.5f, 6).m_60918_(SoundType.f_56742_)));
    /**
     * Starts from properties that m_60926_ builds from Blocks.f_50679_ instead of a fresh
     * m_284310_() chain. Any further behaviour lives in BlockCutterBlock.
     */
    public static final RegistryObject<Block> BLOCK_CUTTER = registerBlock("block_cutter", () -> new BlockCutterBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50679_)));
    /**
     * The metal family that runs through TECH_BLOCK_20 shares m_60913_(5, 6) and
     * metalStepFallSound(). The red and blue variants below differ from this one only in their
     * MapColor constant.
     */
    public static final RegistryObject<Block> FACTORY_BLOCK = registerBlock("factory_block", () -> new Block(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283906_).m_60913_(5, 6).m_60918_(metalStepFallSound())));
    public static final RegistryObject<Block> FACTORY_BLOCK_RED = registerBlock("factory_block_red", () -> new Block(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283913_).m_60913_(5, 6).m_60918_(metalStepFallSound())));
    public static final RegistryObject<Block> FACTORY_BLOCK_BLUE = registerBlock("factory_block_blue", () -> new Block(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283743_).m_60913_(5, 6).m_60918_(metalStepFallSound())));
    /**
     * FACTORY_BLOCK_1 to 6 are HorizontalFacingBlock, while FACTORY_BLOCK_7 to 11 are plain Block.
     * The fields are declared in the order 3, 4, 1, 2, 5, 6, and that declaration order, not the
     * number in the name, is the order the entries are added to BLOCKS and ITEMS.
     */
    public static final RegistryObject<Block> FACTORY_BLOCK_3 = registerBlock("factory_block_3", () -> new HorizontalFacingBlock(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283906_).m_60913_(5, 6).m_60918_(metalStepFallSound())));
    public static final RegistryObject<Block> FACTORY_BLOCK_4 = registerBlock("factory_block_4", () -> new HorizontalFacingBlock(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283906_).m_60913_(5, 6).m_60918_(metalStepFallSound())));
    public static final RegistryObject<Block> FACTORY_BLOCK_1 = registerBlock("factory_block_1", () -> new HorizontalFacingBlock(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283906_).m_60913_(5, 6).m_60918_(metalStepFallSound())));
    public static final RegistryObject<Block> FACTORY_BLOCK_2 = registerBlock("factory_block_2", () -> new HorizontalFacingBlock(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283906_).m_60913_(5, 6).m_60918_(metalStepFallSound())));
    public static final RegistryObject<Block> FACTORY_BLOCK_5 = registerBlock("factory_block_5", () -> new HorizontalFacingBlock(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283906_).m_60913_(5, 6).m_60918_(metalStepFallSound())));
    public static final RegistryObject<Block> FACTORY_BLOCK_6 = registerBlock("factory_block_6", () -> new HorizontalFacingBlock(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283906_).m_60913_(5, 6).m_60918_(metalStepFallSound())));
    /**
     * From here to FACTORY_BLOCK_11 the blocks are plain Block with the shared metal properties,
     * so they have no extra block state.
     */
    public static final RegistryObject<Block> FACTORY_BLOCK_7 = registerBlock("factory_block_7", () -> new Block(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283906_).m_60913_(5, 6).m_60918_(metalStepFallSound())));
    public static final RegistryObject<Block> FACTORY_BLOCK_8 = registerBlock("factory_block_8", () -> new Block(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283906_).m_60913_(5, 6).m_60918_(metalStepFallSound())));
    public static final RegistryObject<Block> FACTORY_BLOCK_9 = registerBlock("factory_block_9", () -> new Block(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283906_).m_60913_(5, 6).m_60918_(metalStepFallSound())));
    public static final RegistryObject<Block> FACTORY_BLOCK_10 = registerBlock("factory_block_10", () -> new Block(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283906_).m_60913_(5, 6).m_60918_(metalStepFallSound())));
    public static final RegistryObject<Block> FACTORY_BLOCK_11 = registerBlock("factory_block_11", () -> new Block(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283906_).m_60913_(5, 6).m_60918_(metalStepFallSound())));
    /**
     * STEEL_BLOCK_0 to 25 all use identical metal properties. Only the class differs: suffixes 5,
     * 7, 20 and 22 are RotatedPillarBlock, and every other suffix is plain Block.
     */
    public static final RegistryObject<Block> STEEL_BLOCK_0 = registerBlock("steel_block_0", () -> new Block(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283906_).m_60913_(5, 6).m_60918_(metalStepFallSound())));
    public static final RegistryObject<Block> STEEL_BLOCK_1 = registerBlock("steel_block_1", () -> new Block(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283906_).m_60913_(5, 6).m_60918_(metalStepFallSound())));
    public static final RegistryObject<Block> STEEL_BLOCK_2 = registerBlock("steel_block_2", () -> new Block(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283906_).m_60913_(5, 6).m_60918_(metalStepFallSound())));
    public static final RegistryObject<Block> STEEL_BLOCK_3 = registerBlock("steel_block_3", () -> new Block(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283906_).m_60913_(5, 6).m_60918_(metalStepFallSound())));
    public static final RegistryObject<Block> STEEL_BLOCK_4 = registerBlock("steel_block_4", () -> new Block(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283906_).m_60913_(5, 6).m_60918_(metalStepFallSound())));
    /**
     * One of the four RotatedPillarBlock entries in the steel family. Changing the class of an
     * already registered block changes its block state properties, so existing placements of the
     * old class lose their state.
     */
    public static final RegistryObject<Block> STEEL_BLOCK_5 = registerBlock("steel_block_5", () -> new RotatedPillarBlock(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283906_).m_60913_(5, 6).m_60918_(metalStepFallSound())));
    public static final RegistryObject<Block> STEEL_BLOCK_6 = registerBlock("steel_block_6", () -> new Block(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283906_).m_60913_(5, 6).m_60918_(metalStepFallSound())));
    public static final RegistryObject<Block> STEEL_BLOCK_7 = registerBlock("steel_block_7", () -> new RotatedPillarBlock(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283906_).m_60913_(5, 6).m_60918_(metalStepFallSound())));
    public static final RegistryObject<Block> STEEL_BLOCK_8 = registerBlock("steel_block_8", () -> new Block(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283906_).m_60913_(5, 6).m_60918_(metalStepFallSound())));
    public static final RegistryObject<Block> STEEL_BLOCK_9 = registerBlock("steel_block_9", () -> new Block(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283906_).m_60913_(5, 6).m_60918_(metalStepFallSound())));
    public static final RegistryObject<Block> STEEL_BLOCK_10 = registerBlock("steel_block_10", () -> new Block(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283906_).m_60913_(5, 6).m_60918_(metalStepFallSound())));
    public static final RegistryObject<Block> STEEL_BLOCK_11 = registerBlock("steel_block_11", () -> new Block(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283906_).m_60913_(5, 6).m_60918_(metalStepFallSound())));
    public static final RegistryObject<Block> STEEL_BLOCK_12 = registerBlock("steel_block_12", () -> new Block(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283906_).m_60913_(5, 6).m_60918_(metalStepFallSound())));
    public static final RegistryObject<Block> STEEL_BLOCK_13 = registerBlock("steel_block_13", () -> new Block(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283906_).m_60913_(5, 6).m_60918_(metalStepFallSound())));
    public static final RegistryObject<Block> STEEL_BLOCK_14 = registerBlock("steel_block_14", () -> new Block(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283906_).m_60913_(5, 6).m_60918_(metalStepFallSound())));
    public static final RegistryObject<Block> STEEL_BLOCK_15 = registerBlock("steel_block_15", () -> new Block(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283906_).m_60913_(5, 6).m_60918_(metalStepFallSound())));
    public static final RegistryObject<Block> STEEL_BLOCK_16 = registerBlock("steel_block_16", () -> new Block(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283906_).m_60913_(5, 6).m_60918_(metalStepFallSound())));
    public static final RegistryObject<Block> STEEL_BLOCK_17 = registerBlock("steel_block_17", () -> new Block(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283906_).m_60913_(5, 6).m_60918_(metalStepFallSound())));
    public static final RegistryObject<Block> STEEL_BLOCK_18 = registerBlock("steel_block_18", () -> new Block(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283906_).m_60913_(5, 6).m_60918_(metalStepFallSound())));
    public static final RegistryObject<Block> STEEL_BLOCK_19 = registerBlock("steel_block_19", () -> new Block(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283906_).m_60913_(5, 6).m_60918_(metalStepFallSound())));
    /**
     * The same RotatedPillarBlock treatment as steel_block_5 and steel_block_7, with otherwise
     * identical properties.
     */
    public static final RegistryObject<Block> STEEL_BLOCK_20 = registerBlock("steel_block_20", () -> new RotatedPillarBlock(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283906_).m_60913_(5, 6).m_60918_(metalStepFallSound())));
    public static final RegistryObject<Block> STEEL_BLOCK_21 = registerBlock("steel_block_21", () -> new Block(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283906_).m_60913_(5, 6).m_60918_(metalStepFallSound())));
    public static final RegistryObject<Block> STEEL_BLOCK_22 = registerBlock("steel_block_22", () -> new RotatedPillarBlock(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283906_).m_60913_(5, 6).m_60918_(metalStepFallSound())));
    public static final RegistryObject<Block> STEEL_BLOCK_23 = registerBlock("steel_block_23", () -> new Block(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283906_).m_60913_(5, 6).m_60918_(metalStepFallSound())));
    public static final RegistryObject<Block> STEEL_BLOCK_24 = registerBlock("steel_block_24", () -> new Block(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283906_).m_60913_(5, 6).m_60918_(metalStepFallSound())));
    public static final RegistryObject<Block> STEEL_BLOCK_25 = registerBlock("steel_block_25", () -> new Block(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283906_).m_60913_(5, 6).m_60918_(metalStepFallSound())));
    /**
     * The only block in this class built as RandomHorizontalFacingBlock. The rest of the
     * TECH_BLOCK range is plain Block, except 12 to 15.
     */
    public static final RegistryObject<Block> TECH_BLOCK_1 = registerBlock("tech_block_1", () -> new RandomHorizontalFacingBlock(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283906_).m_60913_(5, 6).m_60918_(metalStepFallSound())));
    public static final RegistryObject<Block> TECH_BLOCK_2 = registerBlock("tech_block_2", () -> new Block(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283906_).m_60913_(5, 6).m_60918_(metalStepFallSound())));
    public static final RegistryObject<Block> TECH_BLOCK_3 = registerBlock("tech_block_3", () -> new Block(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283906_).m_60913_(5, 6).m_60918_(metalStepFallSound())));
    public static final RegistryObject<Block> TECH_BLOCK_4 = registerBlock("tech_block_4", () -> new Block(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283906_).m_60913_(5, 6).m_60918_(metalStepFallSound())));
    public static final RegistryObject<Block> TECH_BLOCK_5 = registerBlock("tech_block_5", () -> new Block(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283906_).m_60913_(5, 6).m_60918_(metalStepFallSound())));
    /**
     * Declared after TECH_BLOCK_5 even though its suffix is 0. The suffix is just part of the
     * registry name string and has no link to the order of the entries.
     */
    public static final RegistryObject<Block> TECH_BLOCK_0 = registerBlock("tech_block_0", () -> new Block(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283906_).m_60913_(5, 6).m_60918_(metalStepFallSound())));
    public static final RegistryObject<Block> TECH_BLOCK_6 = registerBlock("tech_block_6", () -> new Block(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283906_).m_60913_(5, 6).m_60918_(metalStepFallSound())));
    public static final RegistryObject<Block> TECH_BLOCK_7 = registerBlock("tech_block_7", () -> new Block(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283906_).m_60913_(5, 6).m_60918_(metalStepFallSound())));
    public static final RegistryObject<Block> TECH_BLOCK_8 = registerBlock("tech_block_8", () -> new Block(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283906_).m_60913_(5, 6).m_60918_(metalStepFallSound())));
    public static final RegistryObject<Block> TECH_BLOCK_9 = registerBlock("tech_block_9", () -> new Block(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283906_).m_60913_(5, 6).m_60918_(metalStepFallSound())));
    public static final RegistryObject<Block> TECH_BLOCK_10 = registerBlock("tech_block_10", () -> new Block(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283906_).m_60913_(5, 6).m_60918_(metalStepFallSound())));
    public static final RegistryObject<Block> TECH_BLOCK_11 = registerBlock("tech_block_11", () -> new Block(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283906_).m_60913_(5, 6).m_60918_(metalStepFallSound())));
    /**
     * TECH_BLOCK_12 to 15 are RotatedPillarBlock and add m_60953_ with a lambda that ignores its
     * state argument. Every state of these four blocks therefore maps to the constant 4.
     */
    public static final RegistryObject<Block> TECH_BLOCK_12 = registerBlock("tech_block_12", () -> new RotatedPillarBlock(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283906_).m_60913_(5, 6).m_60918_(metalStepFallSound()).m_60953_(state -> 4)));
    public static final RegistryObject<Block> TECH_BLOCK_13 = registerBlock("tech_block_13", () -> new RotatedPillarBlock(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283906_).m_60913_(5, 6).m_60918_(metalStepFallSound()).m_60953_(state -> 4)));
    public static final RegistryObject<Block> TECH_BLOCK_14 = registerBlock("tech_block_14", () -> new RotatedPillarBlock(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283906_).m_60913_(5, 6).m_60918_(metalStepFallSound()).m_60953_(state -> 4)));
    public static final RegistryObject<Block> TECH_BLOCK_15 = registerBlock("tech_block_15", () -> new RotatedPillarBlock(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283906_).m_60913_(5, 6).m_60918_(metalStepFallSound()).m_60953_(state -> 4)));
    public static final RegistryObject<Block> TECH_BLOCK_16 = registerBlock("tech_block_16", () -> new Block(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283906_).m_60913_(5, 6).m_60918_(metalStepFallSound())));
    public static final RegistryObject<Block> TECH_BLOCK_17 = registerBlock("tech_block_17", () -> new Block(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283906_).m_60913_(5, 6).m_60918_(metalStepFallSound())));
    public static final RegistryObject<Block> TECH_BLOCK_18 = registerBlock("tech_block_18", () -> new Block(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283906_).m_60913_(5, 6).m_60918_(metalStepFallSound())));
    public static final RegistryObject<Block> TECH_BLOCK_19 = registerBlock("tech_block_19", () -> new Block(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283906_).m_60913_(5, 6).m_60918_(metalStepFallSound())));
    public static final RegistryObject<Block> TECH_BLOCK_20 = registerBlock("tech_block_20", () -> new Block(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283906_).m_60913_(5, 6).m_60918_(metalStepFallSound())));
    /**
     * Road blocks reuse the f_283947_ stone property chain. ROADLINE differs only in being a
     * HorizontalFacingBlock.
     */
    public static final RegistryObject<Block> ROAD = registerBlock("road", () -> new Block(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283947_).m_60913_(1.5f, 6).m_60918_(SoundType.f_56742_)));
    public static final RegistryObject<Block> ROADLINE = registerBlock("roadline", () -> new HorizontalFacingBlock(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283947_).m_60913_(1.5f, 6).m_60918_(SoundType.f_56742_)));
    /**
     * IRON_FENCE, RUSTED_BARS and RUSTED_FENCE use the game's own IronBarsBlock class with the
     * shared metal properties. All three therefore get vanilla pane-style connection logic and
     * need no custom block class.
     */
    public static final RegistryObject<Block> IRON_FENCE = registerBlock("iron_fence", () -> new IronBarsBlock(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283906_).m_60913_(5, 6).m_60918_(metalStepFallSound())));
    public static final RegistryObject<Block> RUSTED_BARS = registerBlock("rusted_bars", () -> new IronBarsBlock(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283906_).m_60913_(5, 6).m_60918_(metalStepFallSound())));
    public static final RegistryObject<Block> RUSTED_FENCE = registerBlock("rusted_fence", () -> new IronBarsBlock(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283906_).m_60913_(5, 6).m_60918_(metalStepFallSound())));
    /**
     * GLASSWALL1 to 3 are IronBarsBlock built from properties that m_60926_ copies from
     * Blocks.f_50185_. Each then applies its own MapColor, m_60978_(0.3f), SoundType.f_56744_ and
     * m_60955_(), and the three differ only in the MapColor constant.
     */
    public static final RegistryObject<Block> GLASSWALL1 = registerBlock("glasswall1", () -> new IronBarsBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50185_).m_284180_(MapColor.f_283772_).m_60978_(0.3f).m_60918_(SoundType.f_56744_).m_60955_()));
    public static final RegistryObject<Block> GLASSWALL2 = registerBlock("glasswall2", () -> new IronBarsBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50185_).m_284180_(MapColor.f_283784_).m_60978_(0.3f).m_60918_(SoundType.f_56744_).m_60955_()));
    public static final RegistryObject<Block> GLASSWALL3 = registerBlock("glasswall3", () -> new IronBarsBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50185_).m_284180_(MapColor.f_283927_).m_60978_(0.3f).m_60918_(SoundType.f_56744_).m_60955_()));
    /**
     * registerBlock deliberately adds no item for the exact name "metal_barrel". The static block
     * right after this field registers a MetalBarrelItem under that name instead. If the name were
     * changed in only one of the two places, the plain BlockItem and the custom item would no
     * longer line up. Renaming it here alone would make registerBlock add a BlockItem under a name
     * the static block does not register.
     */
    public static final RegistryObject<Block> METAL_BARREL = registerBlock("metal_barrel", () -> new MetalBarrelBlock(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283906_).m_60913_(5.0f, 6.0f).m_60918_(barrelMetalSound()).m_60955_()));

    static {
        // The metal barrel uses its own item instead of the generic block item.
        ITEMS.register("metal_barrel", () -> new MetalBarrelItem(METAL_BARREL.get(), new Item.Properties()));
    }

    /**
     * CrateBlock takes a second argument that supplies a sound event. For the crates it is a
     * lambda returning SoundEvents.f_11725_, so the field is read only when CrateBlock calls the
     * supplier. CRATE, CRATE_1 and CRATE_2 share MapColor.f_283825_, m_60913_(2.5f, 3.0f) and
     * SoundType.f_56736_.
     */
    public static final RegistryObject<Block> CRATE = registerBlock("crate", () -> new CrateBlock(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283825_).m_60913_(2.5f, 3.0f).m_60918_(SoundType.f_56736_), () -> SoundEvents.f_11725_));
    public static final RegistryObject<Block> CRATE_1 = registerBlock("crate_1", () -> new CrateBlock(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283825_).m_60913_(2.5f, 3.0f).m_60918_(SoundType.f_56736_), () -> SoundEvents.f_11725_));
    public static final RegistryObject<Block> CRATE_2 = registerBlock("crate_2", () -> new CrateBlock(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283825_).m_60913_(2.5f, 3.0f).m_60918_(SoundType.f_56736_), () -> SoundEvents.f_11725_));
    /**
     * BOX and BOX_1 pass a bound method reference. SoundType.f_56745_ is read once, when the block
     * supplier runs, and m_56777_ is called on it each time CrateBlock asks for the sound. They
     * also use m_60978_(0.8f) where the crates use m_60913_.
     */
    public static final RegistryObject<Block> BOX = registerBlock("box", () -> new CrateBlock(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283748_).m_60978_(0.8f).m_60918_(SoundType.f_56745_), SoundType.f_56745_::m_56777_));
    public static final RegistryObject<Block> BOX_1 = registerBlock("box_1", () -> new CrateBlock(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283748_).m_60978_(0.8f).m_60918_(SoundType.f_56745_), SoundType.f_56745_::m_56777_));
    /**
     * STONE_BLOCK_0 to 28 are 29 plain Block entries with identical stone properties. A new
     * variant only needs a new field with the next unused name, because registerBlock gives it a
     * BlockItem automatically.
     */
    public static final RegistryObject<Block> STONE_BLOCK_0 = registerBlock("stone_block_0", () -> new Block(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283947_).m_60913_(1.5f, 6).m_60918_(SoundType.f_56742_)));
    public static final RegistryObject<Block> STONE_BLOCK_1 = registerBlock("stone_block_1", () -> new Block(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283947_).m_60913_(1.5f, 6).m_60918_(SoundType.f_56742_)));
    public static final RegistryObject<Block> STONE_BLOCK_2 = registerBlock("stone_block_2", () -> new Block(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283947_).m_60913_(1.5f, 6).m_60918_(SoundType.f_56742_)));
    public static final RegistryObject<Block> STONE_BLOCK_3 = registerBlock("stone_block_3", () -> new Block(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283947_).m_60913_(1.5f, 6).m_60918_(SoundType.f_56742_)));
    public static final RegistryObject<Block> STONE_BLOCK_4 = registerBlock("stone_block_4", () -> new Block(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283947_).m_60913_(1.5f, 6).m_60918_(SoundType.f_56742_)));
    public static final RegistryObject<Block> STONE_BLOCK_5 = registerBlock("stone_block_5", () -> new Block(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283947_).m_60913_(1.5f, 6).m_60918_(SoundType.f_56742_)));
    public static final RegistryObject<Block> STONE_BLOCK_6 = registerBlock("stone_block_6", () -> new Block(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283947_).m_60913_(1.5f, 6).m_60918_(SoundType.f_56742_)));
    public static final RegistryObject<Block> STONE_BLOCK_7 = registerBlock("stone_block_7", () -> new Block(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283947_).m_60913_(1.5f, 6).m_60918_(SoundType.f_56742_)));
    public static final RegistryObject<Block> STONE_BLOCK_8 = registerBlock("stone_block_8", () -> new Block(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283947_).m_60913_(1.5f, 6).m_60918_(SoundType.f_56742_)));
    public static final RegistryObject<Block> STONE_BLOCK_9 = registerBlock("stone_block_9", () -> new Block(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283947_).m_60913_(1.5f, 6).m_60918_(SoundType.f_56742_)));
    public static final RegistryObject<Block> STONE_BLOCK_10 = registerBlock("stone_block_10", () -> new Block(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283947_).m_60913_(1.5f, 6).m_60918_(SoundType.f_56742_)));
    public static final RegistryObject<Block> STONE_BLOCK_11 = registerBlock("stone_block_11", () -> new Block(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283947_).m_60913_(1.5f, 6).m_60918_(SoundType.f_56742_)));
    public static final RegistryObject<Block> STONE_BLOCK_12 = registerBlock("stone_block_12", () -> new Block(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283947_).m_60913_(1.5f, 6).m_60918_(SoundType.f_56742_)));
    public static final RegistryObject<Block> STONE_BLOCK_13 = registerBlock("stone_block_13", () -> new Block(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283947_).m_60913_(1.5f, 6).m_60918_(SoundType.f_56742_)));
    public static final RegistryObject<Block> STONE_BLOCK_14 = registerBlock("stone_block_14", () -> new Block(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283947_).m_60913_(1.5f, 6).m_60918_(SoundType.f_56742_)));
    public static final RegistryObject<Block> STONE_BLOCK_15 = registerBlock("stone_block_15", () -> new Block(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283947_).m_60913_(1.5f, 6).m_60918_(SoundType.f_56742_)));
    public static final RegistryObject<Block> STONE_BLOCK_16 = registerBlock("stone_block_16", () -> new Block(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283947_).m_60913_(1.5f, 6).m_60918_(SoundType.f_56742_)));
    public static final RegistryObject<Block> STONE_BLOCK_17 = registerBlock("stone_block_17", () -> new Block(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283947_).m_60913_(1.5f, 6).m_60918_(SoundType.f_56742_)));
    public static final RegistryObject<Block> STONE_BLOCK_18 = registerBlock("stone_block_18", () -> new Block(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283947_).m_60913_(1.5f, 6).m_60918_(SoundType.f_56742_)));
    public static final RegistryObject<Block> STONE_BLOCK_19 = registerBlock("stone_block_19", () -> new Block(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283947_).m_60913_(1.5f, 6).m_60918_(SoundType.f_56742_)));
    public static final RegistryObject<Block> STONE_BLOCK_20 = registerBlock("stone_block_20", () -> new Block(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283947_).m_60913_(1.5f, 6).m_60918_(SoundType.f_56742_)));
    public static final RegistryObject<Block> STONE_BLOCK_21 = registerBlock("stone_block_21", () -> new Block(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283947_).m_60913_(1.5f, 6).m_60918_(SoundType.f_56742_)));
    public static final RegistryObject<Block> STONE_BLOCK_22 = registerBlock("stone_block_22", () -> new Block(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283947_).m_60913_(1.5f, 6).m_60918_(SoundType.f_56742_)));
    public static final RegistryObject<Block> STONE_BLOCK_23 = registerBlock("stone_block_23", () -> new Block(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283947_).m_60913_(1.5f, 6).m_60918_(SoundType.f_56742_)));
    public static final RegistryObject<Block> STONE_BLOCK_24 = registerBlock("stone_block_24", () -> new Block(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283947_).m_60913_(1.5f, 6).m_60918_(SoundType.f_56742_)));
    public static final RegistryObject<Block> STONE_BLOCK_25 = registerBlock("stone_block_25", () -> new Block(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283947_).m_60913_(1.5f, 6).m_60918_(SoundType.f_56742_)));
    public static final RegistryObject<Block> STONE_BLOCK_26 = registerBlock("stone_block_26", () -> new Block(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283947_).m_60913_(1.5f, 6).m_60918_(SoundType.f_56742_)));
    public static final RegistryObject<Block> STONE_BLOCK_27 = registerBlock("stone_block_27", () -> new Block(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283947_).m_60913_(1.5f, 6).m_60918_(SoundType.f_56742_)));
    public static final RegistryObject<Block> STONE_BLOCK_28 = registerBlock("stone_block_28", () -> new Block(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283947_).m_60913_(1.5f, 6).m_60918_(SoundType.f_56742_)));
    /**
     * Walldecor names follow the sequence 1, 1_1, 2, 2_2, 3, 3_3, then 4 to 15. Each name is its
     * own independent registry entry, and all share the stone property chain.
     */
    public static final RegistryObject<Block> WALLDECOR_1 = registerBlock("walldecor_1", () -> new Block(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283947_).m_60913_(1.5f, 6).m_60918_(SoundType.f_56742_)));
    public static final RegistryObject<Block> WALLDECOR_1_1 = registerBlock("walldecor_1_1", () -> new Block(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283947_).m_60913_(1.5f, 6).m_60918_(SoundType.f_56742_)));
    public static final RegistryObject<Block> WALLDECOR_2 = registerBlock("walldecor_2", () -> new Block(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283947_).m_60913_(1.5f, 6).m_60918_(SoundType.f_56742_)));
    public static final RegistryObject<Block> WALLDECOR_2_2 = registerBlock("walldecor_2_2", () -> new Block(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283947_).m_60913_(1.5f, 6).m_60918_(SoundType.f_56742_)));
    public static final RegistryObject<Block> WALLDECOR_3 = registerBlock("walldecor_3", () -> new Block(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283947_).m_60913_(1.5f, 6).m_60918_(SoundType.f_56742_)));
    public static final RegistryObject<Block> WALLDECOR_3_3 = registerBlock("walldecor_3_3", () -> new Block(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283947_).m_60913_(1.5f, 6).m_60918_(SoundType.f_56742_)));
    public static final RegistryObject<Block> WALLDECOR_4 = registerBlock("walldecor_4", () -> new Block(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283947_).m_60913_(1.5f, 6).m_60918_(SoundType.f_56742_)));
    public static final RegistryObject<Block> WALLDECOR_5 = registerBlock("walldecor_5", () -> new Block(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283947_).m_60913_(1.5f, 6).m_60918_(SoundType.f_56742_)));
    public static final RegistryObject<Block> WALLDECOR_6 = registerBlock("walldecor_6", () -> new Block(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283947_).m_60913_(1.5f, 6).m_60918_(SoundType.f_56742_)));
    public static final RegistryObject<Block> WALLDECOR_7 = registerBlock("walldecor_7", () -> new Block(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283947_).m_60913_(1.5f, 6).m_60918_(SoundType.f_56742_)));
    public static final RegistryObject<Block> WALLDECOR_8 = registerBlock("walldecor_8", () -> new Block(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283947_).m_60913_(1.5f, 6).m_60918_(SoundType.f_56742_)));
    public static final RegistryObject<Block> WALLDECOR_9 = registerBlock("walldecor_9", () -> new Block(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283947_).m_60913_(1.5f, 6).m_60918_(SoundType.f_56742_)));
    public static final RegistryObject<Block> WALLDECOR_10 = registerBlock("walldecor_10", () -> new Block(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283947_).m_60913_(1.5f, 6).m_60918_(SoundType.f_56742_)));
    public static final RegistryObject<Block> WALLDECOR_11 = registerBlock("walldecor_11", () -> new Block(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283947_).m_60913_(1.5f, 6).m_60918_(SoundType.f_56742_)));
    public static final RegistryObject<Block> WALLDECOR_12 = registerBlock("walldecor_12", () -> new Block(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283947_).m_60913_(1.5f, 6).m_60918_(SoundType.f_56742_)));
    public static final RegistryObject<Block> WALLDECOR_13 = registerBlock("walldecor_13", () -> new Block(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283947_).m_60913_(1.5f, 6).m_60918_(SoundType.f_56742_)));
    public static final RegistryObject<Block> WALLDECOR_14 = registerBlock("walldecor_14", () -> new Block(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283947_).m_60913_(1.5f, 6).m_60918_(SoundType.f_56742_)));
    public static final RegistryObject<Block> WALLDECOR_15 = registerBlock("walldecor_15", () -> new Block(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283947_).m_60913_(1.5f, 6).m_60918_(SoundType.f_56742_)));
    /**
     * Starts from properties copied from Blocks.f_50155_ by m_60926_, then applies the metal map
     * color, m_60913_(5.0f, 6.0f), the ladder-specific SoundType and m_60955_(). The item for this
     * name is a plain BlockItem, since "steel_ladder" matches none of registerBlock's name checks.
     */
    public static final RegistryObject<Block> STEEL_LADDER = registerBlock("steel_ladder", () -> new SteelLadderBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50155_).m_284180_(MapColor.f_283906_).m_60913_(5.0f, 6.0f).m_60918_(steelLadderSound()).m_60955_()));
    /**
     * registerBlock gives "steel_stair_1", "steel_plate_down" and "steel_plate_up" a
     * GeoModelBlockItem by exact name. Renaming any of these three blocks silently turns its item
     * into a plain BlockItem.
     */
    public static final RegistryObject<Block> STEEL_STAIR_1 = registerBlock("steel_stair_1", () -> new SteelStairBlock(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283906_).m_60913_(5.0f, 6.0f).m_60918_(metalStepFallSound()).m_60955_()));
    public static final RegistryObject<Block> STEEL_PLATE_DOWN = registerBlock("steel_plate_down", () -> new SteelPlateDownBlock(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283906_).m_60913_(5.0f, 6.0f).m_60918_(metalStepFallSound()).m_60955_()));
    public static final RegistryObject<Block> STEEL_PLATE_UP = registerBlock("steel_plate_up", () -> new SteelPlateUpBlock(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283906_).m_60913_(5.0f, 6.0f).m_60918_(metalStepFallSound()).m_60955_()));
    /**
     * Each pipe receives a double[][] in which every inner array holds six numbers. PIPE_SHORT has
     * a single row whose fourth value is 16. PIPE_LONG's single row has 32 in that position and is
     * built as LongIndustrialPipeBlock. Multi-part pipes such as elbow, tee and cross carry two
     * rows. How the numbers are used is up to the pipe block classes.
     */
    public static final RegistryObject<Block> PIPE_SHORT = registerBlock("pipe_short", () -> new IndustrialPipeBlock(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283906_).m_60913_(5.0f, 6.0f).m_60918_(metalStepFallSound()).m_60955_(), new double[][]{{0, 4, 4, 16, 12, 12}}));
    public static final RegistryObject<Block> PIPE_LONG = registerBlock("pipe_long", () -> new LongIndustrialPipeBlock(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283906_).m_60913_(5.0f, 6.0f).m_60918_(metalStepFallSound()).m_60955_(), new double[][]{{0, 4, 4, 32, 12, 12}}));
    /**
     * Elbow, tee, cross, valve and support each pass two rows. The first row is shared in shape
     * with the straight pipe, except for the elbow, whose first row ends at 12 instead of 16.
     */
    public static final RegistryObject<Block> PIPE_ELBOW = registerBlock("pipe_elbow", () -> new IndustrialPipeBlock(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283906_).m_60913_(5.0f, 6.0f).m_60918_(metalStepFallSound()).m_60955_(), new double[][]{{0, 4, 4, 12, 12, 12}, {4, 4, 12, 12, 12, 16}}));
    public static final RegistryObject<Block> PIPE_TEE = registerBlock("pipe_tee", () -> new IndustrialPipeBlock(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283906_).m_60913_(5.0f, 6.0f).m_60918_(metalStepFallSound()).m_60955_(), new double[][]{{0, 4, 4, 16, 12, 12}, {4, 4, 12, 12, 12, 16}}));
    public static final RegistryObject<Block> PIPE_CROSS = registerBlock("pipe_cross", () -> new IndustrialPipeBlock(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283906_).m_60913_(5.0f, 6.0f).m_60918_(metalStepFallSound()).m_60955_(), new double[][]{{0, 4, 4, 16, 12, 12}, {4, 4, 0, 12, 12, 16}}));
    public static final RegistryObject<Block> PIPE_VALVE = registerBlock("pipe_valve", () -> new IndustrialPipeBlock(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283906_).m_60913_(5.0f, 6.0f).m_60918_(metalStepFallSound()).m_60955_(), new double[][]{{0, 4, 4, 16, 12, 12}, {6, 12, 6, 10, 16, 10}}));
    /**
     * PIPE_CAP's name also starts with "pipe_". registerBlock tests the two cap names before the
     * "pipe_" prefix, so this block and PIPE_DARK_CAP get PipeCapBlockItem rather than
     * GeoModelBlockItem.
     */
    public static final RegistryObject<Block> PIPE_CAP = registerBlock("pipe_cap", () -> new IndustrialPipeBlock(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283906_).m_60913_(5.0f, 6.0f).m_60918_(metalStepFallSound()).m_60955_(), new double[][]{{6, 3, 3, 10, 13, 13}}));
    public static final RegistryObject<Block> PIPE_SUPPORT = registerBlock("pipe_support", () -> new IndustrialPipeBlock(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283906_).m_60913_(5.0f, 6.0f).m_60918_(metalStepFallSound()).m_60955_(), new double[][]{{0, 4, 4, 16, 12, 12}, {6, 0, 6, 10, 4, 10}}));
    public static final RegistryObject<Block> PIPE_BROKEN = registerBlock("pipe_broken", () -> new IndustrialPipeBlock(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283906_).m_60913_(5.0f, 6.0f).m_60918_(metalStepFallSound()).m_60955_(), new double[][]{{0, 4, 4, 10, 12, 12}}));
    /**
     * Each dark pipe passes the already built light pipe from the matching field through get().
     * That call only works because the light entry was added to BLOCKS earlier and Forge registers
     * entries in the order they were added. Moving a dark field above its light counterpart would
     * make get() fail when the dark supplier runs.
     */
    public static final RegistryObject<Block> PIPE_DARK_SHORT = registerBlock("pipe_dark_short", () -> new IndustrialPipeBlock(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283906_).m_60913_(5.0f, 6.0f).m_60918_(metalStepFallSound()).m_60955_(), (IndustrialPipeBlock) PIPE_SHORT.get()));
    /**
     * The block held by PIPE_LONG is a LongIndustrialPipeBlock but is cast to IndustrialPipeBlock
     * here. The cast only succeeds if that class is an IndustrialPipeBlock; otherwise the supplier
     * throws ClassCastException during registration.
     */
    public static final RegistryObject<Block> PIPE_DARK_LONG = registerBlock("pipe_dark_long", () -> new LongIndustrialPipeBlock(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283906_).m_60913_(5.0f, 6.0f).m_60918_(metalStepFallSound()).m_60955_(), (IndustrialPipeBlock) PIPE_LONG.get()));
    public static final RegistryObject<Block> PIPE_DARK_ELBOW = registerBlock("pipe_dark_elbow", () -> new IndustrialPipeBlock(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283906_).m_60913_(5.0f, 6.0f).m_60918_(metalStepFallSound()).m_60955_(), (IndustrialPipeBlock) PIPE_ELBOW.get()));
    public static final RegistryObject<Block> PIPE_DARK_TEE = registerBlock("pipe_dark_tee", () -> new IndustrialPipeBlock(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283906_).m_60913_(5.0f, 6.0f).m_60918_(metalStepFallSound()).m_60955_(), (IndustrialPipeBlock) PIPE_TEE.get()));
    public static final RegistryObject<Block> PIPE_DARK_CROSS = registerBlock("pipe_dark_cross", () -> new IndustrialPipeBlock(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283906_).m_60913_(5.0f, 6.0f).m_60918_(metalStepFallSound()).m_60955_(), (IndustrialPipeBlock) PIPE_CROSS.get()));
    public static final RegistryObject<Block> PIPE_DARK_VALVE = registerBlock("pipe_dark_valve", () -> new IndustrialPipeBlock(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283906_).m_60913_(5.0f, 6.0f).m_60918_(metalStepFallSound()).m_60955_(), (IndustrialPipeBlock) PIPE_VALVE.get()));
    /**
     * The dark cap is one of the two names registerBlock maps to PipeCapBlockItem. Every other
     * dark pipe gets GeoModelBlockItem through the "pipe_" prefix, for example "pipe_dark_tee"
     * fails both cap checks and then matches startsWith("pipe_").
     */
    public static final RegistryObject<Block> PIPE_DARK_CAP = registerBlock("pipe_dark_cap", () -> new IndustrialPipeBlock(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283906_).m_60913_(5.0f, 6.0f).m_60918_(metalStepFallSound()).m_60955_(), (IndustrialPipeBlock) PIPE_CAP.get()));
    public static final RegistryObject<Block> PIPE_DARK_SUPPORT = registerBlock("pipe_dark_support", () -> new IndustrialPipeBlock(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283906_).m_60913_(5.0f, 6.0f).m_60918_(metalStepFallSound()).m_60955_(), (IndustrialPipeBlock) PIPE_SUPPORT.get()));
    public static final RegistryObject<Block> PIPE_DARK_BROKEN = registerBlock("pipe_dark_broken", () -> new IndustrialPipeBlock(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283906_).m_60913_(5.0f, 6.0f).m_60918_(metalStepFallSound()).m_60955_(), (IndustrialPipeBlock) PIPE_BROKEN.get()));
    /**
     * The name "iron_wall" is matched exactly in registerBlock, so its item is a
     * GeoModelBlockItem. It uses the same metal properties and m_60955_() call as the pipes.
     */
    public static final RegistryObject<Block> IRON_WALL = registerBlock("iron_wall", () -> new IronWallBlock(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283906_).m_60913_(5.0f, 6.0f).m_60918_(metalStepFallSound()).m_60955_()));
    /**
     * Lumen blocks are HorizontalFacingBlock with stone properties plus an m_60953_ constant that
     * ignores the state. The constant is 3 for lumen, 1, 2, 4, 6, 9, 10, 11 and 12, 6 for lumen_3,
     * 5 and 7, and 10 for lumen_8, 13 and 14.
     */
    public static final RegistryObject<Block> LUMEN = registerBlock("lumen", () -> new HorizontalFacingBlock(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283947_).m_60913_(1.5f, 6).m_60918_(SoundType.f_56742_).m_60953_(state -> 3)));
    public static final RegistryObject<Block> LUMEN_1 = registerBlock("lumen_1", () -> new HorizontalFacingBlock(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283947_).m_60913_(1.5f, 6).m_60918_(SoundType.f_56742_).m_60953_(state -> 3)));
    public static final RegistryObject<Block> LUMEN_2 = registerBlock("lumen_2", () -> new HorizontalFacingBlock(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283947_).m_60913_(1.5f, 6).m_60918_(SoundType.f_56742_).m_60953_(state -> 3)));
    public static final RegistryObject<Block> LUMEN_3 = registerBlock("lumen_3", () -> new HorizontalFacingBlock(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283947_).m_60913_(1.5f, 6).m_60918_(SoundType.f_56742_).m_60953_(state -> 6)));
    public static final RegistryObject<Block> LUMEN_4 = registerBlock("lumen_4", () -> new HorizontalFacingBlock(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283947_).m_60913_(1.5f, 6).m_60918_(SoundType.f_56742_).m_60953_(state -> 3)));
    public static final RegistryObject<Block> LUMEN_5 = registerBlock("lumen_5", () -> new HorizontalFacingBlock(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283947_).m_60913_(1.5f, 6).m_60918_(SoundType.f_56742_).m_60953_(state -> 6)));
    public static final RegistryObject<Block> LUMEN_6 = registerBlock("lumen_6", () -> new HorizontalFacingBlock(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283947_).m_60913_(1.5f, 6).m_60918_(SoundType.f_56742_).m_60953_(state -> 3)));
    public static final RegistryObject<Block> LUMEN_7 = registerBlock("lumen_7", () -> new HorizontalFacingBlock(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283947_).m_60913_(1.5f, 6).m_60918_(SoundType.f_56742_).m_60953_(state -> 6)));
    public static final RegistryObject<Block> LUMEN_8 = registerBlock("lumen_8", () -> new HorizontalFacingBlock(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283947_).m_60913_(1.5f, 6).m_60918_(SoundType.f_56742_).m_60953_(state -> 10)));
    public static final RegistryObject<Block> LUMEN_9 = registerBlock("lumen_9", () -> new HorizontalFacingBlock(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283947_).m_60913_(1.5f, 6).m_60918_(SoundType.f_56742_).m_60953_(state -> 3)));
    public static final RegistryObject<Block> LUMEN_10 = registerBlock("lumen_10", () -> new HorizontalFacingBlock(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283947_).m_60913_(1.5f, 6).m_60918_(SoundType.f_56742_).m_60953_(state -> 3)));
    public static final RegistryObject<Block> LUMEN_11 = registerBlock("lumen_11", () -> new HorizontalFacingBlock(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283947_).m_60913_(1.5f, 6).m_60918_(SoundType.f_56742_).m_60953_(state -> 3)));
    public static final RegistryObject<Block> LUMEN_12 = registerBlock("lumen_12", () -> new HorizontalFacingBlock(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283947_).m_60913_(1.5f, 6).m_60918_(SoundType.f_56742_).m_60953_(state -> 3)));
    public static final RegistryObject<Block> LUMEN_13 = registerBlock("lumen_13", () -> new HorizontalFacingBlock(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283947_).m_60913_(1.5f, 6).m_60918_(SoundType.f_56742_).m_60953_(state -> 10)));
    public static final RegistryObject<Block> LUMEN_14 = registerBlock("lumen_14", () -> new HorizontalFacingBlock(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283947_).m_60913_(1.5f, 6).m_60918_(SoundType.f_56742_).m_60953_(state -> 10)));
    /**
     * The seven LUMEN_PANEL entries use the same chain as the LUMEN blocks but with no m_60953_
     * call, so they keep whatever value the Properties default supplies.
     */
    public static final RegistryObject<Block> LUMEN_PANEL_1 = registerBlock("lumen_panel_1", () -> new HorizontalFacingBlock(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283947_).m_60913_(1.5f, 6).m_60918_(SoundType.f_56742_)));
    public static final RegistryObject<Block> LUMEN_PANEL_2 = registerBlock("lumen_panel_2", () -> new HorizontalFacingBlock(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283947_).m_60913_(1.5f, 6).m_60918_(SoundType.f_56742_)));
    public static final RegistryObject<Block> LUMEN_PANEL_3 = registerBlock("lumen_panel_3", () -> new HorizontalFacingBlock(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283947_).m_60913_(1.5f, 6).m_60918_(SoundType.f_56742_)));
    public static final RegistryObject<Block> LUMEN_PANEL_4 = registerBlock("lumen_panel_4", () -> new HorizontalFacingBlock(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283947_).m_60913_(1.5f, 6).m_60918_(SoundType.f_56742_)));
    public static final RegistryObject<Block> LUMEN_PANEL_5 = registerBlock("lumen_panel_5", () -> new HorizontalFacingBlock(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283947_).m_60913_(1.5f, 6).m_60918_(SoundType.f_56742_)));
    public static final RegistryObject<Block> LUMEN_PANEL_6 = registerBlock("lumen_panel_6", () -> new HorizontalFacingBlock(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283947_).m_60913_(1.5f, 6).m_60918_(SoundType.f_56742_)));
    public static final RegistryObject<Block> LUMEN_PANEL_7 = registerBlock("lumen_panel_7", () -> new HorizontalFacingBlock(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283947_).m_60913_(1.5f, 6).m_60918_(SoundType.f_56742_)));
    /**
     * Built from properties copied from Blocks.f_152475_, then given the constant 5 through
     * m_60953_ and SoundType.f_56743_. That is the same SoundType whose accessors feed the shared
     * metal sound slots above.
     */
    public static final RegistryObject<Block> GLOW_LINE = registerBlock("glow_line", () -> new GlowLineBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_152475_).m_60953_(state -> 5).m_60918_(SoundType.f_56743_)));
    /**
     * Metal map color and metalStepFallSound like the other metal blocks, but m_60913_ receives
     * 2.0f instead of 5.0f as its first value. Its item is a plain BlockItem.
     */
    public static final RegistryObject<Block> NEON_SIGN = registerBlock("neon_sign", () -> new NeonSignBlock(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283906_).m_60913_(2.0f, 6.0f).m_60918_(metalStepFallSound()).m_60955_()));

    /**
     * These four items are registered straight into ITEMS rather than through registerBlock, so no
     * block exists for any of them. Their fields hold the only references this class keeps to
     * them.
     */
    public static final RegistryObject<Item> G3_TAB_ICON = ITEMS.register("g3_tab_icon", () -> new Item(new Item.Properties()));
    /**
     * The wrench's Properties pass 1 to m_41487_. The two applicators below pass the same value
     * and also add m_41503_(500).
     */
    public static final RegistryObject<Item> WRENCH = ITEMS.register("wrench", () -> new WrenchItem(new Item.Properties().m_41487_(1)));
    /**
     * CrackApplicatorItem and MossApplicatorItem get identical Properties. Any difference in
     * behaviour between them comes from their own classes.
     */
    public static final RegistryObject<Item> CRACK_APPLICATOR = ITEMS.register("crack_applicator", () -> new CrackApplicatorItem(new Item.Properties().m_41487_(1).m_41503_(500)));
    public static final RegistryObject<Item> MOSS_APPLICATOR = ITEMS.register("moss_applicator", () -> new MossApplicatorItem(new Item.Properties().m_41487_(1).m_41503_(500)));

    /**
     * Private so the class cannot be instantiated; all access goes through the static fields and
     * methods.
     */
    private ModBlocks() {
    }

    /**
     * Adds the block supplier to BLOCKS and, for every name except "metal_barrel", an item
     * supplier to ITEMS under the same name. It returns only the block handle. The item class is
     * chosen from the name inside the item supplier, so the choice is made when Forge fills the
     * item registry, not when this method runs.
     */
    private static RegistryObject<Block> registerBlock(String name, Supplier<Block> blockSupplier) {
        // BLOCKS.register returns a handle right away. The supplier is stored, not called, so the
        // block object does not exist yet when the field is assigned.
        RegistryObject<Block> block = BLOCKS.register(name, blockSupplier);
        // This exact-name exclusion pairs with the static block under METAL_BARREL, which supplies
        // that block's only item.
        if (!"metal_barrel".equals(name)) {
            // The item supplier picks the class in this order. "pipe_cap" or "pipe_dark_cap" gives
            // PipeCapBlockItem. Otherwise the three steel stair and plate names, any name
            // beginning "pipe_", or "iron_wall" give GeoModelBlockItem. Everything else gets a
            // plain BlockItem. So "pipe_valve" gives GeoModelBlockItem, "pipe_dark_cap" gives
            // PipeCapBlockItem, and "road" gives BlockItem. block.get() here relies on the block
            // registry being filled first.
            ITEMS.register(name, () -> "pipe_cap".equals(name) || "pipe_dark_cap".equals(name)
                    ? new PipeCapBlockItem(block.get(), new Item.Properties())
                    : "steel_stair_1".equals(name) || "steel_plate_down".equals(name) || "steel_plate_up".equals(name)
                    || name.startsWith("pipe_") || "iron_wall".equals(name)
                    ? new GeoModelBlockItem(block.get(), new Item.Properties())
                    : new BlockItem(block.get(), new Item.Properties()));
        }
        // Only the block handle is returned. The item handle created above is not kept in a field,
        // so other code reaches those items through the item registry or through block lookups.
        return block;
    }

    /**
     * Must be called with the mod's event bus during mod construction. Until both
     * DeferredRegisters are attached, none of the suppliers in this class ever run, and get() on
     * any RegistryObject here fails.
     */
    public static void register(IEventBus modBus) {
        // Attaches BLOCKS so that its entries are created, in the order they were added, when
        // Forge builds the block registry.
        BLOCKS.register(modBus);
        // Attaches ITEMS. The relative order of these two calls does not decide which registry
        // fills first, because Forge populates blocks before items regardless, which is what the
        // item suppliers' block.get() calls depend on.
        ITEMS.register(modBus);
    }
}
