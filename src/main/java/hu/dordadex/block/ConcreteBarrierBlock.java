/*
 * Defines a barricade block with two fixed shapes. One is a single solid box that rises 8 px above
 * the block top. The other is a plinth plus a stem, and the stem's orientation follows the
 * facing's axis. Both shape methods ignore the level, position and context, so their results
 * depend on the state alone.
 */
package hu.dordadex.block;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

/**
 * Concrete Barrier: a barricade with a full-block, 24 px tall collision box
 * and an outline made of a low plinth and a narrow stem along the facing axis.
 */
public class ConcreteBarrierBlock extends HorizontalFacingBlock {

    /** Solid box for collision (pixels): 24 px tall. */
    private static final VoxelShape COLLISION = m_49796_(0, 0, 0, 16, 24, 16);

    /** Outline: wide plinth at the foot and a narrow stem above it. */
    private static final VoxelShape OUTLINE_NORTH_SOUTH =
            Shapes.m_83110_(
                    m_49796_(0, 0, 0, 16, 3, 16),   // plinth 0..3 px
                    m_49796_(0, 3, 5, 16, 23, 11)); // stem   3..23 px
    /**
     * Same 3 px plinth with the stem turned 90°: thin in X (5..11 px) and spanning the full Z
     * depth, used when the facing lies on the X axis.
     */
    private static final VoxelShape OUTLINE_EAST_WEST =
            Shapes.m_83110_(
                    m_49796_(0, 0, 0, 16, 3, 16),
                    m_49796_(5, 3, 0, 11, 23, 16));

    public ConcreteBarrierBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos,
                              CollisionContext context) {
        Direction facing = state.m_61143_(f_54117_);
        // Only the facing's axis is compared, so NORTH and SOUTH share one shape, as do EAST and
        // WEST. In both cases the stem is thin along the facing axis and spans the block across
        // it.
        return facing.m_122434_() == Direction.Axis.X
                ? OUTLINE_EAST_WEST : OUTLINE_NORTH_SOUTH;
    }

    @Override
    public VoxelShape m_5939_(BlockState state, BlockGetter level, BlockPos pos,
                              CollisionContext context) {
        // Returned for every state, whatever the facing. At 24 px it stands 1 px above the 23 px
        // stem top of the outline shapes.
        return COLLISION;
    }
}
