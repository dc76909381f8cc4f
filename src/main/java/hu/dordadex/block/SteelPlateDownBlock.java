/*
 * Steel stair variant whose m_5940_ gives one fixed box, spanning the full 0 to 16 on x and z but
 * only 0 to 1 on y. The box is the same for every state and facing.
 */
package hu.dordadex.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

/**
 * Facing block whose geometry model is drawn by its GeoModelBlockEntity, as the steel stair's is.
 */
public class SteelPlateDownBlock extends SteelStairBlock {
    /**
     * Built once and shared by every placed block, so the box never follows the block's facing.
     */
    private static final VoxelShape SHAPE = m_49796_(0.0, 0.0, 0.0, 16.0, 1.0, 16.0);

    public SteelPlateDownBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return SHAPE;
    }
}
