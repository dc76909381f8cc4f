// Stand-in for Minecraft 1.20.1 — not the game's code; written from the mod's calls.
package net.minecraft.world.level.block;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.core.BlockPos;

/** The game's own blocks the mod and the stand-in use, registered under minecraft ids at class init. */
public final class Blocks {
    /**
     * Registers simple copies of a few of the game's blocks under minecraft ids when the class
     * loads.
     */
    private Blocks() {
    }

    /** air */
    public static final Block f_50016_ = register("air", new Block(BlockBehaviour.Properties.m_284310_().m_60910_().m_280170_().m_222994_()) {
        @Override
        public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) { return Shapes.m_83040_(); }
    });
    /** stone */
    public static final Block f_50069_ = register("stone", new Block(BlockBehaviour.Properties.m_284310_().m_60918_(SoundType.f_56742_)));
    /** water (a still source) */
    public static final Block f_49990_ = register("water", new Block(BlockBehaviour.Properties.m_284310_().m_60910_().m_280170_()) {
        @Override
        public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) { return Shapes.m_83040_(); }

        // The game's water is a liquid block whose fluid follows its level property. Here water is
        // a plain block with no such property, so its fluid is always a still source.
        @Override
        public FluidState m_5888_(BlockState state) { return Fluids.f_76193_.m_76068_(false); }
    });
    /** ladder */
    public static final Block f_50155_ = register("ladder", new LadderBlock(BlockBehaviour.Properties.m_284310_().m_60918_(SoundType.f_56736_).m_60955_()));
    /** iron bars */
    public static final Block f_50185_ = register("iron_bars", new IronBarsBlock(BlockBehaviour.Properties.m_284310_().m_60918_(SoundType.f_56743_).m_60955_()));
    /** stonecutter */
    public static final Block f_50679_ = register("stonecutter", new StonecutterBlock(BlockBehaviour.Properties.m_284310_().m_60918_(SoundType.f_56742_)));
    /** glow lichen */
    public static final Block f_152475_ = register("glow_lichen", new MultifaceBlock(BlockBehaviour.Properties.m_284310_().m_280170_().m_60910_()) {
        private final MultifaceSpreader spreader = new MultifaceSpreader(this);

        @Override
        public MultifaceSpreader m_213612_() { return spreader; }
    });

    private static Block register(String name, Block block) {
        return BuiltInRegistries.f_256975_.register(new ResourceLocation("minecraft", name), block);
    }
}
