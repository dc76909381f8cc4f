/*
 * Checks the wrench and the industrial pipe blocks: wrench turns on plain facing blocks, one-cell
 * pipes and two-cell long pipes, pipe collision shapes for each facing and roll, cap and long-pipe
 * placement, drops, break particles and mesh rendering. It also checks that the PipeOrientation
 * turns form closed quarter-turn cycles and agree with block rotate and mirror. The helpers write
 * and read states in the shared server level and put a single item in the server player's main
 * hand before each use. Every test uses its own cells in the x 4100–4128 range.
 */
package hu.dordadex.block;

import static org.junit.jupiter.api.Assertions.*;

import com.mojang.blaze3d.vertex.PoseStack;
import hu.dordadex.HostTest;
import hu.dordadex.blockentity.GeoModelBlockEntity;
import hu.dordadex.registry.ModBlockEntities;
import hu.dordadex.registry.ModBlocks;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.TerrainParticle;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderers;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;
import org.junit.jupiter.api.Test;
import standin.Launcher;
import standin.PlayerActions;

class PipeAndWrenchTest extends HostTest {
    static final double PX = 1 / 16.0;

    static void set(BlockPos pos, BlockState state) {
        Launcher.serverLevel.m_7731_(pos, state, 3);
    }

    static BlockState at(BlockPos pos) {
        return Launcher.serverLevel.m_8055_(pos);
    }

