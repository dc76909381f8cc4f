// Stand-in for Minecraft 1.20.1 — not the game's code; written from the mod's calls.
package net.minecraft.world.level.block;

import java.util.EnumMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

/** A thin layer on any of the six faces of its cell, each face lying on a sturdy neighbour. */
public abstract class MultifaceBlock extends Block {
    /**
     * Unlike the game's multiface block, placement never sets a waterlogged flag, even in water,
     * because no waterloggable case is handled.
     */
    static final Map<Direction, BooleanProperty> FACES = new EnumMap<>(Direction.class);

    static {
        for (Direction d : Direction.values()) FACES.put(d, BooleanProperty.m_61465_(d.m_7912_()));
    }

    protected MultifaceBlock(BlockBehaviour.Properties properties) {
        super(properties);
        BlockState state = m_49966_();
        for (BooleanProperty face : FACES.values()) state = state.m_61124_(face, false);
        m_49959_(state);
    }

    /** getSpreader */
    public abstract MultifaceSpreader m_213612_();

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(FACES.values().toArray(new BooleanProperty[0]));
    }

    private static boolean canAttach(BlockGetter level, BlockPos pos, Direction face) {
        BlockPos support = pos.m_121945_(face);
        return level.m_8055_(support).m_60783_(level, support, face.m_122424_());
    }

    @Override
    public BlockState m_5573_(BlockPlaceContext context) {
        BlockState existing = context.m_43725_().m_8055_(context.m_8083_());
        BlockState state = existing.m_60713_(this) ? existing : m_49966_();
        for (Direction face : context.m_6232_()) {
            if (!state.m_61143_(FACES.get(face)) && canAttach(context.m_43725_(), context.m_8083_(), face)) {
                return state.m_61124_(FACES.get(face), true);
            }
        }
        return null;
    }

    /** Anything else replaces it; its own item only while a face is free. */
    @Override
    public boolean m_6864_(BlockState state, BlockPlaceContext context) {
        if (!context.m_43722_().m_150930_(m_5456_())) return true;
        return FACES.values().stream().anyMatch(face -> !state.m_61143_(face));
    }

    @Override
    public boolean m_7898_(BlockState state, LevelReader level, BlockPos pos) {
        boolean any = false;
        for (Map.Entry<Direction, BooleanProperty> e : FACES.entrySet()) {
            if (state.m_61143_(e.getValue())) {
                if (!canAttach(level, pos, e.getKey())) return false;
                any = true;
            }
        }
        return any;
    }

    /** A face whose support went away goes; with no face left the block goes. */
    @Override
    public BlockState m_7417_(BlockState state, Direction direction, BlockState neighbor, LevelAccessor level, BlockPos pos, BlockPos neighborPos) {
        if (!state.m_61143_(FACES.get(direction)) || canAttach(level, pos, direction)) return state;
        BlockState without = state.m_61124_(FACES.get(direction), false);
        return FACES.values().stream().anyMatch(without::m_61143_) ? without : Blocks.f_50016_.m_49966_();
    }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        VoxelShape shape = Shapes.m_83040_();
        for (Map.Entry<Direction, BooleanProperty> e : FACES.entrySet()) {
            if (!state.m_61143_(e.getValue())) continue;
            Direction d = e.getKey();
            double[] lo = {0, 0, 0}, hi = {16, 16, 16};
            int axis = d.m_122434_().ordinal();
            if (d.m_122429_() + d.m_122430_() + d.m_122431_() > 0) lo[axis] = 15; else hi[axis] = 1;
            shape = Shapes.m_83110_(shape, m_49796_(lo[0], lo[1], lo[2], hi[0], hi[1], hi[2]));
        }
        return shape;
    }

    @Override
    public BlockState m_6843_(BlockState state, Rotation rotation) { return remap(state, rotation::m_55954_); }

    private BlockState remap(BlockState state, java.util.function.UnaryOperator<Direction> turn) {
        BlockState result = state;
        for (Direction d : Direction.values()) result = result.m_61124_(FACES.get(turn.apply(d)), state.m_61143_(FACES.get(d)));
        return result;
    }
}
