/*
 * Implements a two-block-tall wall whose lower and upper halves are kept in step. Rows of matching
 * walls alternate between a shape with a column post and one without. A stored COLUMN value
 * decides this when present. A 0 value falls back to counting lower halves with the same facing in
 * one fixed direction along the row. Placement takes the opposite of the first matching neighbour,
 * and both placement and breaking first store a value in every unstored block of the row, so
 * adding or removing one wall does not shift its neighbours' posts.
 */
package hu.dordadex.block;

import hu.dordadex.blockentity.GeoModelBlockEntity;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.DoubleBlockHalf;
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

/**
 * Two-block-tall iron wall whose model is drawn by the lower half's block
 * entity. Blocks in a row alternate column posts; the layout is stored in
 * {@link #COLUMN} once decided.
 */
public class IronWallBlock extends HorizontalFacingBlock implements EntityBlock {

    /** Which half of the wall this block is. */
    public static final EnumProperty<DoubleBlockHalf> HALF = BlockStateProperties.f_61401_;

    /**
     * Column layout: 0 = not stored yet (computed from the row),
     * 1 = shows a column post, 2 = no column post.
     */
    public static final IntegerProperty COLUMN = IntegerProperty.m_61631_("column", 0, 2);

    /** Wall facing north or south: the body spans X, plus the column post. */
    private static final VoxelShape NORTH_SOUTH =
            Shapes.m_83110_(m_49796_(0, 0, 6, 16, 16, 10),
                    m_49796_(5, 0, 4.5, 11, 16, 11.5));
    /** East-west wall: the same, rotated 90° on Y. */
    private static final VoxelShape EAST_WEST =
            Shapes.m_83110_(m_49796_(6, 0, 0, 10, 16, 16),
                    m_49796_(4.5, 0, 5, 11.5, 16, 11));
    /** Wall body alone, for blocks without a column post. */
    private static final VoxelShape WALL_NORTH_SOUTH =
            m_49796_(0, 0, 6, 16, 16, 10);
    private static final VoxelShape WALL_EAST_WEST =
            m_49796_(6, 0, 0, 10, 16, 16);

    public IronWallBlock(BlockBehaviour.Properties properties) {
        super(properties);
        // New states start as LOWER with COLUMN 0, so their layout is computed on demand until
        // m_5573_ or freezeLegacyRow stores it.
        m_49959_(m_49966_().m_61124_(HALF, DoubleBlockHalf.LOWER)
                .m_61124_(COLUMN, 0));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        super.m_7926_(builder);
        builder.m_61104_(HALF, COLUMN);
    }

    @Override
    public BlockState m_5573_(BlockPlaceContext context) {
        BlockPos pos = context.m_8083_();
        Level level = context.m_43725_();
        // Only place where the upper half fits below the build limit and its
        // space is replaceable.
        if (pos.m_123342_() >= level.m_151558_() - 1
                || !level.m_8055_(pos.m_7494_()).m_60629_(context)) {
            return null;
        }
        BlockState state = super.m_5573_(context);
        // Alternate with the first matching neighbour in the row.
        Direction axis = rowDirection(state);
        // The rowDirection side is checked first, then the opposite side, and only the first
        // matching neighbour decides. A neighbour that shows a post gives this block 2; one
        // without a post gives 1.
        for (Direction side : new Direction[]{axis, axis.m_122424_()}) {
            BlockPos neighborPos = pos.m_121945_(side);
            if (matchesWall(level, neighborPos, state)) {
                boolean neighborColumn = showsColumn(level, neighborPos,
                        level.m_8055_(neighborPos));
                return state.m_61124_(COLUMN, neighborColumn ? 2 : 1);
            }
        }
        return state.m_61124_(COLUMN, 1); // A lone block
    }

    @Override
    public void m_6402_(Level level, BlockPos pos, BlockState state,
                        LivingEntity placer, ItemStack stack) {
        // Freeze the existing row's layout without counting the new block,
        // then place the upper half.
        freezeLegacyRow(level, pos, state, pos);
        // The upper half copies the whole state, including the COLUMN just chosen, so both halves
        // report the same layout.
        level.m_7731_(pos.m_7494_(),
                state.m_61124_(HALF, DoubleBlockHalf.UPPER), 3);
    }

