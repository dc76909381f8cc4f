/*
 * A multiface block that can sit on several faces of its space and uses its own spreader. It can
 * be replaced only while the player holds this block's own item, so more faces can be added but
 * other items cannot place over it.
 */
package hu.dordadex.block;

import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.block.MultifaceBlock;
import net.minecraft.world.level.block.MultifaceSpreader;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

public class GlowLineBlock extends MultifaceBlock {
    private final MultifaceSpreader spreader;

    public GlowLineBlock(BlockBehaviour.Properties properties) {
        super(properties);
        spreader = new MultifaceSpreader(this);
    }

    @Override
    public MultifaceSpreader m_213612_() {
        return spreader;
    }

    @Override
    public boolean m_6864_(BlockState state, BlockPlaceContext context) {
        return context.m_43722_().m_150930_(m_5456_()) && super.m_6864_(state, context);
    }
}
