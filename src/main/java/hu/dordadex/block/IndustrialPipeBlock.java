/*
 * Implements a pipe piece whose shapes are precomputed per facing, attached flag and roll, so
 * every shape lookup is a table read. The boxes constructor fills the tables by passing each box's
 * corners through PipeOrientation.transform for every facing and roll; the second constructor
 * reuses another instance's arrays. Placement chooses an outward direction, converts it to a baked
 * FACING through orientationFor and sets ATTACHED for end caps. Rotation goes through
 * PipeOrientation.rotate one quarter turn at a time, and drawing is left to a GeoModelBlockEntity
 * because the block renders nothing itself.
 */
package hu.dordadex.block;

import hu.dordadex.blockentity.GeoModelBlockEntity;
import hu.dordadex.client.PipeBlockClientExtensions;
import hu.dordadex.registry.ModBlocks;

import java.util.EnumMap;
import java.util.Map;
import java.util.function.Consumer;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraftforge.client.extensions.common.IClientBlockExtensions;

/**
 * Block backing the industrial pipe pieces. The model is drawn by the block
 * entity (the render shape is INVISIBLE); the outline shapes are built from
 * the model's part boxes for every facing and roll.
 */
public class IndustrialPipeBlock extends Block implements EntityBlock {

    /** Baked orientation of the pipe model. */
    public static final DirectionProperty FACING = DirectionProperty.m_156003_("facing");

    /** Wall-mounted variant: its shapes are shifted by {@link #CAP_OFFSET}. */
    public static final BooleanProperty ATTACHED = BooleanProperty.m_61465_("attached");

    /** Rotation about the pipe axis in quarter turns. */
    public static final IntegerProperty ROLL = IntegerProperty.m_61631_("roll", 0, 3);

    /** The attached variant's shift along the model's X axis, in pixels. */
    public static final double CAP_OFFSET = -7.2;

    /** Outline shapes per facing, each array indexed by roll. */
    private final Map<Direction, VoxelShape[]> shapes = new EnumMap<>(Direction.class);
    /**
     * Table for ATTACHED states, built with the CAP_OFFSET shift. Once construction finishes, both
     * maps hold an entry for all six facings.
     */
    private final Map<Direction, VoxelShape[]> attachedShapes = new EnumMap<>(Direction.class);

    /**
     * Each row of boxes holds min x,y,z then max x,y,z in pixels, because buildShape reads indices
     * 0..2 as the low corner and 3..5 as the high corner.
     */
    public IndustrialPipeBlock(BlockBehaviour.Properties properties, double[][] boxes) {
        super(properties);
        // Placement never sets ROLL, so placed pieces keep roll 0 from here; only rotateAroundFace
        // changes it later.
        m_49959_(this.f_49792_.m_61090_()
                .m_61124_(FACING, Direction.NORTH)
                .m_61124_(ATTACHED, false)
                .m_61124_(ROLL, 0));

        // 6 facings × 4 rolls × 2 variants gives 48 shapes per instance, each the union of one box
        // per row of boxes; this cost is paid once, in the constructor.
        for (Direction facing : Direction.values()) {
            VoxelShape[] normal = new VoxelShape[4];
            VoxelShape[] attached = new VoxelShape[4];
            for (int roll = 0; roll < 4; roll++) {
                normal[roll] = buildShape(boxes, facing, 0.0, roll);
                attached[roll] = buildShape(boxes, facing, CAP_OFFSET, roll);
            }
            shapes.put(facing, normal);
            attachedShapes.put(facing, attached);
        }
    }

    /** Copies {@code base}'s shape tables instead of rebuilding them. */
    public IndustrialPipeBlock(BlockBehaviour.Properties properties, IndustrialPipeBlock base) {
        super(properties);
        m_49959_(this.f_49792_.m_61090_()
                .m_61124_(FACING, Direction.NORTH)
                .m_61124_(ATTACHED, false)
                .m_61124_(ROLL, 0));
        // The VoxelShape arrays are shared with base, not rebuilt. Base must already hold filled
        // tables, or shape lookups here find no entry for a facing.
        shapes.putAll(base.shapes);
        attachedShapes.putAll(base.attachedShapes);
    }

    /** True for the two end cap blocks. */
    private boolean isEndCap() {
        // Compares identity against the two cap registry entries. It is called at placement time,
        // not during construction.
        return this == ModBlocks.PIPE_CAP.get()
                || this == ModBlocks.PIPE_DARK_CAP.get();
    }

    /**
     * Transform the pieces' individual boxes and union them. Each box's
     * corners (shifted first along the model's X axis) are rotated by facing
     * and roll and re-boxed, then shrunk inward by up to 0.4 px per side.
     */
    private static VoxelShape buildShape(double[][] boxes, Direction facing, double shift,
                                         int roll) {
        VoxelShape shape = Shapes.m_83040_();
        for (double[] box : boxes) {
            // Each bounding box starts inverted, so the first transformed corner sets both bounds.
            double[] min = {Double.POSITIVE_INFINITY, Double.POSITIVE_INFINITY, Double.POSITIVE_INFINITY};
            double[] max = {Double.NEGATIVE_INFINITY, Double.NEGATIVE_INFINITY, Double.NEGATIVE_INFINITY};
            for (int corner = 0; corner < 8; corner++) {
                // Bit 0 of corner picks min or max X (index 0 or 3), bit 1 picks Y (1 or 4) and
                // bit 2 picks Z (2 or 5), so the 8 values visit every corner. Subtracting 8
                // recentres the point so the transform works around the block centre. The shift
                // moves only the model X, before the transform; with CAP_OFFSET, an edge at x=10
                // becomes 10-8-7.2 = -5.2.
                double[] point = PipeOrientation.transform(box[(corner & 1) == 0 ? 0 : 3] - 8 + shift,
                        box[(corner & 2) == 0 ? 1 : 4] - 8,
                        box[(corner & 4) == 0 ? 2 : 5] - 8,
                        facing, roll);
                for (int axis = 0; axis < 3; axis++) {
                    // Adding 8 back returns the point to 0..16 block space, and the running
                    // min/max give the axis-aligned box around the transformed corners.
                    min[axis] = Math.min(min[axis], point[axis] + 8);
                    max[axis] = Math.max(max[axis], point[axis] + 8);
                }
            }
            for (int axis = 0; axis < 3; axis++) {
                // Shrink by 20% of the extent, at most 0.4 px per side.
                double pad = Math.min(0.4, (max[axis] - min[axis]) * 0.2);
                min[axis] += pad;
                max[axis] -= pad;
            }
            // Unions accumulate box by box; an empty boxes array leaves the empty starting shape.
            shape = Shapes.m_83110_(shape, m_49796_(
                    min[0], min[1], min[2], max[0], max[1], max[2]));
        }
        // The stored shapes are built once and then only queried.
        return shape.m_83296_();
    }

