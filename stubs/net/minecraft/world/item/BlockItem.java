// Stand-in for Minecraft 1.20.1 — not the game's code; written from the mod's calls.
package net.minecraft.world.item;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

/** An item that places its block: context, m_7732_, m_5573_, set block, block entity data, m_6402_, sound, shrink. */
public class BlockItem extends Item {
    private final Block block;

    public BlockItem(Block block, Properties properties) {
        super(properties);
        this.block = block;
        BY_BLOCK.put(block, this);
    }

    /** getBlock */
    public Block m_40614_() {
        return block;
    }

    @Override
    public InteractionResult m_6225_(UseOnContext context) {
        return m_40576_(new BlockPlaceContext(context));
    }

    /** place */
    public InteractionResult m_40576_(BlockPlaceContext context) {
        if (!context.m_7059_()) return InteractionResult.FAIL;
        BlockPlaceContext ctx = m_7732_(context);
        if (ctx == null) return InteractionResult.FAIL;
        BlockState state = block.m_5573_(ctx);
        // Only survival is checked; the game also rejects a spot an entity blocks.
        if (state == null || !state.m_60710_(ctx.m_43725_(), ctx.m_8083_())) return InteractionResult.FAIL;
        Level level = ctx.m_43725_();
        BlockPos pos = ctx.m_8083_();
        if (!level.m_7731_(pos, state, 11)) return InteractionResult.FAIL;
        Player player = ctx.m_43723_();
        ItemStack stack = ctx.m_43722_();
        BlockState placed = level.m_8055_(pos);
        if (placed.m_60713_(block)) {
            m_40582_(level, player, pos, stack);
            block.m_6402_(level, pos, placed, player, stack);
        }
        // Fixed volume 1.0 and pitch 0.8; the game derives both from the sound type.
        level.m_5594_(player, pos, placed.getSoundType(level, pos, player).m_56777_(), SoundSource.BLOCKS, 1.0F, 0.8F);
        if (player == null || !player.m_150110_().f_35937_) stack.m_41774_(1);
        return InteractionResult.m_19078_(level.f_46443_);
    }

    /** updatePlacementContext */
    public BlockPlaceContext m_7732_(BlockPlaceContext context) {
        return context;
    }

    /** updateCustomBlockEntityTag: loads the stack's "BlockEntityTag" into the placed block entity. */
    public static boolean m_40582_(Level level, Player player, BlockPos pos, ItemStack stack) {
        CompoundTag tag = m_186336_(stack);
        // Loads the tag unmerged on either side; the game acts only server-side, merging into
        // saved data first.
        BlockEntity blockEntity = tag == null ? null : level.m_7702_(pos);
        if (blockEntity == null) return false;
        blockEntity.m_142466_(tag);
        blockEntity.m_6596_();
        return true;
    }

    /** getBlockEntityData */
    public static CompoundTag m_186336_(ItemStack stack) {
        return stack.m_41737_("BlockEntityTag");
    }

    /** setBlockEntityData: stores the data with the type's id under "BlockEntityTag". */
    public static void m_186338_(ItemStack stack, BlockEntityType<?> type, CompoundTag tag) {
        if (tag.m_128456_()) {
            if (stack.m_41783_() != null) stack.m_41783_().m_128473_("BlockEntityTag");
            return;
        }
        CompoundTag data = tag.m_6426_();
        data.m_128359_("id", String.valueOf(BuiltInRegistries.f_257049_.m_7981_(type)));
        stack.m_41784_().m_128365_("BlockEntityTag", data);
    }

    @Override
    public String m_5524_() {
        return block.m_7705_();
    }
}
