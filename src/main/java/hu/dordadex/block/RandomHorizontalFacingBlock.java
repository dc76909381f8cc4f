/*
 * Places a horizontal-facing block with an orientation chosen at random, ignoring where the player
 * looks and which face was clicked.
 */
package hu.dordadex.block;

import net.minecraft.core.Direction;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

/**
 * A horizontally facing block that picks its orientation randomly on placement.
 */
public class RandomHorizontalFacingBlock extends HorizontalFacingBlock {
    /**
     * With four candidates, each orientation has a one-in-four chance.
     */
    private static final Direction[] HORIZONTAL_DIRECTIONS = {
            Direction.NORTH,
            Direction.EAST,
            Direction.SOUTH,
            Direction.WEST
    };

    public RandomHorizontalFacingBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    public BlockState m_5573_(BlockPlaceContext context) {
        // The level's random source supplies an index bounded by the array length, 0 to 3.
        RandomSource random = context.m_43725_().m_213780_();
        return m_49966_().m_61124_(
                f_54117_,
                HORIZONTAL_DIRECTIONS[random.m_188503_(HORIZONTAL_DIRECTIONS.length)]
        );
    }
}
