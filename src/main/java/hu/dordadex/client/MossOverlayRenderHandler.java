/*
 * Draws translucent moss textures over the exposed faces of blocks listed in
 * MossOverlayClientCache, once per frame at the after-cutout-blocks render stage. Cache entries
 * map packed block positions to variants from 1 to 12, each tied to its own prebuilt RenderType.
 * onRenderLevel filters entries through OverlaySurfaceRules, offsets the pose to each block
 * relative to the camera, and has renderVisibleFaces, renderFace and vertex emit one quad per
 * visible face. Unlike the crack overlay, the quads are more opaque and every vertex carries an
 * upward normal.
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
public final class MossOverlayRenderHandler {
    /**
     * Variants run from 1 to 12 and index the arrays as variant - 1, so variant 12 uses
     * RENDER_TYPES[11].
     */
    private static final int MAX_VARIANTS = 12;
    /**
     * Must stay above RENDER_TYPES, because static initialisation runs top to bottom and
     * createRenderTypes reads TEXTURES.
     */
    private static final ResourceLocation[] TEXTURES = createTextures();
    private static final RenderType[] RENDER_TYPES = createRenderTypes();
    // Offsets overlay quads slightly off the block surface to avoid z-fighting.
    private static final float EPSILON = 0.0015F;

    private MossOverlayRenderHandler() {
    }

    @SubscribeEvent
    public static void onRenderLevel(RenderLevelStageEvent event) {
        Minecraft minecraft = Minecraft.m_91087_();
        if (event.getStage() != RenderLevelStageEvent.Stage.AFTER_CUTOUT_BLOCKS || minecraft.f_91073_ == null || MossOverlayClientCache.positions().isEmpty()) {
            return;
        }

        Vec3 camera = event.getCamera().m_90583_();
        PoseStack poseStack = event.getPoseStack();
        MultiBufferSource.BufferSource buffers = minecraft.m_91269_().m_110104_();

        for (Long2IntMap.Entry entry : MossOverlayClientCache.positions().long2IntEntrySet()) {
            int variant = entry.getIntValue();
            // Variants outside 1 to 12 are ignored, which keeps the variant - 1 index in bounds.
            if (variant < 1 || variant > RENDER_TYPES.length) {
                continue;
            }

            BlockPos pos = BlockPos.m_122022_(entry.getLongKey());
            BlockState state = minecraft.f_91073_.m_8055_(pos);
            // The block's current state decides each frame whether it is still drawn; stale
            // entries are skipped but stay in the cache.
            if (!OverlaySurfaceRules.supportsOverlay(state, minecraft.f_91073_, pos)) {
                continue;
            }

            poseStack.m_85836_();
            // Block position minus camera position: a block at y=64 seen from y=65.6 is drawn 1.6
            // units below the camera.
            poseStack.m_85837_(pos.m_123341_() - camera.f_82479_, pos.m_123342_() - camera.f_82480_, pos.m_123343_() - camera.f_82481_);
            renderVisibleFaces(poseStack, buffers.m_6299_(RENDER_TYPES[variant - 1]), minecraft.f_91073_, pos, state);
            poseStack.m_85849_();
        }

        // All twelve render types are flushed, used or not, so the shared buffer holds none of
        // this handler's quads afterwards.
        for (RenderType renderType : RENDER_TYPES) {
            buffers.m_109912_(renderType);
        }
    }

    @SubscribeEvent
    public static void onClientLogout(ClientPlayerNetworkEvent.LoggingOut event) {
        // Clearing on logout keeps positions from a previous server out of the next session.
        MossOverlayClientCache.clear();
    }

    /**
     * Light is read from the neighbouring position each face looks into, not from the block
     * itself, so each face is lit by the space in front of it. The same neighbour position serves
     * the visibility check and the lighting.
     */
    private static void renderVisibleFaces(PoseStack poseStack, VertexConsumer buffer, BlockAndTintGetter level, BlockPos pos, BlockState state) {
        PoseStack.Pose pose = poseStack.m_85850_();
        for (Direction direction : Direction.values()) {
            BlockPos neighborPos = pos.m_121945_(direction);
            if (Block.m_152444_(state, level, pos, direction, neighborPos)) {
                int light = LevelRenderer.m_109541_(level, neighborPos);
                renderFace(pose, buffer, direction, light);
            }
        }
    }

    /**
     * Builds a unit-cube face pushed outward by EPSILON; for example, EAST sits at x = 1.0015. The
     * UV corners (0,1), (1,1), (1,0), (0,0) stretch the full texture across the face. The
     * direction's normal components are computed and passed on, but vertex does not write them.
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
     * Alpha 220 of 255 makes moss about 86 % opaque, heavier than the crack overlay's 190. The
     * normal is always (0, 1, 0) whatever the face, turned by the pose's normal matrix, so side
     * and bottom faces carry an upward normal.
     */
    private static void vertex(PoseStack.Pose pose, VertexConsumer buffer, float x, float y, float z, float u, float v, int light, float normalX, float normalY, float normalZ) {
        buffer.m_252986_(pose.m_252922_(), x, y, z)
                .m_6122_(255, 255, 255, 220)
                .m_7421_(u, v)
                .m_86008_(OverlayTexture.f_118083_)
                .m_85969_(light)
                .m_252939_(pose.m_252943_(), 0.0F, 1.0F, 0.0F)
                .m_5752_();
    }

    /**
     * Loads moss_overlay_1.png through moss_overlay_12.png; the i + 1 keeps file numbers equal to
     * the variant numbers stored in the cache.
     */
    private static ResourceLocation[] createTextures() {
        ResourceLocation[] textures = new ResourceLocation[MAX_VARIANTS];
        for (int i = 0; i < MAX_VARIANTS; i++) {
            textures[i] = new ResourceLocation("dordadex", "textures/block/moss_overlay_" + (i + 1) + ".png");
        }
        return textures;
    }

    /**
     * Index i of the result always pairs with TEXTURES[i], which is what lets variant - 1 select
     * both.
     */
    private static RenderType[] createRenderTypes() {
        RenderType[] renderTypes = new RenderType[MAX_VARIANTS];
        for (int i = 0; i < MAX_VARIANTS; i++) {
            renderTypes[i] = RenderType.m_110473_(TEXTURES[i]);
        }
        return renderTypes;
    }
}
