package hu.dordadex.block;

import net.minecraft.world.level.block.state.BlockBehaviour;

/**
 * Facing block whose geometry model is drawn by its GeoModelBlockEntity, as the steel stair's is.
 */
public class SteelPlateDownBlock extends SteelStairBlock {

    public SteelPlateDownBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }
}
