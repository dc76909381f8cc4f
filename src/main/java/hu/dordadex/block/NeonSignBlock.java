/*
 * Defines a wall-mounted sign block whose facing is kept in the block state and whose text lives
 * in a NeonSignBlockEntity. Placement sets FACING to the clicked face once the block behind it
 * passes a check. That facing selects one of four thin mounting shapes. A main-hand click on the
 * client opens NeonSignScreen for the block entity at that position, and rotation and mirroring
 * only transform FACING.
 */
package hu.dordadex.block;

import hu.dordadex.blockentity.NeonSignBlockEntity;
import hu.dordadex.client.screen.NeonSignScreen;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import org.jetbrains.annotations.Nullable;

/**
 * Wall-mounted neon sign with a small mounting shape; its editable text and
 * board size live in {@link NeonSignBlockEntity}.
 */
public class NeonSignBlock extends BaseEntityBlock {
    public static final DirectionProperty FACING = BlockStateProperties.f_61374_;
    /**
     * MIN and MAX bound a 5-unit square centred on 8 ((5.5 + 10.5) / 2 = 8), so each shape is a
     * small plate one unit thick.
     */
    private static final double MIN = 5.5;
    private static final double MAX = 10.5;
    /**
     * Each plate lies on the side opposite its facing: NORTH uses z 15 to 16, SOUTH z 0 to 1, WEST
     * x 15 to 16 and EAST x 0 to 1. This matches placement, which looks up the supporting block
     * opposite the clicked face.
     */
    private static final VoxelShape NORTH_SHAPE = Block.m_49796_(MIN, MIN, 15, MAX, MAX, 16);
    private static final VoxelShape SOUTH_SHAPE = Block.m_49796_(MIN, MIN, 0, MAX, MAX, 1);
    private static final VoxelShape WEST_SHAPE = Block.m_49796_(15, MIN, MIN, 16, MAX, MAX);
    private static final VoxelShape EAST_SHAPE = Block.m_49796_(0, MIN, MIN, 1, MAX, MAX);

    public NeonSignBlock(BlockBehaviour.Properties properties) {
        super(properties);
        // The default state faces north, which relies on m_7926_ registering FACING.
        m_49959_(f_49792_.m_61090_().m_61124_(FACING, Direction.NORTH));
    }

    @Override
    public RenderShape m_7514_(BlockState state) {
        // BaseEntityBlock otherwise reports an invisible render shape, so this override is what
        // lets the block's model draw.
        return RenderShape.ENTITYBLOCK_ANIMATED;
    }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return switch (state.m_61143_(FACING)) {
            case SOUTH -> SOUTH_SHAPE;
            case WEST -> WEST_SHAPE;
            case EAST -> EAST_SHAPE;
            // NORTH and any facing outside the three cases above fall back to NORTH_SHAPE.
            default -> NORTH_SHAPE;
        };
    }

    @Override
    @Nullable
    public BlockState m_5573_(BlockPlaceContext context) {
        Direction clickedFace = context.m_43719_();
        // Faces whose axis fails m_122479_ are refused, and a null return means nothing is placed.
        if (!clickedFace.m_122434_().m_122479_()) return null;

        BlockPos supportPos = context.m_8083_().m_121945_(clickedFace.m_122424_());
        // The block behind the sign, found opposite the clicked face, must pass this check against
        // that face, otherwise placement is refused as well.
        if (!context.m_43725_().m_8055_(supportPos).m_60783_(context.m_43725_(), supportPos, clickedFace)) return null;

        // FACING copies the clicked face, so a click on a face pointing east yields EAST and
        // therefore EAST_SHAPE.
        return m_49966_().m_61124_(FACING, clickedFace);
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        // Off-hand calls pass, so one click is handled once rather than once per hand.
        if (hand != InteractionHand.MAIN_HAND) return InteractionResult.PASS;
        // openEditorClient is client-only, so it is reached only when level.f_46443_ is true.
        if (level.f_46443_) openEditorClient(pos);
        // The result is derived from the same flag, so both sides report a matching outcome.
        return InteractionResult.m_19078_(level.f_46443_);
    }

    @OnlyIn(Dist.CLIENT)
    private static void openEditorClient(BlockPos pos) {
        Minecraft minecraft = Minecraft.m_91087_();
        // With no client level loaded there is nothing to look up, and the click does nothing.
        if (minecraft.f_91073_ == null) return;
        BlockEntity blockEntity = minecraft.f_91073_.m_7702_(pos);
        // Any other block entity at the position, or none, leaves the screen closed.
        if (blockEntity instanceof NeonSignBlockEntity neon) {
            minecraft.m_91152_(new NeonSignScreen(pos, neon));
        }
    }

    @Override
    public BlockState m_6843_(BlockState state, Rotation rotation) {
        return state.m_61124_(FACING, rotation.m_55954_(state.m_61143_(FACING)));
    }

    @Override
    public BlockState m_6943_(BlockState state, Mirror mirror) {
        // The mirror turns the current facing into a value that the state applies to itself, so
        // FACING stays the only property changed.
        return state.m_60717_(mirror.m_54846_(state.m_61143_(FACING)));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(FACING);
    }

    @Override
    @Nullable
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        return new NeonSignBlockEntity(pos, state);
    }

    @Override
    public List<ItemStack> m_49635_(BlockState state, LootParams.Builder builder) {
        // Always drops exactly one plain stack of this block, and nothing from the block entity is
        // added to it here.
        return List.of(new ItemStack(this));
    }
}
