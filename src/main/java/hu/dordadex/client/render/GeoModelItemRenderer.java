/*
 * Draws the same models as items, in the GUI, in hand, on the ground and in frames, using a
 * renderer map keyed by the item's block. Rendering pushes the pose, applies a transform chosen by
 * block kind and display context, draws with no bone filter or tint, then pops.
 * applyDisplayTransform has three branches: pipes, the iron wall, and everything else. Each branch
 * centres the model, then rotates and scales it per context. getGuiYOffset only adjusts the GUI
 * case of the last branch.
 */
package hu.dordadex.client.render;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import hu.dordadex.block.IndustrialPipeBlock;
import hu.dordadex.block.LongIndustrialPipeBlock;
import hu.dordadex.registry.ModBlocks;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;

public class GeoModelItemRenderer extends BlockEntityWithoutLevelRenderer {
    /**
     * Built once at class initialisation with its own renderer instances, so pipe meshes are
     * loaded and cached apart from those the block-entity renderer uses.
     */
    private static final Map<Block, GenericGeoBlockRenderer> RENDERERS = createRenderers();

    public GeoModelItemRenderer() {
        // The superclass is given two values taken from the running client instance, so that
        // instance must exist when this is constructed.
        super(Minecraft.m_91087_().m_167982_(), Minecraft.m_91087_().m_167973_());
    }

    @Override
    public void m_108829_(ItemStack stack, ItemDisplayContext displayContext, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight, int packedOverlay) {
        Block block = Block.m_49814_(stack.m_41720_());
        GenericGeoBlockRenderer renderer = RENDERERS.get(block);
        // Items whose block has no entry draw nothing; this includes items that are not blocks at
        // all, since they resolve to air.
        if (renderer == null) {
            return;
        }

        ResourceLocation texture = renderer.getTextureLocation();
        poseStack.m_85836_();
        applyDisplayTransform(poseStack, displayContext, block);
        // No bone filter is passed here, unlike in the block-entity renderer, because an item has
        // no level or neighbours to test.
        renderer.render(
                poseStack,
                bufferSource.m_6299_(RenderType.m_110458_(texture)),
                packedLight,
                packedOverlay);
        poseStack.m_85849_();
    }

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

