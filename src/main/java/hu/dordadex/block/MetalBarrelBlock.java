/*
 * A waterloggable fluid barrel that falls like a gravity block and keeps its tank contents both
 * while falling and in its dropped item. Placement and every neighbour update schedule a block
 * tick two game ticks later. That tick checks the space below and, if it is free, turns the barrel
 * into a falling block entity carrying the barrel's saved data. If the falling barrel breaks
 * instead of landing, the fall-break handler tries to set it back at that spot or just above, then
 * reloads its data. On the server, right-clicks first try a whole-bucket transfer with a held
 * BucketItem, then fall back to Forge's generic fluid-container interaction.
 */
package hu.dordadex.block;

import hu.dordadex.blockentity.MetalBarrelBlockEntity;
import hu.dordadex.registry.ModBlockEntities;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.item.FallingBlockEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.BucketItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.Fallable;
import net.minecraft.world.level.block.FallingBlock;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.SimpleWaterloggedBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraftforge.common.SoundActions;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.FluidUtil;
import net.minecraftforge.fluids.capability.IFluidHandler;

import org.jetbrains.annotations.Nullable;

public class MetalBarrelBlock extends BaseEntityBlock implements EntityBlock, SimpleWaterloggedBlock, Fallable {
    public static final BooleanProperty WATERLOGGED = BlockStateProperties.f_61362_;
    /**
     * Two crossed boxes, in sixteenths of a block. One is 10.5 long on x (2.75 to 13.25) and 4.5
     * deep on z; the other is the same turned 90 degrees. Both are 12 tall, giving a plus-shaped
     * outline centred on 8,8. Collision falls back to this shape by default.
     */
    private static final VoxelShape SHAPE = Shapes.m_83110_(
            m_49796_(2.75, 0.0, 5.75, 13.25, 12.0, 10.25),
            m_49796_(5.75, 0.0, 2.75, 10.25, 12.0, 13.25));

    public MetalBarrelBlock(BlockBehaviour.Properties properties) {
        super(properties);
        // The default state is not waterlogged. Placement overrides this from the fluid at the
        // clicked spot.
        m_49959_(f_49792_.m_61090_().m_61124_(WATERLOGGED, false));
    }