    @Override
    public BlockState m_7417_(BlockState state, Direction direction, BlockState neighborState,
                              LevelAccessor level, BlockPos pos, BlockPos neighborPos) {
        Direction counterpart = state.m_61143_(HALF) == DoubleBlockHalf.LOWER
                ? Direction.UP : Direction.DOWN;
        if (direction == counterpart) {
            // Keep this half only while the other half is still there; take
            // over its facing.
            return neighborState.m_60713_(this)
                    && neighborState.m_61143_(HALF) != state.m_61143_(HALF)
                    ? state.m_61124_(f_54117_, neighborState.m_61143_(f_54117_))
                    : Blocks.f_50016_.m_49966_();
        }
        return super.m_7417_(state, direction, neighborState, level, pos, neighborPos);
    }

    @Override
    public void m_5707_(Level level, BlockPos pos, BlockState state, Player player) {
        // Row logic always works from the lower half, so an upper half is mapped to the block
        // below it.
        BlockPos mainPos = state.m_61143_(HALF) == DoubleBlockHalf.UPPER ? pos.m_7495_() : pos;
        // Freeze the row's remaining layout before this block is removed.
        freezeLegacyRow(level, mainPos, state, null);
        // Applies only when the upper half is broken and level.f_46443_ is false; the lower half
        // is then cleared directly.
        if (!level.f_46443_ && state.m_61143_(HALF) == DoubleBlockHalf.UPPER) {
            BlockPos below = pos.m_7495_();
            BlockState belowState = level.m_8055_(below);
            if (belowState.m_60713_(this) && belowState.m_61143_(HALF)
                    == DoubleBlockHalf.LOWER) {
                // Drops for the lower half come from Block.m_49881_ only when both player checks
                // pass; the lower half is cleared in either case.
                if (!player.m_7500_() && player.m_36298_(belowState)) {
                    Block.m_49881_(belowState, level, below,
                            level.m_7702_(below), player, player.m_21205_());
                }
                level.m_7731_(below,
                        Blocks.f_50016_.m_49966_(),
                        35);
            }
        }
        super.m_5707_(level, pos, state, player);
    }

    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        // Only the lower half renders the model.
        return state.m_61143_(HALF) == DoubleBlockHalf.LOWER
                ? new GeoModelBlockEntity(pos, state) : null;
    }

    @Override
    public RenderShape m_7514_(BlockState state) {
        return RenderShape.INVISIBLE;
    }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter world, BlockPos pos,
                              CollisionContext context) {
        // The column post is part of the shape only where the row shows one.
        if (!showsColumn(world, pos, state)) {
            return state.m_61143_(f_54117_).m_122434_() == Direction.Axis.X
                    ? WALL_EAST_WEST : WALL_NORTH_SOUTH;
        }
        return state.m_61143_(f_54117_).m_122434_() == Direction.Axis.X
                ? EAST_WEST : NORTH_SOUTH;
    }

    /** Whether this wall block shows a column post. */
    public static boolean showsColumn(BlockGetter level, BlockPos pos, BlockState state) {
        // Counts every wall in the row; only freezeLegacyRow uses the overload that leaves one
        // position out.
        return showsColumn(level, pos, state, null);
    }

    /**
     * Uses the stored COLUMN value if there is one; otherwise counts the
     * matching blocks preceding this one in the row, stopping at
     * {@code excluded}.
     */
    private static boolean showsColumn(BlockGetter level, BlockPos pos, BlockState state,
                                       BlockPos excluded) {
        // A stored value always wins: 1 means a post is shown, 2 means none.
        if (state.m_61143_(COLUMN) != 0) {
            return state.m_61143_(COLUMN) == 1;
        }
        // Counting starts from the lower half, so both halves of one wall give the same answer.
        BlockPos origin = state.m_61143_(HALF) == DoubleBlockHalf.UPPER
                ? pos.m_7495_() : pos;
        Direction axis = rowDirection(state);
        int blocks = 0;
        // Walks in rowDirection counting consecutive matching lower halves. The walk stops at the
        // first gap, unloaded position or excluded position.
        BlockPos.MutableBlockPos cursor = origin.m_122032_().m_122173_(axis);
        while (!cursor.equals(excluded) && matchesWall(level, cursor, state)) {
            blocks++;
            cursor.m_122173_(axis);
        }
        BlockPos outward = origin.m_121945_(axis.m_122424_());
        // An even number of preceding walls shows a post and an odd number does not, so posts
        // alternate along the row. The one exception is a count of 1 with no match on the far side
        // (or that side excluded). Traced: in a row A,B the counts are 0 and 1 with nothing after
        // B, so both show posts. In A,B,C the counts are 0, 1, 2 and C follows B, so A and C show
        // posts while B does not.
        return (blocks & 1) == 0
                || blocks == 1 && (outward.equals(excluded)
                        || !matchesWall(level, outward, state));
    }

    /** Direction toward the preceding block in the wall's row. */
    private static Direction rowDirection(BlockState state) {
        // Walls whose facing lies on the Z axis run along X, so their preceding neighbour is WEST;
        // walls facing along X run along Z and look NORTH. The row is therefore perpendicular to
        // the facing.
        return state.m_61143_(f_54117_).m_122434_() == Direction.Axis.Z
                ? Direction.WEST : Direction.NORTH;
    }

    /**
     * Writes explicit COLUMN values to every unstored block of the row on
     * both sides of {@code mainPos}, and to their upper halves.
     * {@code excluded} marks a block that must not be counted.
     */
    private static void freezeLegacyRow(Level level, BlockPos mainPos,
                                        BlockState state, BlockPos excluded) {
        // Does nothing when level.f_46443_ is true; blocks there stay unstored.
        if (level.f_46443_) return;
        // Collect first, so that writing states does not change the scan.
        Map<BlockPos, Integer> unfrozen = new LinkedHashMap<>();
        Direction axis = rowDirection(state);
        for (Direction side : new Direction[]{axis, axis.m_122424_()}) {
            BlockPos.MutableBlockPos cursor = mainPos.m_122032_().m_122173_(side);
            while (matchesWall(level, cursor, state)) {
                BlockState neighbor = level.m_8055_(cursor);
                // Blocks that already hold 1 or 2 are skipped, but the walk continues past them,
                // so the whole contiguous run on each side is covered.
                if (neighbor.m_61143_(COLUMN) == 0) {
                    // The cursor keeps moving, so the key comes from m_7949_ rather than the
                    // cursor itself. The value is computed against the still-unchanged world,
                    // leaving excluded out of every count.
                    unfrozen.put(cursor.m_7949_(),
                            showsColumn(level, cursor, neighbor, excluded) ? 1 : 2);
                }
                cursor.m_122173_(side);
            }
        }
        unfrozen.forEach((pos, value) -> {
            // Each write re-reads the current state and changes only COLUMN, applied in scan
            // order.
            level.m_7731_(pos, level.m_8055_(pos).m_61124_(COLUMN, value),
                    2);
            BlockState upper = level.m_8055_(pos.m_7494_());
            // The upper half is updated only when it is this block's UPPER half, so both halves
            // end with the same COLUMN.
            if (upper.m_60713_(state.m_60734_())
                    && upper.m_61143_(HALF) == DoubleBlockHalf.UPPER) {
                level.m_7731_(pos.m_7494_(), upper.m_61124_(COLUMN, value),
                        2);
            }
        });
    }

    /** A lower half of the same wall with the same facing; unloaded positions never match. */
    private static boolean matchesWall(BlockGetter level, BlockPos neighborPos,
                                       BlockState state) {
        // For getters that are not a LevelReader, the loaded check is skipped.
        if (level instanceof LevelReader reader
                && !reader.m_46805_(neighborPos)) {
            return false;
        }
        BlockState neighbor = level.m_8055_(neighborPos);
        // A match needs the same block, the lower half and the same facing, so a wall turned the
        // opposite way on the same axis ends the row.
        return neighbor.m_60713_(state.m_60734_())
                && neighbor.m_61143_(HALF) == DoubleBlockHalf.LOWER
                && neighbor.m_61143_(f_54117_) == state.m_61143_(f_54117_);
    }
}
