// Stand-in for Minecraft 1.20.1 — not the game's code; written from the mod's calls.
package net.minecraft.world.entity.item;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Fallable;
import net.minecraft.world.level.block.FallingBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;

/**
 * A block on its way down. No physics: ServerLevel.tick() calls land(), which moves it straight down through
 * free cells. With dropping turned off it only tells a Fallable block (m_142525_), which does its own landing;
 * otherwise it sets the block there and loads f_31944_ into its block entity, or, when it cannot be set, drops
 * its item and tells a Fallable block.
 */
public class FallingBlockEntity extends Entity {
    private final BlockState blockState;
    private BlockPos pos;
    private boolean cancelDrop;
    /** blockData: block entity data to load once the block is set */
    public CompoundTag f_31944_;

    private FallingBlockEntity(Level level, BlockPos pos, BlockState state) {
        super(level);
        this.pos = pos;
        this.blockState = state;
        m_6034_(pos.m_123341_() + 0.5, pos.m_123342_(), pos.m_123343_() + 0.5);
    }

    /** fall: takes the block out of the level (its water stays) and adds the falling entity. */
    public static FallingBlockEntity m_201971_(Level level, BlockPos pos, BlockState state) {
        BlockState falling = state.m_61138_(BlockStateProperties.f_61362_) ? state.m_61124_(BlockStateProperties.f_61362_, false) : state;
        FallingBlockEntity entity = new FallingBlockEntity(level, pos, falling);
        level.m_7731_(pos, state.m_60819_().m_76188_(), 3);
        level.m_7967_(entity);
        return entity;
    }

    /** disableDrop */
    public void m_272001_() { cancelDrop = true; }

    /** Stand-in: come down and settle (see the class comment). */
    public void land() {
        Level level = m_9236_();
        while (pos.m_123342_() > level.m_141937_() && FallingBlock.m_53241_(level.m_8055_(pos.m_7495_()))) pos = pos.m_7495_();
        m_6034_(pos.m_123341_() + 0.5, pos.m_123342_(), pos.m_123343_() + 0.5);
        if (!cancelDrop && level.m_8055_(pos).m_247087_() && blockState.m_60710_(level, pos) && level.m_7731_(pos, blockState, 3)) {
            BlockEntity blockEntity = level.m_7702_(pos);
            if (f_31944_ != null && blockEntity != null) {
                blockEntity.m_142466_(f_31944_);
                blockEntity.m_6596_();
            }
            return;
        }
        if (!cancelDrop) level.droppedItems.add(new ItemStack(blockState.m_60734_()));
        if (blockState.m_60734_() instanceof Fallable fallable) fallable.m_142525_(level, pos, this);
    }
}
