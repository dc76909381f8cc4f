/*
 * Implements a pipe that fills two neighbouring cells: a base half and an extension half. The two
 * halves are told apart by the EXTENSION flag and always carry the same FACING. axis(state) gives
 * the fixed direction from base to extension, and every method uses it to find the partner cell.
 * Placement is refused without room for the extension, which is written right after placement or
 * restored later by ensureExtension. Each half turns into Blocks.f_50016_ when its partner stops
 * matching, only the base gets a block entity, and rotateInWorld moves both halves together.
 */
package hu.dordadex.block;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.phys.shapes.BooleanOp;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public class LongIndustrialPipeBlock extends IndustrialPipeBlock {
    /**
     * True only on the second half; both constructors make false the default, so a freshly built
     * state is a base half.
     */
    public static final BooleanProperty EXTENSION = BooleanProperty.m_61465_("extension");

    public LongIndustrialPipeBlock(
            final BlockBehaviour.Properties properties, final double[][] boxes
    ) {
        super(properties, boxes);
        this.m_49959_(this.m_49966_().m_61124_(EXTENSION, false));
    }

    public LongIndustrialPipeBlock(
            final BlockBehaviour.Properties properties, final IndustrialPipeBlock prototype
    ) {
        super(properties, prototype);
        this.m_49959_(this.m_49966_().m_61124_(EXTENSION, false));
    }

    // Direction from the base half towards the extension half.
    public static Direction axis(final BlockState state) {
        // Horizontal facings turn a quarter clockwise seen from above. NORTH falls to the default
        // and gives EAST, EAST gives SOUTH, SOUTH gives WEST and WEST gives NORTH, while UP and
        // DOWN keep their own direction. So a pipe facing NORTH extends into the cell at x + 1.
        return switch (state.m_61143_(FACING)) {
            case SOUTH -> Direction.WEST;
            case WEST -> Direction.NORTH;
            case EAST -> Direction.SOUTH;
            case UP -> Direction.UP;
            case DOWN -> Direction.DOWN;
            default -> Direction.EAST;
        };
    }

    protected void m_7926_(final StateDefinition.Builder<Block, BlockState> builder) {
        super.m_7926_(builder);
        // EXTENSION is added on top of the parent's properties, so both halves share FACING and
        // whatever else the parent defines.
        builder.m_61104_(EXTENSION);
    }

    /**
     * Accepts the parent's placement state only when the cell one step along its axis gives false
     * for m_151570_ and holds a state passing m_60629_ for this same context. Otherwise null is
     * returned, so a base is never placed without room for its extension.
     */
    public BlockState m_5573_(final BlockPlaceContext context) {
        final BlockState state = super.m_5573_(context);
        final BlockPos next = context.m_8083_().m_121945_(axis(state));
        return !context.m_43725_().m_151570_(next)
                && context.m_43725_().m_8055_(next).m_60629_(context)
                ? state
                : null;
    }

    public void m_6402_(
            final Level level, final BlockPos pos, final BlockState state,
            final LivingEntity placer, final ItemStack stack
    ) {
        // The extension is written without further checks, relying on m_5573_ having cleared the
        // cell; the copied state keeps the base's FACING, so the two halves pass each other's
        // partner test in m_7417_.
        level.m_7731_(pos.m_121945_(axis(state)), state.m_61124_(EXTENSION, true), 3);
    }

    /**
     * Recreates a missing extension next to a base half. Nothing happens for an extension state,
     * when next gives true for m_151570_, or when the state there fails m_247087_, so an occupied
     * cell is never overwritten.
     */
    public void ensureExtension(
            final Level level, final BlockPos pos, final BlockState state
    ) {
        final BlockPos next = pos.m_121945_(axis(state));
        if (!state.m_61143_(EXTENSION)
                && !level.m_151570_(next)
                && level.m_8055_(next).m_247087_()) {
            level.m_7731_(next, state.m_61124_(EXTENSION, true), 3);
        }
    }

    public BlockState m_7417_(
            final BlockState state, final Direction direction,
            final BlockState neighbor, final LevelAccessor level,
            final BlockPos pos, final BlockPos neighborPos
    ) {
        // The partner lies along the axis for the base and against it for the extension; e.g. for
        // a NORTH pipe, the base at x looks east to x + 1 and the extension at x + 1 looks west to
        // x.
        final Direction partner = state.m_61143_(EXTENSION)
                ? axis(state).m_122424_()
                : axis(state);
        // Only updates from the partner's side matter: if that cell is not this block, holds the
        // same kind of half, or faces differently, this half replaces itself with the default
        // state of Blocks.f_50016_.
        if (direction == partner
                && (!neighbor.m_60713_(this)
                || neighbor.m_61143_(EXTENSION) == state.m_61143_(EXTENSION)
                || neighbor.m_61143_(FACING) != state.m_61143_(FACING))) {
            return Blocks.f_50016_.m_49966_();
        }
        return super.m_7417_(state, direction, neighbor, level, pos, neighborPos);
    }

    public void m_5707_(
            final Level level, final BlockPos pos, final BlockState state,
            final Player player
    ) {
        // Runs only when level.f_46443_ is false and the broken block is the extension; breaking
        // the base is left to the extension's own partner check in m_7417_.
        if (!level.f_46443_ && state.m_61143_(EXTENSION)) {
            final BlockPos base = pos.m_121945_(axis(state).m_122424_());
            final BlockState original = level.m_8055_(base);
            // The base is re-read and must be a base half of this block, so a stray extension does
            // not clear an unrelated neighbour.
            if (original.m_60713_(this)
                    && !original.m_61143_(EXTENSION)) {
                // The base is the half holding the block entity, so it is handed to
                // Block.m_49881_, together with level.m_7702_(base), under the player's m_7500_
                // and m_36298_ checks; that block entity is read before the base is cleared below.
                if (!player.m_7500_() && player.m_36298_(original)) {
                    Block.m_49881_(
                            original, level, base, level.m_7702_(base),
                            player, player.m_21205_()
                    );
                }
                level.m_7731_(base, Blocks.f_50016_.m_49966_(), 35);
            }
        }
        super.m_5707_(level, pos, state, player);
    }

    public BlockEntity m_142194_(final BlockPos pos, final BlockState state) {
        // The extension returns null, so a two-cell pipe has exactly one block entity, on its
        // base.
        return state.m_61143_(EXTENSION)
                ? null
                : super.m_142194_(pos, state);
    }

    public VoxelShape m_5940_(
            final BlockState state, final BlockGetter level,
            final BlockPos pos, final CollisionContext context
    ) {
        VoxelShape shape = super.m_5940_(state, level, pos, context);
        // The extension shifts the parent's shape by minus the axis vector, so for axis EAST (1,
        // 0, 0) any part lying between x 1 and 2 relative to the base lands between 0 and 1 in the
        // extension's own cell.
        if (state.m_61143_(EXTENSION)) {
            final Direction direction = axis(state);
            shape = shape.m_83216_(
                    -direction.m_122429_(), -direction.m_122430_(), -direction.m_122431_()
            );
        }
        return Shapes.m_83113_(shape, Shapes.m_83144_(), BooleanOp.f_82689_);
    }

    public boolean rotateInWorld(
            final Level level, final BlockPos clicked,
            final BlockState state, final Direction face
    ) {
        // Either half may be clicked; the work always starts from the base, found one step against
        // the axis from an extension.
        final BlockPos base = state.m_61143_(EXTENSION)
                ? clicked.m_121945_(axis(state).m_122424_())
                : clicked;
        // The state is read from the level at base rather than taken from the argument, since the
        // clicked state may be the extension.
        final BlockState original = level.m_8055_(base);
        // EXTENSION is forced false so rotated is always a base state, and the new extension is
        // derived from it.
        final BlockState rotated = rotateAroundFace(original, face).m_61124_(EXTENSION, false);
        final BlockPos oldEnd = base.m_121945_(axis(original));
        final BlockPos newEnd = base.m_121945_(axis(rotated));
        // Fails when newEnd gives true for m_151570_, or when it differs from oldEnd and its state
        // fails m_247087_. The cell the current extension already holds is always accepted, as
        // when the axis stays the same.
        if (level.m_151570_(newEnd)
                || (!newEnd.equals(oldEnd)
                && !level.m_8055_(newEnd).m_247087_())) {
            return false;
        }
        // Writes happen only when level.f_46443_ is false, yet true is returned on both sides once
        // the checks pass.
        if (!level.f_46443_) {
            level.m_7731_(base, rotated, 18);
            // The new extension is written before oldEnd is cleared, and since the base's axis now
            // points at newEnd, clearing oldEnd is outside the base's partner direction and does
            // not remove the base.
            level.m_7731_(newEnd, rotated.m_61124_(EXTENSION, true), 18);
            if (!oldEnd.equals(newEnd)) {
                level.m_7731_(oldEnd, Blocks.f_50016_.m_49966_(), 3);
            }
            // m_46672_ runs for both cells only after every write is done, so it sees the final
            // arrangement.
            level.m_46672_(base, this);
            level.m_46672_(newEnd, this);
        }
        return true;
    }
}
