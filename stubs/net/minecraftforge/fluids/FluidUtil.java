// Stand-in for Minecraft 1.20.1 (Forge) — not the game's code; written from the mod's calls.
package net.minecraftforge.fluids;

import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.BucketItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.level.material.Fluids;
import net.minecraftforge.common.SoundActions;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.fluids.capability.IFluidHandler;
import net.minecraftforge.fluids.capability.IFluidHandler.FluidAction;

public final class FluidUtil {
    private FluidUtil() {
    }

    /**
     * Moves one bucket (1000 mB) between the held bucket item and the block's fluid handler: a full bucket empties
     * into it, an empty bucket fills from it. The held item becomes the other bucket unless the player is creative.
     */
    public static boolean interactWithFluidHandler(Player player, InteractionHand hand, Level level, BlockPos pos, Direction side) {
        BlockEntity blockEntity = level.m_7702_(pos);
        Optional<IFluidHandler> found = blockEntity == null ? Optional.empty()
                : blockEntity.getCapability(ForgeCapabilities.FLUID_HANDLER, side).resolve();
        ItemStack held = player.m_21120_(hand);
        // Only a held BucketItem works here; Forge's method accepts any item exposing a
        // fluid-handler item capability, so other fluid containers give false in this stub.
        if (found.isEmpty() || !(held.m_41720_() instanceof BucketItem bucket)) return false;
        IFluidHandler handler = found.get();
        Fluid inBucket = bucket.getFluid();
        Item result;
        SoundEvent sound;
        if (inBucket != null && inBucket != Fluids.f_76191_) {
            FluidStack stack = new FluidStack(inBucket, 1000);
            if (handler.fill(stack, FluidAction.SIMULATE) != 1000) return false;
            handler.fill(stack, FluidAction.EXECUTE);
            result = Items.f_42446_;
            sound = inBucket.getFluidType().getSound(player, level, pos, SoundActions.BUCKET_EMPTY);
        } else {
            FluidStack preview = handler.drain(1000, FluidAction.SIMULATE);
            if (preview.getAmount() != 1000 || preview.getFluid().m_6859_() == Items.f_41852_) return false;
            handler.drain(1000, FluidAction.EXECUTE);
            result = preview.getFluid().m_6859_();
            sound = preview.getFluid().getFluidType().getSound(player, level, pos, SoundActions.BUCKET_FILL);
        }
        if (sound != null) level.m_5594_(null, pos, sound, SoundSource.BLOCKS, 1.0F, 1.0F);
        if (!player.m_150110_().f_35937_) {
            ItemStack resultStack = new ItemStack(result);
            if (held.m_41613_() == 1) {
                player.m_21008_(hand, resultStack);
            } else {
                held.m_41774_(1);
                if (!player.m_150109_().m_36054_(resultStack)) player.m_36176_(resultStack, false);
            }
        }
        return true;
    }
}
