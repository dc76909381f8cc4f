/*
 * Draws translucent crack textures over the exposed faces of blocks listed in
 * CrackOverlayClientCache, once per frame at the after-cutout-blocks render stage. Each cache
 * entry maps a packed block position to a variant number from 1 to 14, which picks one of fourteen
 * prebuilt RenderTypes. onRenderLevel walks the cache, rechecks each block against
 * OverlaySurfaceRules, offsets the pose to the block relative to the camera, and hands off to
 * renderVisibleFaces, renderFace and vertex, which emit one quad per visible face. The shared
 * cache is emptied when the player logs out.
 */
package hu.dordadex.client;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import hu.dordadex.world.OverlaySurfaceRules;

import it.unimi.dsi.fastutil.longs.Long2IntMap;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.LevelRenderer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.BlockAndTintGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.ClientPlayerNetworkEvent;
import net.minecraftforge.client.event.RenderLevelStageEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "dordadex", value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.FORGE)
public final class CrackOverlayRenderHandler {
    /**
     * Variants are 1-based, so the accepted range is 1 to MAX_VARIANTS and the array index is
     * variant - 1; for example, variant 14 uses RENDER_TYPES[13]. Raising this number also needs
     * matching texture files on disk.
     */
    private static final int MAX_VARIANTS = 14;
    /**
     * TEXTURES must be declared before RENDER_TYPES because static fields initialise in order and
     * createRenderTypes reads TEXTURES; swapping the two lines would make that read see null while
     * the class loads.
     */
    private static final ResourceLocation[] TEXTURES = createTextures();
    private static final RenderType[] RENDER_TYPES = createRenderTypes();
    // Offsets overlay quads slightly off the block surface to avoid z-fighting.
    private static final float EPSILON = 0.001F;

    private CrackOverlayRenderHandler() {
    }

    @SubscribeEvent
    public static void onRenderLevel(RenderLevelStageEvent event) {
        Minecraft minecraft = Minecraft.m_91087_();
        if (event.getStage() != RenderLevelStageEvent.Stage.AFTER_CUTOUT_BLOCKS || minecraft.f_91073_ == null || CrackOverlayClientCache.positions().isEmpty()) {
            return;
        }

        Vec3 camera = event.getCamera().m_90583_();
        PoseStack poseStack = event.getPoseStack();
        // Quads from every block go into this shared buffer source and are only drawn by the flush
        // loop after all blocks are visited.
        MultiBufferSource.BufferSource buffers = minecraft.m_91269_().m_110104_();

        // Each key is a block position packed into a long, and BlockPos.m_122022_ turns it back
        // into coordinates.
        for (Long2IntMap.Entry entry : CrackOverlayClientCache.positions().long2IntEntrySet()) {
            int variant = entry.getIntValue();
            // Out-of-range variants, such as 0, negatives or 15, are skipped silently rather than
            // throwing an index error.
            if (variant < 1 || variant > RENDER_TYPES.length) {
                continue;
            }

            BlockPos pos = BlockPos.m_122022_(entry.getLongKey());
            BlockState state = minecraft.f_91073_.m_8055_(pos);
            // The block is rechecked every frame against its current state, so an entry whose
            // block has since changed to an unsupported one simply stops drawing without being
            // removed from the cache.
            if (!OverlaySurfaceRules.supportsOverlay(state, minecraft.f_91073_, pos)) {
                continue;
            }

            poseStack.m_85836_();
            // The offset is block position minus camera position, so renderFace can work in 0..1
            // local coordinates; for example, a block at x=10 with the camera at x=8.5 is drawn
            // 1.5 units along x from the camera.
            poseStack.m_85837_(pos.m_123341_() - camera.f_82479_, pos.m_123342_() - camera.f_82480_, pos.m_123343_() - camera.f_82481_);
            renderVisibleFaces(poseStack, buffers.m_6299_(RENDER_TYPES[variant - 1]), minecraft.f_91073_, pos, state);
            poseStack.m_85849_();
        }

        // Every render type is flushed, including ones no block used this frame, so nothing queued
        // here is left waiting for a later stage.
        for (RenderType renderType : RENDER_TYPES) {
            buffers.m_109912_(renderType);
        }
    }

    @SubscribeEvent
    public static void onClientLogout(ClientPlayerNetworkEvent.LoggingOut event) {
        // Without this, positions cached for one server would keep drawing in the next world
        // joined.
        CrackOverlayClientCache.clear();
    }

    /**
     * Each face is lit by the neighbouring position it looks into, since light inside an opaque
     * block is zero. A face gets a quad only when the Block.m_152444_ check against the neighbour
     * in that direction passes.
     */
    private static void renderVisibleFaces(PoseStack poseStack, VertexConsumer buffer, BlockAndTintGetter level, BlockPos pos, BlockState state) {
        PoseStack.Pose pose = poseStack.m_85850_();

        for (Direction direction : Direction.values()) {
            BlockPos neighborPos = pos.m_121945_(direction);
            if (Block.m_152444_(state, level, pos, direction, neighborPos)) {
                renderFace(pose, buffer, direction, LevelRenderer.m_109541_(level, neighborPos));
            }
        }
    }

