/*
 * Draws the block-entity models of the pipes, iron wall, steel stair and steel plates, picking a
 * renderer per block from a fixed map and drawing nothing for a block not in it. The render method
 * moves to the block's centre and orients the pose from the block state: facing, roll and
 * attachment for pipes, horizontal facing for the rest. It then hands the renderer a bone filter
 * built from the neighbouring blocks. The pose is pushed before drawing and popped after, so these
 * transforms never carry over to the next block entity drawn.
 */
package hu.dordadex.client.render;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import hu.dordadex.block.HorizontalFacingBlock;
import hu.dordadex.block.IndustrialPipeBlock;
import hu.dordadex.block.IronWallBlock;
import hu.dordadex.blockentity.GeoModelBlockEntity;
import hu.dordadex.registry.ModBlocks;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Predicate;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public class GeoModelBlockEntityRenderer implements BlockEntityRenderer<GeoModelBlockEntity> {
    /**
     * Built once at class initialisation, calling get() on each ModBlocks entry at that moment.
     * Its renderer instances are separate from the item renderer's map, so a pipe mesh cached here
     * is not shared with item rendering.
     */
    private static final Map<Block, GenericGeoBlockRenderer> RENDERERS = createRenderers();

    public GeoModelBlockEntityRenderer(BlockEntityRendererProvider.Context context) {
    }

    @Override
    public void m_6922_(GeoModelBlockEntity blockEntity, float partialTick, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight, int packedOverlay) {
        BlockState state = blockEntity.m_58900_();
        GenericGeoBlockRenderer renderer = RENDERERS.get(state.m_60734_());
        // A block without an entry renders nothing rather than failing, so a new model block needs
        // its own line in createRenderers.
        if (renderer == null) {
            return;
        }
        ResourceLocation texture = renderer.getTextureLocation();

        poseStack.m_85836_();
        poseStack.m_85837_(0.5D, 0.0D, 0.5D);
        if (state.m_60734_() instanceof IndustrialPipeBlock) {
            Direction direction = state.m_61143_(IndustrialPipeBlock.FACING);
            // Lifts the origin to the block's centre so the rotations below pivot about it. The
            // -0.5 at the end drops back again, so the mesh, whose y runs up from 0, fills the
            // block.
            poseStack.m_85837_(0.0D, 0.5D, 0.0D);
            if (direction.m_122434_().m_122478_()) {
                // A vertical pipe tips 90 degrees one way for UP and the other way for DOWN; a
                // horizontal one turns by the yaw from getYawForFacing.
                poseStack.m_252781_(Axis.f_252403_.m_252977_(direction == Direction.UP ? 90.0F : -90.0F));
            } else {
                poseStack.m_252781_(Axis.f_252436_.m_252977_(getYawForFacing(direction)));
            }
            // The 0.45 shift is applied after the rotations, so it moves the pipe along its own
            // rotated x axis rather than the world's.
            double offset = state.m_61143_(IndustrialPipeBlock.ATTACHED) ? -0.45D : 0.0D;
            // ROLL counts quarter turns, so a roll of 2 gives 180 degrees. It comes after the
            // facing rotation, so it turns within the already oriented frame.
            poseStack.m_252781_(Axis.f_252529_.m_252977_(90 * state.m_61143_(IndustrialPipeBlock.ROLL)));
            poseStack.m_85837_(offset, -0.5D, 0.0D);
        } else if (state.m_61138_(HorizontalFacingBlock.f_54117_)) {
            poseStack.m_252781_(Axis.f_252436_.m_252977_(getYawForFacing(state.m_61143_(HorizontalFacingBlock.f_54117_))));
        }
        // With all four channels at 255, the texture is drawn untinted and fully opaque.
        renderer.render(
                poseStack,
                bufferSource.m_6299_(RenderType.m_110458_(texture)),
                packedLight,
                packedOverlay,
                getBoneFilter(blockEntity, state),
                255, 255, 255, 255);
        poseStack.m_85849_();
    }

    /**
     * Iron walls may drop the "column" bone and steel stairs may drop either support bone; every
     * other block draws all of its bones.
     */
    private static Predicate<String> getBoneFilter(GeoModelBlockEntity blockEntity, BlockState state) {
        if (state.m_60713_(ModBlocks.IRON_WALL.get())) {
            Level level = blockEntity.m_58904_();
            // When the block entity has no level, the column is kept, because showsColumn cannot
            // be asked without one.
            boolean showColumn = level == null || IronWallBlock.showsColumn(level, blockEntity.m_58899_(), state);
            return boneName -> showColumn || !"column".equals(boneName);
        }
        if (state.m_60734_() == ModBlocks.STEEL_STAIR_1.get() && state.m_61138_(HorizontalFacingBlock.f_54117_)) {
            Level level = blockEntity.m_58904_();
            if (level == null) {
                // Without a level the neighbours can't be read, so both supports stay.
                return boneName -> true;
            }
            Direction facing = state.m_61143_(HorizontalFacingBlock.f_54117_);
            // A support is hidden when the stair beside it faces the same way. For a NORTH-facing
            // stair, the counter-clockwise neighbour is to the WEST and controls supp1, and the
            // clockwise neighbour to the EAST controls supp2.
            boolean hideLeftSupport = hasMatchingStair(level, blockEntity.m_58899_().m_121945_(facing.m_122428_()), facing);
            boolean hideRightSupport = hasMatchingStair(level, blockEntity.m_58899_().m_121945_(facing.m_122427_()), facing);
            return boneName -> !(hideLeftSupport && "supp1".equals(boneName))
                    && !(hideRightSupport && "supp2".equals(boneName));
        }
        return boneName -> true;
    }

    /**
     * True only for a steel stair whose horizontal facing equals facing; a stair turned any other
     * way, or any other block, keeps the support.
     */
    private static boolean hasMatchingStair(Level level, BlockPos pos, Direction facing) {
        BlockState neighbor = level.m_8055_(pos);
        return neighbor.m_60734_() == ModBlocks.STEEL_STAIR_1.get()
                && neighbor.m_61138_(HorizontalFacingBlock.f_54117_)
                && neighbor.m_61143_(HorizontalFacingBlock.f_54117_) == facing;
    }

    /**
     * The dark pipes reuse the plain meshes with the dark texture. Each block still gets its own
     * PipeMeshRenderer, so each one loads and caches its mesh separately.
     */
    private static Map<Block, GenericGeoBlockRenderer> createRenderers() {
        Map<Block, GenericGeoBlockRenderer> renderers = new HashMap<>();
        renderers.put(ModBlocks.PIPE_SHORT.get(), new PipeMeshRenderer("pipe_short"));
        renderers.put(ModBlocks.PIPE_LONG.get(), new PipeMeshRenderer("pipe_long"));
        renderers.put(ModBlocks.PIPE_ELBOW.get(), new PipeMeshRenderer("pipe_elbow"));
        renderers.put(ModBlocks.PIPE_TEE.get(), new PipeMeshRenderer("pipe_tee"));
        renderers.put(ModBlocks.PIPE_CROSS.get(), new PipeMeshRenderer("pipe_cross"));
        renderers.put(ModBlocks.PIPE_VALVE.get(), new PipeMeshRenderer("pipe_valve"));
        renderers.put(ModBlocks.PIPE_CAP.get(), new PipeMeshRenderer("pipe_cap"));
        renderers.put(ModBlocks.PIPE_SUPPORT.get(), new PipeMeshRenderer("pipe_support"));
        renderers.put(ModBlocks.PIPE_BROKEN.get(), new PipeMeshRenderer("pipe_broken"));
        renderers.put(ModBlocks.PIPE_DARK_SHORT.get(), new PipeMeshRenderer("pipe_short", "industrial_pipes_dark"));
        renderers.put(ModBlocks.PIPE_DARK_LONG.get(), new PipeMeshRenderer("pipe_long", "industrial_pipes_dark"));
        renderers.put(ModBlocks.PIPE_DARK_ELBOW.get(), new PipeMeshRenderer("pipe_elbow", "industrial_pipes_dark"));
        renderers.put(ModBlocks.PIPE_DARK_TEE.get(), new PipeMeshRenderer("pipe_tee", "industrial_pipes_dark"));
        renderers.put(ModBlocks.PIPE_DARK_CROSS.get(), new PipeMeshRenderer("pipe_cross", "industrial_pipes_dark"));
        renderers.put(ModBlocks.PIPE_DARK_VALVE.get(), new PipeMeshRenderer("pipe_valve", "industrial_pipes_dark"));
        renderers.put(ModBlocks.PIPE_DARK_CAP.get(), new PipeMeshRenderer("pipe_cap", "industrial_pipes_dark"));
        renderers.put(ModBlocks.PIPE_DARK_SUPPORT.get(), new PipeMeshRenderer("pipe_support", "industrial_pipes_dark"));
        renderers.put(ModBlocks.PIPE_DARK_BROKEN.get(), new PipeMeshRenderer("pipe_broken", "industrial_pipes_dark"));
        renderers.put(ModBlocks.IRON_WALL.get(), new GenericGeoBlockRenderer(
                new ResourceLocation("dordadex", "geo/iron_wall.geo.json"),
                new ResourceLocation("dordadex", "textures/block/iron_wall.png")));
        renderers.put(ModBlocks.STEEL_STAIR_1.get(), new GenericGeoBlockRenderer(
                new ResourceLocation("dordadex", "geo/steel_stair_1.geo.json"),
                new ResourceLocation("dordadex", "textures/block/steel_stair_1.png")));
        renderers.put(ModBlocks.STEEL_PLATE_DOWN.get(), new GenericGeoBlockRenderer(
                new ResourceLocation("dordadex", "geo/steel_plate_down.geo.json"),
                new ResourceLocation("dordadex", "textures/block/steel_plate_down.png")));
        renderers.put(ModBlocks.STEEL_PLATE_UP.get(), new GenericGeoBlockRenderer(
                new ResourceLocation("dordadex", "geo/steel_plate_up.geo.json"),
                new ResourceLocation("dordadex", "textures/block/steel_plate_up.png")));
        return renderers;
    }

    /**
     * Yaw in degrees. NORTH and any non-horizontal direction map to 0, and EAST and WEST turn in
     * opposite senses.
     */
    private static float getYawForFacing(Direction facing) {
        return switch (facing) {
            case SOUTH -> 180.0F;
            case EAST -> -90.0F;
            case WEST -> 90.0F;
            default -> 0.0F;
        };
    }
}
