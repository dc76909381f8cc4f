/*
 * Tests for the block model renderers, driven through the test host's server and client levels.
 * Models are drawn into recording vertex buffers, and the tests then check vertex counts and the
 * min and max of chosen coordinates. The geo tests read JSON fixtures under the dordadex_test
 * namespace and cover parsing, bone filtering and texture indices. The stair tests place stairs as
 * a player would, then compare what a block entity draws with what its item draws.
 */
package hu.dordadex.client.render;

import static org.junit.jupiter.api.Assertions.*;

import com.mojang.blaze3d.vertex.BufferBuilder;
import com.mojang.blaze3d.vertex.BufferBuilder.Vertex;
import com.mojang.blaze3d.vertex.PoseStack;
import hu.dordadex.HostTest;
import hu.dordadex.block.HorizontalFacingBlock;
import hu.dordadex.blockentity.GeoModelBlockEntity;
import hu.dordadex.registry.ModBlockEntities;
import hu.dordadex.registry.ModBlocks;
import java.util.List;
import java.util.function.Predicate;
import java.util.function.ToDoubleFunction;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderers;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;
import org.junit.jupiter.api.Test;
import standin.Launcher;
import standin.PlayerActions;

class GeoModelRenderTest extends HostTest {
    static final ResourceLocation TEXTURE = new ResourceLocation("dordadex_test", "textures/test.png");

    /**
     * Renders with colour 255, 255, 255, 255, the given bone filter and a texture index. A null
     * index applies no texture filter: the full draw's 32 vertices equal the 24 + 4 + 4 drawn with
     * indices 0, 1 and 2 further down.
     */
    static List<Vertex> draw(GenericGeoBlockRenderer renderer, Predicate<String> bones, Integer texture) {
        BufferBuilder buffer = new BufferBuilder();
        renderer.render(new PoseStack(), buffer, 0, 0, bones, 255, 255, 255, 255, texture);
        return buffer.vertices;
    }

    /**
     * Buffers are keyed by render type, so only vertices drawn under dordadex
     * textures/block/<name>.png are counted. Anything the model draws under another texture is
     * left out.
     */
    static RenderType type(String texture) {
        return RenderType.m_110458_(new ResourceLocation("dordadex", "textures/block/" + texture + ".png"));
    }

    /**
     * Builds the registered GEO_MODEL renderer and feeds it the client level's block entity at
     * pos. The cast fails if the block entity there is of another type.
     */
    static List<Vertex> drawBlock(BlockPos pos, String texture) {
        MultiBufferSource.BufferSource buffers = new MultiBufferSource.BufferSource();
        BlockEntityRenderers.create(ModBlockEntities.GEO_MODEL.get())
                .m_6922_((GeoModelBlockEntity) Launcher.clientLevel.m_7702_(pos), 0, new PoseStack(), buffers, 0, 0);
        return buffers.vertices(type(texture));
    }

    /**
     * Item drawing goes through the stack's custom item renderer in the GUI context, so it can be
     * compared with the block entity's output.
     */
    static List<Vertex> drawItem(Block block, String texture) {
        MultiBufferSource.BufferSource buffers = new MultiBufferSource.BufferSource();
        ItemStack stack = new ItemStack(block);
        IClientItemExtensions.of(stack).getCustomRenderer().m_108829_(stack, ItemDisplayContext.GUI, new PoseStack(), buffers, 0, 0);
        return buffers.vertices(type(texture));
    }

    /**
     * Returns {min, max} of one coordinate. orElseThrow makes an empty draw fail the test rather
     * than yield a range.
     */
    static double[] range(List<Vertex> vertices, ToDoubleFunction<Vertex> axis) {
        return new double[]{vertices.stream().mapToDouble(axis).min().orElseThrow(), vertices.stream().mapToDouble(axis).max().orElseThrow()};
    }

    @Test
    void stairsHideTheSupportBesideAMatchingStairAndStairsAndPlatesDrawAsBlocksAndItems() {
        // Two stairs side by side along x, so each has a neighbour on one side.
        BlockPos a = new BlockPos(4400, 64, 0), b = new BlockPos(4401, 64, 0);
        for (BlockPos pos : List.of(a, b)) {
            Launcher.serverLevel.m_7731_(pos.m_7495_(), Blocks.f_50069_.m_49966_(), 3);
            Launcher.serverPlayer.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(ModBlocks.STEEL_STAIR_1.get()));
            PlayerActions.useOn(Launcher.serverPlayer, pos.m_7495_(), Direction.UP);
        }
        // A stair placed from above by this player faces NORTH, and the matching below depends on
        // that facing.
        assertEquals(Direction.NORTH, Launcher.serverLevel.m_8055_(a).m_61143_(HorizontalFacingBlock.f_54117_));
        // Two matching neighbours each draw 48 vertices (12 quads). The left one stops at x 0.875
        // and the right one starts at 0.125, so each drops the 1/8-block support on the side it
        // shares.
        List<Vertex> left = drawBlock(a, "steel_stair_1"), right = drawBlock(b, "steel_stair_1");
        assertEquals(48, left.size());
        assertEquals(0.875, range(left, Vertex::x)[1], 1e-5);
        assertEquals(48, right.size());
        assertEquals(0.125, range(right, Vertex::x)[0], 1e-5);
        // Turning b to SOUTH breaks the match. a then draws 72 vertices: 24 more, which is one
        // six-face box of 4 vertices per face.
        Launcher.serverLevel.m_7731_(b, ModBlocks.STEEL_STAIR_1.get().m_49966_().m_61124_(HorizontalFacingBlock.f_54117_, Direction.SOUTH), 3);
        assertEquals(72, drawBlock(a, "steel_stair_1").size());