    /**
     * Emits one quad on the unit cube, pushed outward by EPSILON along the face's axis; for
     * example, UP sits at y = 1.001 and DOWN at y = -0.001. The four vertices take UV corners
     * (0,1), (1,1), (1,0), (0,0) in that order, so each face shows the whole texture once. The
     * normal is the direction's unit step; for example, NORTH gives (0, 0, -1).
     */
    private static void renderFace(PoseStack.Pose pose, VertexConsumer buffer, Direction direction, int light) {
        float min = 0.0F;
        float max = 1.0F;
        float normalX = direction.m_122429_();
        float normalY = direction.m_122430_();
        float normalZ = direction.m_122431_();

        switch (direction) {
            case DOWN -> {
                float y = min - EPSILON;
                vertex(pose, buffer, min, y, max, 0.0F, 1.0F, light, normalX, normalY, normalZ);
                vertex(pose, buffer, max, y, max, 1.0F, 1.0F, light, normalX, normalY, normalZ);
                vertex(pose, buffer, max, y, min, 1.0F, 0.0F, light, normalX, normalY, normalZ);
                vertex(pose, buffer, min, y, min, 0.0F, 0.0F, light, normalX, normalY, normalZ);
            }
            case UP -> {
                float y = max + EPSILON;
                vertex(pose, buffer, min, y, min, 0.0F, 1.0F, light, normalX, normalY, normalZ);
                vertex(pose, buffer, max, y, min, 1.0F, 1.0F, light, normalX, normalY, normalZ);
                vertex(pose, buffer, max, y, max, 1.0F, 0.0F, light, normalX, normalY, normalZ);
                vertex(pose, buffer, min, y, max, 0.0F, 0.0F, light, normalX, normalY, normalZ);
            }
            case NORTH -> {
                float z = min - EPSILON;
                vertex(pose, buffer, min, max, z, 0.0F, 1.0F, light, normalX, normalY, normalZ);
                vertex(pose, buffer, max, max, z, 1.0F, 1.0F, light, normalX, normalY, normalZ);
                vertex(pose, buffer, max, min, z, 1.0F, 0.0F, light, normalX, normalY, normalZ);
                vertex(pose, buffer, min, min, z, 0.0F, 0.0F, light, normalX, normalY, normalZ);
            }
            case SOUTH -> {
                float z = max + EPSILON;
                vertex(pose, buffer, max, max, z, 0.0F, 1.0F, light, normalX, normalY, normalZ);
                vertex(pose, buffer, min, max, z, 1.0F, 1.0F, light, normalX, normalY, normalZ);
                vertex(pose, buffer, min, min, z, 1.0F, 0.0F, light, normalX, normalY, normalZ);
                vertex(pose, buffer, max, min, z, 0.0F, 0.0F, light, normalX, normalY, normalZ);
            }
            case WEST -> {
                float x = min - EPSILON;
                vertex(pose, buffer, x, max, max, 0.0F, 1.0F, light, normalX, normalY, normalZ);
                vertex(pose, buffer, x, max, min, 1.0F, 1.0F, light, normalX, normalY, normalZ);
                vertex(pose, buffer, x, min, min, 1.0F, 0.0F, light, normalX, normalY, normalZ);
                vertex(pose, buffer, x, min, max, 0.0F, 0.0F, light, normalX, normalY, normalZ);
            }
            case EAST -> {
                float x = max + EPSILON;
                vertex(pose, buffer, x, max, min, 0.0F, 1.0F, light, normalX, normalY, normalZ);
                vertex(pose, buffer, x, max, max, 1.0F, 1.0F, light, normalX, normalY, normalZ);
                vertex(pose, buffer, x, min, max, 1.0F, 0.0F, light, normalX, normalY, normalZ);
                vertex(pose, buffer, x, min, min, 0.0F, 0.0F, light, normalX, normalY, normalZ);
            }
        }
    }

    /**
     * The colour is white with alpha 190 out of 255, about 75 % opacity, so the texture keeps its
     * own colours but lets the block show through. The position and normal both go through the
     * pose's matrices, so the camera-relative translation is applied here.
     */
    private static void vertex(PoseStack.Pose pose, VertexConsumer buffer, float x, float y, float z, float u, float v, int light, float normalX, float normalY, float normalZ) {
        buffer.m_252986_(pose.m_252922_(), x, y, z)
                .m_6122_(255, 255, 255, 190)
                .m_7421_(u, v)
                .m_86008_(OverlayTexture.f_118083_)
                .m_85969_(light)
                .m_252939_(pose.m_252943_(), normalX, normalY, normalZ)
                .m_5752_();
    }

    /**
     * File names are 1-based to match variant numbers: index 0 loads crack_overlay_1.png and index
     * 13 loads crack_overlay_14.png.
     */
    private static ResourceLocation[] createTextures() {
        ResourceLocation[] textures = new ResourceLocation[MAX_VARIANTS];
        for (int i = 0; i < MAX_VARIANTS; i++) {
            textures[i] = new ResourceLocation("dordadex", "textures/block/crack_overlay_" + (i + 1) + ".png");
        }
        return textures;
    }

    /**
     * Builds one RenderType per texture at the same index, so RENDER_TYPES[i] always draws
     * TEXTURES[i].
     */
    private static RenderType[] createRenderTypes() {
        RenderType[] renderTypes = new RenderType[MAX_VARIANTS];
        for (int i = 0; i < MAX_VARIANTS; i++) {
            renderTypes[i] = RenderType.m_110473_(TEXTURES[i]);
        }
        return renderTypes;
    }
}