    private static void applyDisplayTransform(PoseStack poseStack, ItemDisplayContext context, Block block) {
        if (block instanceof IndustrialPipeBlock) {
            boolean longPipe = block instanceof LongIndustrialPipeBlock;
            poseStack.m_252880_(0.5F, 0.5F, 0.5F);

            switch (context) {
                case GUI -> {
                    poseStack.m_252781_(Axis.f_252529_.m_252977_(20.0F));
                    poseStack.m_252781_(Axis.f_252436_.m_252977_(210.0F));
                }
                case FIRST_PERSON_LEFT_HAND, FIRST_PERSON_RIGHT_HAND ->
                        poseStack.m_252781_(Axis.f_252436_.m_252977_(210.0F));
                case THIRD_PERSON_LEFT_HAND, THIRD_PERSON_RIGHT_HAND ->
                        poseStack.m_252781_(Axis.f_252529_.m_252977_(60.0F));
                // Ground, fixed and all other contexts leave the pipe unrotated and rely on scale
                // alone.
                default -> {
                }
            }

            // The GUI case is checked first, and there long pipes use 0.43 against 0.68 for the
            // others. GROUND uses 0.30, and hands, frames and all other contexts use 0.40.
            float scale = context == ItemDisplayContext.GUI ? (longPipe ? 0.43F : 0.68F)
                    : context == ItemDisplayContext.GROUND ? 0.30F : 0.40F;
            poseStack.m_85841_(scale, scale, scale);
            // This shift comes after the scale, so it is in model units. The -0.5 on y lowers the
            // mesh, whose y runs 0 to 1, to centre it on the pivot, and a long pipe also slides
            // half a unit on x. At the GUI scale of 0.43, each half unit is 0.215 of a block.
            poseStack.m_252880_(longPipe ? -0.5F : 0.0F, -0.5F, 0.0F);
            return;
        }

        if (block == ModBlocks.IRON_WALL.get()) {
            poseStack.m_252880_(0.5F, 0.5F, 0.5F);
            switch (context) {
                case GUI -> {
                    poseStack.m_252781_(Axis.f_252529_.m_252977_(15.0F));
                    poseStack.m_252781_(Axis.f_252436_.m_252977_(210.0F));
                    poseStack.m_85841_(0.43F, 0.43F, 0.43F);
                }
                case FIRST_PERSON_LEFT_HAND, FIRST_PERSON_RIGHT_HAND -> {
                    poseStack.m_252781_(Axis.f_252436_.m_252977_(210.0F));
                    poseStack.m_85841_(0.35F, 0.35F, 0.35F);
                }
                case THIRD_PERSON_LEFT_HAND, THIRD_PERSON_RIGHT_HAND -> {
                    poseStack.m_252781_(Axis.f_252529_.m_252977_(75.0F));
                    poseStack.m_85841_(0.30F, 0.30F, 0.30F);
                }
                case GROUND -> {
                    // On the ground the wall first drops 0.12 of a block before scaling, which
                    // adds to the shared drop below.
                    poseStack.m_252880_(0.0F, -0.12F, 0.0F);
                    poseStack.m_85841_(0.30F, 0.30F, 0.30F);
                }
                // Contexts without their own case, such as FIXED, use the GUI scale without the
                // GUI rotation.
                default -> poseStack.m_85841_(0.43F, 0.43F, 0.43F);
            }
            // This comes after the context's scale, so the one-unit drop is 0.43 of a block in the
            // GUI, 0.35 in first person and 0.30 on the ground, where it adds to the earlier 0.12
            // for 0.42 in total.
            poseStack.m_252880_(0.0F, -1.0F, 0.0F);
            return;
        }

        // The stair, the plates and any other block start slightly below centre. Unlike the other
        // two branches, nothing moves them back after scaling.
        poseStack.m_252880_(0.5F, 0.42F, 0.5F);
        switch (context) {
            case GUI -> {
                // The GUI lift adds to the base height. A steel plate ends at 0.42 + 0.08 - 0.34 =
                // 0.16 of a block, the stair at 0.22, and any other block at 0.50.
                poseStack.m_252880_(0.0F, 0.08F + getGuiYOffset(block), 0.0F);
                poseStack.m_252781_(Axis.f_252529_.m_252977_(30.0F));
                poseStack.m_252781_(Axis.f_252436_.m_252977_(225.0F));
                poseStack.m_85841_(0.72F, 0.72F, 0.72F);
            }
            case FIRST_PERSON_LEFT_HAND -> {
                poseStack.m_252880_(-0.18F, 0.16F, -0.18F);
                poseStack.m_252781_(Axis.f_252529_.m_252977_(12.0F));
                poseStack.m_252781_(Axis.f_252436_.m_252977_(45.0F));
                poseStack.m_85841_(0.38F, 0.38F, 0.38F);
            }
            // Mirrors the left-hand case: the x offset flips sign and the yaw changes from 45 to
            // 225 degrees.
            case FIRST_PERSON_RIGHT_HAND -> {
                poseStack.m_252880_(0.18F, 0.16F, -0.18F);
                poseStack.m_252781_(Axis.f_252529_.m_252977_(12.0F));
                poseStack.m_252781_(Axis.f_252436_.m_252977_(225.0F));
                poseStack.m_85841_(0.38F, 0.38F, 0.38F);
            }
            case THIRD_PERSON_LEFT_HAND, THIRD_PERSON_RIGHT_HAND -> {
                poseStack.m_252880_(0.0F, 0.28F, 0.0F);
                poseStack.m_252781_(Axis.f_252529_.m_252977_(75.0F));
                poseStack.m_252781_(Axis.f_252436_.m_252977_(225.0F));
                poseStack.m_85841_(0.38F, 0.38F, 0.38F);
            }
            case GROUND -> {
                poseStack.m_252880_(0.0F, 0.34F, 0.0F);
                poseStack.m_252781_(Axis.f_252436_.m_252977_(180.0F));
                poseStack.m_85841_(0.34F, 0.34F, 0.34F);
            }
            case FIXED -> {
                poseStack.m_252880_(0.0F, 0.0F, 0.0F);
                poseStack.m_85841_(0.62F, 0.62F, 0.62F);
            }
            // Any context without its own case, such as HEAD, gets a 0.60 scale with no further
            // translation or rotation.
            default -> poseStack.m_85841_(0.60F, 0.60F, 0.60F);
        }
    }

    /**
     * Only the GUI case calls this; blocks not named here get no extra offset.
     */
    private static float getGuiYOffset(Block block) {
        if (block == ModBlocks.STEEL_PLATE_DOWN.get() || block == ModBlocks.STEEL_PLATE_UP.get()) {
            return -0.34F;
        }
        if (block == ModBlocks.STEEL_STAIR_1.get()) {
            return -0.28F;
        }
        return 0.0F;
    }
}