        BlockPos plate = new BlockPos(4404, 64, 0);
        Launcher.serverLevel.m_7731_(plate, ModBlocks.STEEL_PLATE_UP.get().m_49966_(), 3);
        List<Vertex> plateVertices = drawBlock(plate, "steel_plate_up");
        // A plate is one box: 6 faces × 4 vertices = 24, spanning y 15/16 to 1 for the UP plate.
        assertEquals(24, plateVertices.size());
        assertArrayEquals(new double[]{15 / 16.0, 1}, range(plateVertices, Vertex::y), 1e-6);
        // Each plate's outline is the plate its model draws.
        assertEquals(List.of(new AABB(0, 15 / 16.0, 0, 1, 1, 1), new AABB(0, 0, 0, 1, 1 / 16.0, 1)),
                List.of(ModBlocks.STEEL_PLATE_UP.get(), ModBlocks.STEEL_PLATE_DOWN.get()).stream()
                        .map(block -> block.m_49966_().m_60808_(Launcher.serverLevel, plate).m_83215_()).toList());
        // Items always draw the full model, 72 vertices for the stair, the same as an unmatched
        // block.
        assertEquals(72, drawItem(ModBlocks.STEEL_STAIR_1.get(), "steel_stair_1").size());
        assertEquals(24, drawItem(ModBlocks.STEEL_PLATE_DOWN.get(), "steel_plate_down").size());
    }

    @Test
    void geoModelParsesParentsUvAndMirroringFiltersBonesAndSkipsAMissingModel() {
        GenericGeoBlockRenderer renderer = new GenericGeoBlockRenderer(new ResourceLocation("dordadex_test", "geo/parse.geo.json"), TEXTURE);
        // With every bone and no texture filter the fixture yields 32 vertices.
        assertEquals(32, draw(renderer, name -> true, null).size());
        // Hiding the parent's cubes leaves the child drawn.
        List<Vertex> child = draw(renderer, "child"::equals, null);
        // 24 vertices is a single cube, so only the child's cube survives the filter.
        assertEquals(24, child.size());
        // The child turns 90° about z with its parent, around the pivot mirrored to x -4 px; its x 2..6 px mirrors to -6..-2.
        assertArrayEquals(new double[]{-0.375, -0.25}, range(child, Vertex::x), 1e-6);
        assertArrayEquals(new double[]{-0.125, 0.125}, range(child, Vertex::y), 1e-6);
        // Box UV: the north face of a 4x2x6 cube at uv (0, 0) lies at (6, 6), 4x2 px of the 32x16 texture.
        List<Vertex> north = child.stream().filter(v -> v.nz() < -0.5F).toList();
        assertEquals(4, north.size());
        // u is divided by the texture width 32 and v by the height 16: 6..10 px gives 6/32..10/32
        // and 6..8 px gives 6/16..8/16.
        assertArrayEquals(new double[]{6 / 32.0, 10 / 32.0}, range(north, Vertex::u), 1e-6);
        assertArrayEquals(new double[]{6 / 16.0, 8 / 16.0}, range(north, Vertex::v), 1e-6);
        // Per-face UV: only faces with uv and uv_size, filtered by texture index; a bone whose parent is missing is a root.
        List<Vertex> face = draw(renderer, name -> true, 1);
        assertEquals(4, face.size());
        assertArrayEquals(new double[]{1 / 32.0, 4 / 32.0}, range(face, Vertex::u), 1e-6);
        assertArrayEquals(new double[]{2 / 16.0, 6 / 16.0}, range(face, Vertex::v), 1e-6);
        // Index 2 picks out the face on the orphaned bone, which is still drawn because it is
        // treated as a root.
        assertEquals(4, draw(renderer, name -> true, 2).size());
        assertEquals(24, draw(renderer, name -> true, 0).size());

        // A model file that cannot be found yields no vertices instead of an exception.
        assertTrue(draw(new GenericGeoBlockRenderer(new ResourceLocation("dordadex_test", "geo/missing.geo.json"), TEXTURE),
                name -> true, null).isEmpty());
    }

    @Test
    void pipeMeshLoadsQuadsInBlockUnitsAndNamesAMissingMesh() {
        BufferBuilder buffer = new BufferBuilder();
        // Light 7 and overlay 3 are passed in here and must come back unchanged on every vertex.
        new PipeMeshRenderer("pipe_short").render(new PoseStack(), buffer, 7, 3);
        // Vertex index 2 is the third corner of the first quad in the mesh file.
        Vertex v = buffer.vertices.get(2);
        // Pixel (16, 12, 12) with uv (8, 8) of the 96x32 texture and normal +x.
        assertEquals(List.of(0.5F, 0.75F, 0.25F, 8 / 96F, 0.25F, 1F, 7, 3),
                List.of(v.x(), v.y(), v.z(), v.u(), v.v(), v.nx(), v.light(), v.overlay()));
        // Unlike the geo renderer, an absent pipe mesh throws, and the message carries the full
        // resource id so the missing file can be found.
        IllegalStateException e = assertThrows(IllegalStateException.class,
                () -> new PipeMeshRenderer("no_such_pipe").render(new PoseStack(), buffer, 0, 0));
        assertTrue(e.getMessage().contains("dordadex:mesh/no_such_pipe.json"), e.getMessage());
    }
}
