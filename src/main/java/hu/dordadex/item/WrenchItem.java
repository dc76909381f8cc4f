/*
 * Rotates the clicked block when the item is used on it. An IndustrialPipeBlock turns around the
 * axis of the clicked face; any other block gets a 90-degree clockwise rotation. A
 * LongIndustrialPipeBlock applies its change through its own rotateInWorld, while other blocks are
 * set directly. A sound and game event follow only when the world actually changed.
 */
package hu.dordadex.item;

import hu.dordadex.block.IndustrialPipeBlock;
import hu.dordadex.block.LongIndustrialPipeBlock;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.gameevent.GameEvent;

import org.jetbrains.annotations.Nullable;

public class WrenchItem extends Item {

    public WrenchItem(Properties properties) {

        super(properties);

    }

    @Override
    public InteractionResult m_6225_(UseOnContext context) {

        Level level = context.m_43725_();
        BlockPos clickedPos = context.m_8083_();
        BlockState clickedState = level.m_8055_(clickedPos);
        // Pipes get a face-based rotation; every other block uses the standard clockwise rotation,
        // which may return the same state.
        BlockState rotatedState = clickedState.m_60734_() instanceof IndustrialPipeBlock pipeBlock
                ? pipeBlock.rotateAroundFace(clickedState, context.m_43719_())
                : clickedState.rotate(level, clickedPos, Rotation.CLOCKWISE_90);

        // An unchanged state means the block cannot turn this way, so the use passes with no
        // sound.
        if (rotatedState.equals(clickedState)) return InteractionResult.PASS;

        // Long pipes apply their rotation themselves, since they may need more than one position
        // changed, and report success; other blocks are set with flag 3.
        boolean changed = clickedState.m_60734_() instanceof LongIndustrialPipeBlock longPipeBlock
                ? longPipeBlock.rotateInWorld(level, clickedPos, clickedState, context.m_43719_())
                : level.m_7731_(clickedPos, rotatedState, 3);

        if (!changed) return InteractionResult.PASS;

        // The sound comes from the rotated state's sound type and is passed the player.
        level.m_5594_(
                context.m_43723_(),
                clickedPos,
                rotatedState.getSoundType(level, clickedPos, context.m_43723_()).m_56777_(),
                SoundSource.BLOCKS,
                0.8F,
                1.0F
        );

        level.m_142346_(context.m_43723_(), GameEvent.f_157792_, clickedPos);

        // This path runs on both sides, since there is no side check above; the result differs by
        // f_46443_.
        return InteractionResult.m_19078_(level.f_46443_);

    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltipComponents, TooltipFlag isAdvanced) {

        tooltipComponents.add(Component.m_237113_("Rotates supported blocks.").m_130940_(ChatFormatting.GRAY));
        tooltipComponents.add(Component.m_237113_("Right-click block: rotate 90 degrees.").m_130940_(ChatFormatting.DARK_GRAY));
        tooltipComponents.add(Component.m_237113_("Pipes: rotate around the clicked face axis.").m_130940_(ChatFormatting.DARK_GRAY));

    }

}