    @Override
    public RenderShape m_7514_(BlockState state) {
        return RenderShape.MODEL;
    }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return SHAPE;
    }

    @Override
    public void m_6807_(BlockState state, Level level, BlockPos pos, BlockState oldState, boolean isMoving) {
        // Every placement, including a barrel set down after a fall, schedules the fall check two
        // ticks later instead of falling at once.
        level.m_186460_(pos, this, 2);
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(WATERLOGGED);
    }

    @Override
    public BlockState m_5573_(BlockPlaceContext context) {
        // The barrel starts waterlogged only when the fluid at the clicked position is water.
        boolean waterlogged = context.m_43725_().m_6425_(context.m_8083_()).m_76152_() == Fluids.f_76193_;
        return m_49966_().m_61124_(WATERLOGGED, waterlogged);
    }

    @Override
    public BlockState m_7417_(BlockState state, Direction direction, BlockState neighborState, LevelAccessor level,
            BlockPos pos, BlockPos neighborPos) {
        // A waterlogged barrel schedules a water tick, so nearby water can flow again after the
        // neighbour change.
        if (state.m_61143_(WATERLOGGED)) {
            level.m_186469_(pos, Fluids.f_76193_, Fluids.f_76193_.m_6718_(level));
        }
        // Any neighbour change, such as the block below being removed, schedules the fall check
        // again.
        level.m_186460_(pos, this, 2);
        return super.m_7417_(state, direction, neighborState, level, pos, neighborPos);
    }

    @Override
    public FluidState m_5888_(BlockState state) {
        // When waterlogged, the barrel reports a water source fluid state with its falling flag
        // off. Otherwise it reports the default fluid state.
        return state.m_61143_(WATERLOGGED) ? Fluids.f_76193_.m_76068_(false) : super.m_5888_(state);
    }

    @Override
    public void m_213897_(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        // Nothing happens below the level's minimum build height.
        if (pos.m_123342_() < level.m_141937_()) {
            return;
        }
        // The barrel stays put unless the block below counts as free for a falling block, as air,
        // fluids and replaceable blocks do.
        if (!FallingBlock.m_53241_(level.m_8055_(pos.m_7495_()))) {
            return;
        }
        // The block entity data is read before fall(), because fall() replaces the block and with
        // it the block entity.
        CompoundTag blockEntityData = null;
        BlockEntity blockEntity = level.m_7702_(pos);
        if (blockEntity instanceof MetalBarrelBlockEntity barrel) {
            blockEntityData = barrel.m_187482_();
        }
        FallingBlockEntity fallingBlockEntity = FallingBlockEntity.m_201971_(level, pos, state);
        // The item drop is disabled, so a fall that ends badly never spawns a plain barrel item
        // without its tank contents. That case goes to the fall-break handler below instead.
        fallingBlockEntity.m_272001_();
        // Empty data is not attached. When data is set, the landed block's entity is loaded from
        // it.
        if (blockEntityData != null && !blockEntityData.m_128456_()) {
            fallingBlockEntity.f_31944_ = blockEntityData;
        }
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand,
            BlockHitResult hit) {
        // The client only reports success. All fluid handling runs on the server.
        if (level.f_46443_) {
            return InteractionResult.SUCCESS;
        }
        BlockEntity blockEntity = level.m_7702_(pos);
        if (blockEntity instanceof MetalBarrelBlockEntity barrel) {
            InteractionResult bucketResult = handleVanillaBucket(level, pos, player, hand, barrel);
            // Only a result that consumes the action ends handling here. PASS falls through to
            // FluidUtil, which looks up a fluid handler at this position for the clicked face and
            // handles other fluid containers.
            if (bucketResult.m_19077_()) {
                return bucketResult;
            }
        }
        if (FluidUtil.interactWithFluidHandler(player, hand, level, pos, hit.m_82434_())) {
            return InteractionResult.CONSUME;
        }
        return InteractionResult.PASS;
    }

    @Override
    public List<ItemStack> m_49635_(BlockState state, LootParams.Builder builder) {
        // This works like the crate drop: one barrel item, carrying the tank's saved data when a
        // barrel block entity is in the loot context.
        BlockEntity blockEntity = builder.m_287159_(LootContextParams.f_81462_);
        ItemStack stack = new ItemStack(this);
        if (blockEntity instanceof MetalBarrelBlockEntity barrel) {
            BlockItem.m_186338_(stack, ModBlockEntities.METAL_BARREL.get(), barrel.m_187482_());
        }
        return List.of(stack);
    }

    @Nullable
    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        return new MetalBarrelBlockEntity(pos, state);
    }

    @Override
    public void m_142525_(Level level, BlockPos pos, FallingBlockEntity fallingBlockEntity) {
        // The fall-break handler runs only on the server. pos is where the falling barrel ended.
        if (level.f_46443_) {
            return;
        }
        // If the block at pos can be replaced it is used; otherwise the block above is tried. If
        // neither can be replaced, nothing is placed.
        BlockPos placementPos = level.m_8055_(pos).m_247087_() ? pos : pos.m_7494_();
        if (!level.m_8055_(placementPos).m_247087_()) {
            return;
        }
        // The placed state is waterlogged when the chosen spot holds water. Placement is skipped
        // if the state cannot survive there.
        BlockState landedState = m_49966_().m_61124_(WATERLOGGED, level.m_6425_(placementPos).m_76152_() == Fluids.f_76193_);
        if (!landedState.m_60710_(level, placementPos)) {
            return;
        }
        fallingBlockEntity.m_272001_();
        // Flag 3 updates neighbours and sends the change to clients. If setBlock fails, the saved
        // data is not applied.
        if (!level.m_7731_(placementPos, landedState, 3)) {
            return;
        }
        // The carried data is loaded into the new barrel's entity and marked changed, so the
        // restored tank contents are saved.
        if (fallingBlockEntity.f_31944_ != null && !fallingBlockEntity.f_31944_.m_128456_()) {
            BlockEntity blockEntity = level.m_7702_(placementPos);
            if (blockEntity instanceof MetalBarrelBlockEntity barrel) {
                barrel.m_142466_(fallingBlockEntity.f_31944_);
                barrel.m_6596_();
            }
        }
    }

    /**
     * Moves exactly one bucket (1000 mB) per click, all or nothing. A bucket holding fluid is
     * emptied into the tank only if a simulated fill accepts the full 1000, and is then replaced
     * by an empty bucket. For an empty bucket, the tank must hold at least 1000 of a fluid that
     * has a bucket item, and a simulated drain must yield the full 1000. For example, with 700 mB
     * of water in the tank, an empty-bucket click returns PASS and nothing changes. Any item that
     * is not a BucketItem returns PASS.
     */
    private static InteractionResult handleVanillaBucket(Level level, BlockPos pos, Player player, InteractionHand hand,
            MetalBarrelBlockEntity barrel) {
        ItemStack heldStack = player.m_21120_(hand);
        Item heldItem = heldStack.m_41720_();
        if (heldItem instanceof BucketItem bucketItem) {
            Fluid bucketFluid = bucketItem.getFluid();
            if (bucketFluid != null && bucketFluid != Fluids.f_76191_) {
                FluidStack fillStack = new FluidStack(bucketFluid, 1000);
                // Simulating first means a tank that is full or holds another fluid leaves the
                // bucket untouched. Example: if only 400 fits, PASS is returned and nothing is
                // filled.
                int accepted = barrel.getTank().fill(fillStack, IFluidHandler.FluidAction.SIMULATE);
                if (accepted < 1000) {
                    return InteractionResult.PASS;
                }
                barrel.getTank().fill(new FluidStack(bucketFluid, accepted), IFluidHandler.FluidAction.EXECUTE);
                replaceHeldItem(player, hand, new ItemStack(Items.f_42446_));
                playBucketSound(level, pos, bucketFluid.getFluidType().getSound(player, level, pos, SoundActions.BUCKET_EMPTY));
                return InteractionResult.CONSUME;
            }
            FluidStack contained = barrel.getTank().getFluid();
            if (contained.isEmpty() || contained.getAmount() < 1000) {
                return InteractionResult.PASS;
            }
            Item bucketResult = contained.getFluid().m_6859_();
            // A fluid whose bucket item is air has no bucket form, so it cannot be taken out this
            // way.
            if (bucketResult == Items.f_41852_) {
                return InteractionResult.PASS;
            }
            FluidStack drainedPreview = barrel.getTank().drain(1000, IFluidHandler.FluidAction.SIMULATE);
            if (drainedPreview.getAmount() < 1000) {
                return InteractionResult.PASS;
            }
            // Draining happens before the held item is swapped, so the bucket is only handed out
            // once the fluid has actually left the tank.
            barrel.getTank().drain(1000, IFluidHandler.FluidAction.EXECUTE);
            replaceHeldItem(player, hand, new ItemStack(bucketResult));
            playBucketSound(level, pos, contained.getFluid().getFluidType().getSound(player, level, pos, SoundActions.BUCKET_FILL));
            return InteractionResult.CONSUME;
        }
        return InteractionResult.PASS;
    }

    private static void replaceHeldItem(Player player, InteractionHand hand, ItemStack resultStack) {
        // Creative players with instant build keep their held item unchanged, while the tank still
        // fills or drains.
        if (player.m_150110_().f_35937_) {
            return;
        }
        ItemStack heldStack = player.m_21120_(hand);
        // A stack of one is swapped in place. A larger stack loses one item, and the result goes
        // into the inventory or, if it does not fit, is dropped into the world.
        if (heldStack.m_41613_() == 1) {
            player.m_21008_(hand, resultStack);
            return;
        }
        heldStack.m_41774_(1);
        if (!player.m_150109_().m_36054_(resultStack)) {
            player.m_36176_(resultStack, false);
        }
    }

    private static void playBucketSound(Level level, BlockPos pos, @Nullable SoundEvent sound) {
        // The fluid type's sound lookup may return null, in which case no sound plays.
        if (sound != null) {
            level.m_5594_(null, pos, sound, SoundSource.BLOCKS, 1.0f, 1.0f);
        }
    }
}
