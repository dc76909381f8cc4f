/*
 * A storage crate whose block entity keeps its contents and custom name when the block is broken
 * and placed again. On the server, right-clicking plays the crate's open sound and opens the crate
 * block entity's own screen. Drops are built in code as a single crate item carrying the block
 * entity's saved data and name. On placement, that data and name are loaded back into the new
 * block entity.
 */
package hu.dordadex.block;

import hu.dordadex.blockentity.CrateBlockEntity;
import hu.dordadex.registry.ModBlockEntities;

import java.util.List;
import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.network.NetworkHooks;

import org.jetbrains.annotations.Nullable;

public class CrateBlock extends BaseEntityBlock implements EntityBlock {
    /**
     * This is a Supplier resolved with get() only when the sound plays, so the block can be
     * constructed before the sound object is available.
     */
    private final Supplier<SoundEvent> openSound;

    public CrateBlock(BlockBehaviour.Properties properties, Supplier<SoundEvent> openSound) {
        super(properties);
        this.openSound = openSound;
    }

    /**
     * BaseEntityBlock defaults to an invisible render shape. MODEL makes the crate draw its normal
     * block model.
     */
    @Override
    public RenderShape m_7514_(BlockState state) {
        return RenderShape.MODEL;
    }

    @Nullable
    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        return new CrateBlockEntity(pos, state);
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand,
            BlockHitResult hit) {
        // The client only reports success here. Opening the screen is left to the server.
        if (level.f_46443_) {
            return InteractionResult.m_19078_(true);
        }
        BlockEntity blockEntity = level.m_7702_(pos);
        // Playing with a null player makes the sound heard by everyone nearby, including the
        // opener. If the block entity is not a crate or the player is not a server player, PASS
        // lets other handling continue.
        if (blockEntity instanceof CrateBlockEntity crate && player instanceof ServerPlayer serverPlayer) {
            level.m_5594_(null, pos, openSound.get(), SoundSource.BLOCKS, 1.0f, 1.0f);
            NetworkHooks.openScreen(serverPlayer, crate, pos);
            return InteractionResult.CONSUME;
        }
        return InteractionResult.PASS;
    }

    @Override
    public List<ItemStack> m_49635_(BlockState state, LootParams.Builder builder) {
        // The block entity comes from the loot context and may be absent. In that case a plain
        // crate item with no stored data is still dropped.
        BlockEntity blockEntity = builder.m_287159_(LootContextParams.f_81462_);
        ItemStack stack = new ItemStack(this);
        if (blockEntity instanceof CrateBlockEntity crate) {
            // The crate's full saved data goes into the item's block entity tag, so the contents
            // travel with the item. A custom name is copied onto the stack as its display name.
            BlockItem.m_186338_(stack, ModBlockEntities.CRATE.get(), crate.m_187482_());
            if (crate.m_8077_()) {
                stack.m_41714_(crate.m_7770_());
            }
        }
        // The result is always exactly one item, whatever loot table the block has.
        return List.of(stack);
    }

    @Override
    public void m_6402_(Level level, BlockPos pos, BlockState state, @Nullable LivingEntity placer, ItemStack stack) {
        // The default placement logic runs first. After it, the item's stored tag and display name
        // are reapplied to the newly created crate.
        super.m_6402_(level, pos, state, placer, stack);
        BlockEntity blockEntity = level.m_7702_(pos);
        if (blockEntity instanceof CrateBlockEntity crate) {
            CompoundTagHelper.applyBlockEntityTag(crate, stack);
            if (stack.m_41788_()) {
                crate.m_58638_(stack.m_41786_());
            }
        }
    }

    private static final class CompoundTagHelper {
        /**
         * The tag is loaded only when the stack carries one, so a plain crate item leaves a fresh
         * empty crate. Marking the entity changed makes sure the loaded contents are saved with
         * the chunk.
         */
        private static void applyBlockEntityTag(BlockEntity blockEntity, ItemStack stack) {
            CompoundTag tag = BlockItem.m_186336_(stack);
            if (tag != null) {
                blockEntity.m_142466_(tag);
                blockEntity.m_6596_();
            }
        }
    }
}