    /**
     * The hand is replaced by a one-item stack on each call, and the InteractionResult is returned
     * so tests can tell CONSUME, PASS and FAIL apart.
     */
    static InteractionResult use(ItemLike item, BlockPos on, Direction face) {
        Launcher.serverPlayer.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(item));
        return PlayerActions.useOn(Launcher.serverPlayer, on, face);
    }

    /**
     * The shape is taken at the origin position, so its bounds are local to the block and
     * assertBox scales them by 16 into pixels.
     */
    static AABB bounds(BlockState state) {
        return state.m_60808_(Launcher.serverLevel, BlockPos.m_122022_(0)).m_83215_();
    }

    /**
     * The six AABB fields are compared in declaration order, each multiplied by 16, with a
     * tolerance of 1e-9; the box's text is built only when the check fails.
     */
    static void assertBox(double[] pixels, AABB box) {
        assertArrayEquals(pixels, new double[]{box.f_82288_ * 16, box.f_82289_ * 16, box.f_82290_ * 16,
                box.f_82291_ * 16, box.f_82292_ * 16, box.f_82293_ * 16}, 1e-9, box::toString);
    }

    /**
     * Starts from the default state and sets only FACING and ROLL, so any other property keeps its
     * default, such as EXTENSION false.
     */
    static BlockState pipe(Block block, Direction facing, int roll) {
        return block.m_49966_().m_61124_(IndustrialPipeBlock.FACING, facing).m_61124_(IndustrialPipeBlock.ROLL, roll);
    }

    @Test
    void wrenchTurnsBlocksClockwisePipesAroundTheFaceAndLongPipesWhole() {
        ServerLevel level = Launcher.serverLevel;
        Item wrench = ModBlocks.WRENCH.get();
        BlockPos a = new BlockPos(4100, 64, 0);
        set(a, ModBlocks.FACTORY_BLOCK_3.get().m_49966_());
        // Both recorders are cleared so that the first wrench use accounts for exactly one sound
        // and one game event.
        level.sounds.clear();
        level.gameEvents.clear();
        // A wrench use on a block with a horizontal facing returns CONSUME, turns f_54117_ to
        // EAST, plays a sound at that block and records f_157792_ for the player.
        assertEquals(InteractionResult.CONSUME, use(wrench, a, Direction.UP));
        assertEquals(Direction.EAST, at(a).m_61143_(HorizontalFacingBlock.f_54117_));
        assertEquals(a, level.sounds.get(0).pos());
        assertEquals(List.of(new ServerLevel.RecordedEvent(Launcher.serverPlayer, GameEvent.f_157792_, a)), level.gameEvents);

        BlockPos plain = new BlockPos(4102, 64, 0);
        set(plain, ModBlocks.DECOR_BASE.get().m_49966_());
        // DECOR_BASE has nothing to rotate: the result is PASS and the counts stay at one each.
        assertEquals(InteractionResult.PASS, use(wrench, plain, Direction.UP));
        assertEquals(1, level.sounds.size());
        assertEquals(1, level.gameEvents.size());

        BlockPos p = new BlockPos(4104, 64, 0);
        set(p, ModBlocks.PIPE_SHORT.get().m_49966_());
        use(wrench, p, Direction.UP);
        // A short pipe in its default state, clicked on its top face, ends up facing WEST with
        // roll 0.
        assertEquals(pipe(ModBlocks.PIPE_SHORT.get(), Direction.WEST, 0), at(p));

        // With this rotation the long pipe places its extension in the EAST cell, which the next
        // assertion confirms.
        Launcher.serverPlayer.setRot(90, 0);
        BlockPos base = new BlockPos(4110, 64, 0), oldEnd = base.m_121945_(Direction.EAST);
        set(base.m_7495_(), Blocks.f_50069_.m_49966_());
        use(ModBlocks.PIPE_LONG.get(), base.m_7495_(), Direction.UP);
        assertTrue(at(oldEnd).m_61143_(LongIndustrialPipeBlock.EXTENSION));
        // The wrench is used on the extension cell, yet the whole pipe turns: the head stays at
        // base, a new extension appears to the NORTH and the old EAST end becomes empty.
        use(wrench, oldEnd, Direction.UP);
        BlockState turned = pipe(ModBlocks.PIPE_LONG.get(), Direction.WEST, 0);
        assertEquals(turned, at(base));
        assertEquals(turned.m_61124_(LongIndustrialPipeBlock.EXTENSION, true), at(base.m_121945_(Direction.NORTH)));
        assertTrue(at(oldEnd).m_60795_());
        // No room for the next turn: nothing changes and no sound plays.
        set(base.m_121945_(Direction.WEST), Blocks.f_50069_.m_49966_());
        int sounds = level.sounds.size();
        // Because the cell the next turn needs is taken, the use returns PASS with the state and
        // the sound count unchanged.
        assertEquals(InteractionResult.PASS, use(wrench, base, Direction.UP));
        assertEquals(turned, at(base));
        assertEquals(sounds, level.sounds.size());

        List<Component> tooltip = new ArrayList<>();
        wrench.m_7373_(new ItemStack(wrench), level, tooltip, TooltipFlag.f_256752_);
        assertEquals(List.of("Rotates supported blocks.", "Right-click block: rotate 90 degrees.",
                "Pipes: rotate around the clicked face axis."), tooltip.stream().map(Component::getString).toList());
    }

    @Test
    void pipesPlaceShapeBreakWithParticlesAndRenderTheirMeshes() {
        // Every kind is registered in a light and a dark form, and both forms must share one
        // shape.
        for (String kind : List.of("short", "long", "elbow", "tee", "cross", "valve", "cap", "support", "broken")) {
            Block light = BuiltInRegistries.f_256975_.m_7745_(new ResourceLocation("dordadex", "pipe_" + kind));
            Block dark = BuiltInRegistries.f_256975_.m_7745_(new ResourceLocation("dordadex", "pipe_dark_" + kind));
            assertEquals(bounds(pipe(light, Direction.UP, 1)), bounds(pipe(dark, Direction.UP, 1)));
        }
        // Shapes follow facing and roll: the valve's stem points up, then sideways once rolled.
        Block valve = ModBlocks.PIPE_VALVE.get();
        AABB north = bounds(pipe(valve, Direction.NORTH, 0)), west = bounds(pipe(valve, Direction.WEST, 0));
        AABB rolled = bounds(pipe(valve, Direction.NORTH, 1));
        // The numbers are pixels: facing NORTH spans 0.4–15.6 and 4.4–15.6 on the first two axes
        // and 4.4–11.6 on the third. WEST swaps the first and third ranges, and roll 1 moves the
        // reach to 15.6 from the second axis to the third.
        assertBox(new double[]{0.4, 4.4, 4.4, 15.6, 15.6, 11.6}, north);
        assertBox(new double[]{4.4, 4.4, 0.4, 11.6, 15.6, 15.6}, west);
        assertBox(new double[]{0.4, 4.4, 4.4, 15.6, 11.6, 15.6}, rolled);

        // A cap clicked onto a block's east face sits in front of it, against that face.
        BlockPos wall = new BlockPos(4120, 64, 0), capPos = wall.m_121945_(Direction.EAST);
        set(wall, Blocks.f_50069_.m_49966_());
        use(ModBlocks.PIPE_CAP.get(), wall, Direction.EAST);
        BlockState cap = at(capPos);
        // The cap clicked on the EAST face takes orientationFor(EAST) as its FACING and is marked
        // ATTACHED.
        assertEquals(IndustrialPipeBlock.orientationFor(Direction.EAST), cap.m_61143_(IndustrialPipeBlock.FACING));
        assertTrue(cap.m_61143_(IndustrialPipeBlock.ATTACHED));
        AABB capBox = bounds(cap);
        // The box starts below 0 and ends before 0.2 on its first axis, so it is thin and crosses
        // its own cell's edge.
        assertTrue(capBox.f_82288_ < 0 && capBox.f_82291_ < 0.2, capBox.toString());

        // Long pipes take two cells, refuse placement without room, and go whole.
        Launcher.serverPlayer.setRot(90, 0);
        BlockPos base = new BlockPos(4124, 64, 0), ext = base.m_121945_(Direction.EAST);
        set(base.m_7495_(), Blocks.f_50069_.m_49966_());
        use(ModBlocks.PIPE_DARK_LONG.get(), base.m_7495_(), Direction.UP);
        // Only the head cell has EXTENSION false and a block entity; the extension copies the
        // head's state with EXTENSION true and has no block entity.
        assertFalse(at(base).m_61143_(LongIndustrialPipeBlock.EXTENSION));
        assertEquals(at(base).m_61124_(LongIndustrialPipeBlock.EXTENSION, true), at(ext));
        assertNotNull(Launcher.serverLevel.m_7702_(base));
        assertNull(Launcher.serverLevel.m_7702_(ext));
        BlockPos blocked = new BlockPos(4128, 64, 0);
        set(blocked.m_7495_(), Blocks.f_50069_.m_49966_());
        set(blocked.m_121945_(Direction.EAST), Blocks.f_50069_.m_49966_());
        // A block in the cell the extension needs makes placement FAIL, and the head cell is left
        // empty.
        assertEquals(InteractionResult.FAIL, use(ModBlocks.PIPE_LONG.get(), blocked.m_7495_(), Direction.UP));
        assertTrue(at(blocked).m_60795_());

        // Blocks and items draw the pipe meshes (6 quads each), dark pipes with the dark texture.
        MultiBufferSource.BufferSource buffers = new MultiBufferSource.BufferSource();
        // The dark long pipe's block entity and a light cap item are rendered into one buffer
        // source. Each draws 6 quads, so each texture's render type receives 6 × 4 = 24 vertices.
        BlockEntityRenderers.create(ModBlockEntities.GEO_MODEL.get()).m_6922_(
                (GeoModelBlockEntity) Launcher.clientLevel.m_7702_(base), 0, new PoseStack(), buffers, 0, 0);
        ItemStack capItem = new ItemStack(ModBlocks.PIPE_CAP.get());
        IClientItemExtensions.of(capItem).getCustomRenderer().m_108829_(capItem, ItemDisplayContext.GUI, new PoseStack(), buffers, 0, 0);
        assertEquals(24, buffers.vertices(RenderType.m_110458_(new ResourceLocation("dordadex", "textures/block/industrial_pipes_dark.png"))).size());
        assertEquals(24, buffers.vertices(RenderType.m_110458_(new ResourceLocation("dordadex", "textures/block/industrial_pipes.png"))).size());

        // A survival player gets one pipe whichever cell is broken.
        List<ItemStack> drops = Launcher.serverLevel.droppedItems;
        Item pipe = ModBlocks.PIPE_DARK_LONG.get().m_5456_();
        drops.clear();
        // Breaking the extension rather than the head still clears both cells and drops exactly
        // one item.
        PlayerActions.breakBlock(Launcher.serverPlayer, ext);
        assertTrue(at(base).m_60795_() && at(ext).m_60795_());
        assertEquals(1, drops.size());
        // The pipe is placed again and broken from the head, which adds a second drop of the same
        // item.
        use(ModBlocks.PIPE_DARK_LONG.get(), base.m_7495_(), Direction.UP);
        PlayerActions.breakBlock(Launcher.serverPlayer, base);
        assertTrue(at(ext).m_60795_());
        assertEquals(List.of(pipe, pipe), drops.stream().map(ItemStack::m_41720_).toList());

        // Breaking on the client puts the debris inside the cap's shape.
        List<Particle> particles = Launcher.minecraft.particleEngine.particles;
        int before = particles.size();
        PlayerActions.breakBlock(Launcher.clientPlayer, capPos);
        // A client-side break of the cap spawns exactly 6 particles.
        assertEquals(6, particles.size() - before);
        // The cap's local box is moved to the cap's position and widened by 1e-9, so a particle
        // lying exactly on a face still passes.
        AABB in = capBox.m_82386_(capPos.m_123341_(), capPos.m_123342_(), capPos.m_123343_()).m_82400_(1e-9);
        for (Particle particle : particles.subList(before, particles.size())) {
            assertEquals(cap, ((TerrainParticle) particle).state);
            assertTrue(in.f_82288_ <= particle.x && particle.x <= in.f_82291_ && in.f_82289_ <= particle.y
                    && particle.y <= in.f_82292_ && in.f_82290_ <= particle.z && particle.z <= in.f_82293_, particle.x + " " + particle.y);
        }
    }

    @Test
    void pipeTurnsComposeAndOrientationForMatchesRotateAndMirror() {
        Direction[] all = Direction.values();
        for (Direction facing : all) {
            // There are 6 facings × 4 rolls × 6 faces = 144 cases, and in each one a quarter turn
            // must change the pair.
            for (int roll = 0; roll < 4; roll++) {
                int[] start = {facing.ordinal(), roll};
                for (Direction face : all) {
                    int[] once = PipeOrientation.rotate(facing, roll, face);
                    assertFalse(java.util.Arrays.equals(start, once));
                    // A turn about face.m_122424_() must undo the turn about face.
                    assertArrayEquals(start, PipeOrientation.rotate(all[once[0]], once[1], face.m_122424_()));
                    int[] turned = once;
                    // Three more turns about the same face must bring the pair back to the start,
                    // so each turn has order four.
                    for (int i = 1; i < 4; i++) turned = PipeOrientation.rotate(all[turned[0]], turned[1], face);
                    assertArrayEquals(start, turned);
                }
            }
        }
        // A turn about the pipe's own axis only rolls it.
        assertArrayEquals(new int[]{Direction.WEST.ordinal(), 1}, PipeOrientation.rotate(Direction.WEST, 0, Direction.NORTH));

        // Each Direction, taken in values() order, must map through orientationFor to the listed
        // direction at the same position.
        assertEquals(List.of(Direction.DOWN, Direction.UP, Direction.WEST, Direction.EAST, Direction.SOUTH, Direction.NORTH),
                List.of(all).stream().map(IndustrialPipeBlock::orientationFor).toList());
        Block block = ModBlocks.PIPE_ELBOW.get();
        for (Direction outward : List.of(Direction.NORTH, Direction.EAST, Direction.SOUTH, Direction.WEST)) {
            BlockState state = pipe(block, IndustrialPipeBlock.orientationFor(outward), 2);
            // For each of these outward directions at roll 2, m_6843_ with CLOCKWISE_90 must give
            // the state for outward.m_122427_(), and m_6943_ with FRONT_BACK the state for the
            // mirrored outward.
            assertEquals(pipe(block, IndustrialPipeBlock.orientationFor(outward.m_122427_()), 2), block.m_6843_(state, Rotation.CLOCKWISE_90));
            assertEquals(pipe(block, IndustrialPipeBlock.orientationFor(Mirror.FRONT_BACK.m_54848_(outward)), 2), block.m_6943_(state, Mirror.FRONT_BACK));
        }
        BlockState up = pipe(block, Direction.UP, 3);
        // A pipe facing UP is unchanged by a LEFT_RIGHT mirror.
        assertEquals(up, block.m_6943_(up, Mirror.LEFT_RIGHT));
    }
}
