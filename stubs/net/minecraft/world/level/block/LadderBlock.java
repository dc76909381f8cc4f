// Stand-in for Minecraft 1.20.1 — not the game's code; written from the mod's calls.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

/** A ladder on the sturdy side of the block behind it, facing away from it; it may hold water. */
public class LadderBlock extends Block implements SimpleWaterloggedBlock {
    /**
     * The game's ladder chooses its facing from the nearest looking directions and updates water
     * when waterlogged; this stub does neither, as noted below.
     */
    public LadderBlock(BlockBehaviour.Properties properties) {
        super(properties);
        m_49959_(m_49966_().m_61124_(HorizontalDirectionalBlock.f_54117_, Direction.NORTH).m_61124_(BlockStateProperties.f_61362_, false));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(HorizontalDirectionalBlock.f_54117_, BlockStateProperties.f_61362_);
    }

    @Override
    public boolean m_7898_(BlockState state, LevelReader level, BlockPos pos) {
        Direction facing = state.m_61143_(HorizontalDirectionalBlock.f_54117_);
        BlockPos support = pos.m_121945_(facing.m_122424_());
        return level.m_8055_(support).m_60783_(level, support, facing);
    }

    @Override
    public BlockState m_5573_(BlockPlaceContext context) {
        Direction face = context.m_43719_();
        // The game tries each horizontal looking direction, so clicking the top or bottom of a
        // block can still place a ladder. Here only the clicked side counts, so such clicks give
        // null.
        if (face.m_122434_().m_122478_()) return null;
        BlockState state = m_49966_().m_61124_(HorizontalDirectionalBlock.f_54117_, face)
                .m_61124_(BlockStateProperties.f_61362_, context.m_43725_().m_6425_(context.m_8083_()).m_76152_() == Fluids.f_76193_);
        return state.m_60710_(context.m_43725_(), context.m_8083_()) ? state : null;
    }

    @Override
    public BlockState m_7417_(BlockState state, Direction direction, BlockState neighbor, LevelAccessor level, BlockPos pos, BlockPos neighborPos) {
        // Unlike the game, a waterlogged ladder schedules no water tick here.
        if (direction == state.m_61143_(HorizontalDirectionalBlock.f_54117_).m_122424_() && !state.m_60710_(level, pos)) return Blocks.f_50016_.m_49966_();
        return state;
    }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return switch (state.m_61143_(HorizontalDirectionalBlock.f_54117_)) {
            case SOUTH -> m_49796_(0, 0, 0, 16, 16, 3);
            case WEST -> m_49796_(13, 0, 0, 16, 16, 16);
            case EAST -> m_49796_(0, 0, 0, 3, 16, 16);
            default -> m_49796_(0, 0, 13, 16, 16, 16);
        };
    }

    @Override
    public FluidState m_5888_(BlockState state) {
        return state.m_61143_(BlockStateProperties.f_61362_) ? Fluids.f_76193_.m_76068_(false) : super.m_5888_(state);
    }

    @Override
    public BlockState m_6843_(BlockState state, Rotation rotation) {
        return state.m_61124_(HorizontalDirectionalBlock.f_54117_, rotation.m_55954_(state.m_61143_(HorizontalDirectionalBlock.f_54117_)));
    }
}
