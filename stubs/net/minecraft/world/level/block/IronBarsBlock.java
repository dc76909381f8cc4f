// Stand-in for Minecraft 1.20.1 — not the game's code; written from the mod's calls.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

/** A thin pane joining, on each horizontal side, other bars or a sturdy neighbour face. */
public class IronBarsBlock extends Block {
    /**
     * Iron bars that use four of MultifaceBlock's face flags as their connection sides and, unlike
     * the game's bars, have no waterlogged property.
     */
    private static final Direction[] SIDES = {Direction.NORTH, Direction.EAST, Direction.SOUTH, Direction.WEST};

    public IronBarsBlock(BlockBehaviour.Properties properties) {
        super(properties);
        BlockState state = m_49966_();
        for (Direction side : SIDES) state = state.m_61124_(MultifaceBlock.FACES.get(side), false);
        m_49959_(state);
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        for (Direction side : SIDES) builder.m_61104_(MultifaceBlock.FACES.get(side));
    }

    private static boolean attachesTo(BlockState neighbor, BlockGetter level, BlockPos neighborPos, Direction side) {
        // Unlike the game, walls never count as a join, and no block type is barred from joining
        // through a sturdy face.
        return neighbor.m_60734_() instanceof IronBarsBlock || neighbor.m_60783_(level, neighborPos, side.m_122424_());
    }

    @Override
    public BlockState m_5573_(BlockPlaceContext context) {
        BlockState state = m_49966_();
        for (Direction side : SIDES) {
            BlockPos at = context.m_8083_().m_121945_(side);
            state = state.m_61124_(MultifaceBlock.FACES.get(side), attachesTo(context.m_43725_().m_8055_(at), context.m_43725_(), at, side));
        }
        return state;
    }

    @Override
    public BlockState m_7417_(BlockState state, Direction direction, BlockState neighbor, LevelAccessor level, BlockPos pos, BlockPos neighborPos) {
        if (direction.m_122434_().m_122478_()) return state;
        return state.m_61124_(MultifaceBlock.FACES.get(direction), attachesTo(neighbor, level, neighborPos, direction));
    }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        VoxelShape shape = m_49796_(7, 0, 7, 9, 16, 9);
        if (state.m_61143_(MultifaceBlock.FACES.get(Direction.NORTH))) shape = Shapes.m_83110_(shape, m_49796_(7, 0, 0, 9, 16, 7));
        if (state.m_61143_(MultifaceBlock.FACES.get(Direction.SOUTH))) shape = Shapes.m_83110_(shape, m_49796_(7, 0, 9, 9, 16, 16));
        if (state.m_61143_(MultifaceBlock.FACES.get(Direction.WEST))) shape = Shapes.m_83110_(shape, m_49796_(0, 0, 7, 7, 16, 9));
        if (state.m_61143_(MultifaceBlock.FACES.get(Direction.EAST))) shape = Shapes.m_83110_(shape, m_49796_(9, 0, 7, 16, 16, 9));
        return shape;
    }

    @Override
    public BlockState m_6843_(BlockState state, Rotation rotation) {
        BlockState result = state;
        for (Direction side : SIDES) result = result.m_61124_(MultifaceBlock.FACES.get(rotation.m_55954_(side)), state.m_61143_(MultifaceBlock.FACES.get(side)));
        return result;
    }
}