    /** Rotate a point around the block centre into the given facing. */
    public static double[] transform(double x, double y, double z, Direction facing) {
        return switch (facing) {
            case EAST -> new double[]{-z, y, x};
            case WEST -> new double[]{z, y, -x};
            case UP -> new double[]{-y, x, z};
            case DOWN -> new double[]{y, -x, z};
            case SOUTH -> new double[]{-x, y, -z};
            default -> new double[]{x, y, z};
        };
    }

    /** Baked orientation for an outward direction. */
    public static Direction orientationFor(Direction outward) {
        // Horizontal outward directions shift one quarter turn (NORTH→WEST, EAST→NORTH,
        // SOUTH→EAST, WEST→SOUTH); UP and DOWN pass through unchanged. The switch in m_6943_ is
        // the inverse of these horizontal cases.
        return switch (outward) {
            case NORTH -> Direction.WEST;
            case EAST -> Direction.NORTH;
            case SOUTH -> Direction.EAST;
            case WEST -> Direction.SOUTH;
            default -> outward;
        };
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(FACING, ATTACHED, ROLL);
    }

    @Override
    public BlockState m_5573_(BlockPlaceContext context) {
        // End caps face the clicked face; other pieces face away from the
        // player's nearest looking direction.
        Direction outward = isEndCap() ? context.m_43719_()
                : context.m_7820_().m_122424_();
        // ATTACHED is true exactly for end caps, and m_5940_ uses it to choose attachedShapes with
        // their CAP_OFFSET shift.
        return m_49966_()
                .m_61124_(FACING, orientationFor(outward))
                .m_61124_(ATTACHED, isEndCap());
    }

    /** Applies the rotation as quarter turns around the up axis. */
    @Override
    public BlockState m_6843_(BlockState state, Rotation rotation) {
        // CLOCKWISE_90 becomes three steps and COUNTERCLOCKWISE_90 one, so the code treats one
        // rotateAroundFace step about UP as a counter-clockwise quarter turn. Any other rotation
        // gives 0 steps and returns the state unchanged.
        int turns = switch (rotation) {
            case CLOCKWISE_90 -> 3;
            case CLOCKWISE_180 -> 2;
            case COUNTERCLOCKWISE_90 -> 1;
            default -> 0;
        };
        for (int turn = 0; turn < turns; turn++) {
            state = rotateAroundFace(state, Direction.UP);
        }
        return state;
    }

    public BlockState rotateAroundFace(BlockState state, Direction face) {
        // PipeOrientation.rotate returns {facing ordinal, roll}, and the ordinal indexes
        // Direction.values(). FACING and ROLL are therefore replaced together as one consistent
        // pair.
        int[] next = PipeOrientation.rotate(state.m_61143_(FACING),
                state.m_61143_(ROLL), face);
        return state.m_61124_(FACING, Direction.values()[next[0]])
                .m_61124_(ROLL, next[1]);
    }

    @Override
    public BlockState m_6943_(BlockState state, Mirror mirror) {
        // Vertical orientations stay; horizontal ones mirror their outward
        // direction.
        Direction facing = state.m_61143_(FACING);
        // Vertical facings (UP or DOWN) are returned as they are, ROLL included.
        if (facing.m_122434_().m_122478_()) return state;
        // Inverts orientationFor to recover the outward direction. For example, FACING WEST came
        // from outward NORTH; the mirrored result is converted back with orientationFor. ROLL is
        // left untouched.
        Direction horizontal = switch (facing) {
            case EAST -> Direction.SOUTH;
            case SOUTH -> Direction.WEST;
            case WEST -> Direction.NORTH;
            default -> Direction.EAST;
        };
        return state.m_61124_(FACING, orientationFor(mirror.m_54848_(horizontal)));
    }

    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        // Every state gets a block entity, since the block's own render shape is INVISIBLE and the
        // entity does the drawing.
        return new GeoModelBlockEntity(pos, state);
    }

    @Override
    public void initializeClient(Consumer<IClientBlockExtensions> consumer) {
        consumer.accept(new PipeBlockClientExtensions());
    }

    @Override
    public RenderShape m_7514_(BlockState state) {
        return RenderShape.INVISIBLE;
    }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
        // Chooses the table by ATTACHED, then indexes it by FACING and ROLL. ROLL's 0..3 range
        // matches the 4-entry arrays.
        Map<Direction, VoxelShape[]> table = state.m_61143_(ATTACHED) ? attachedShapes : shapes;
        return table.get(state.m_61143_(FACING))[state.m_61143_(ROLL)];
    }
}
