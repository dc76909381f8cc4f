/*
 * Tests the two-tall iron wall. Each lower half stores a COLUMN of 1 or 2 that its upper half
 * copies, and neighbours in a row alternate. showsColumn decides each wall's post, and the
 * renderer draws more for a wall with COLUMN 1. Rows from unstoredRow hold only default states,
 * which stands for walls with no COLUMN stored; east steps west when n is negative.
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
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderers;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.DoubleBlockHalf;
import org.junit.jupiter.api.Test;
import standin.Launcher;
import standin.PlayerActions;

class IronWallTest extends HostTest {
    static BlockState at(BlockPos pos) {
        return Launcher.serverLevel.m_8055_(pos);
    }

    static BlockPos east(BlockPos pos, int n) {
        return new BlockPos(pos.m_123341_() + n, pos.m_123342_(), pos.m_123343_());
    }

    /** The player (facing south) places a wall on a stone at pos's foot; the wall faces north, its row runs along x. */
    static InteractionResult place(BlockPos pos) {
        Launcher.serverLevel.m_7731_(pos.m_7495_(), Blocks.f_50069_.m_49966_(), 3);
        Launcher.serverPlayer.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(ModBlocks.IRON_WALL.get()));
        return PlayerActions.useOn(Launcher.serverPlayer, pos.m_7495_(), Direction.UP);
    }

    /** A row of walls from an older layout: COLUMN not stored yet. */
    static void unstoredRow(BlockPos start, int length) {
        BlockState lower = ModBlocks.IRON_WALL.get().m_49966_();
        for (int i = 0; i < length; i++) {
            Launcher.serverLevel.m_7731_(east(start, i), lower, 3);
            Launcher.serverLevel.m_7731_(east(start, i).m_7494_(), lower.m_61124_(IronWallBlock.HALF, DoubleBlockHalf.UPPER), 3);
        }
    }

    static List<Integer> columns(BlockPos start, int length) {
        List<Integer> values = new ArrayList<>();
        for (int i = 0; i < length; i++) {
            int column = at(east(start, i)).m_61143_(IronWallBlock.COLUMN);
            // Both halves of a wall must agree on COLUMN.
            assertEquals(column, at(east(start, i).m_7494_()).m_61143_(IronWallBlock.COLUMN));
            values.add(column);
        }
        return values;
    }

    static List<Boolean> posts(BlockPos start, int length) {
        List<Boolean> values = new ArrayList<>();
        for (int i = 0; i < length; i++) values.add(IronWallBlock.showsColumn(Launcher.serverLevel, east(start, i), at(east(start, i))));
        return values;
    }

    @Test
    void wallsAreTwoTallAlternatePostsBreakWholeAndDrawOnlyTheirPosts() {
        BlockPos a = new BlockPos(4300, 64, 0);
        for (int i = 0; i < 3; i++) place(east(a, i));
        BlockState upper = at(a.m_7494_());
        // The upper half is the lower's state with only HALF changed, so facing and COLUMN go with
        // it, and only the lower half has a block entity.
        assertEquals(at(a).m_61124_(IronWallBlock.HALF, DoubleBlockHalf.UPPER), upper);
        assertEquals(Direction.NORTH, upper.m_61143_(HorizontalFacingBlock.f_54117_));
        assertNotNull(Launcher.serverLevel.m_7702_(a));
        assertNull(Launcher.serverLevel.m_7702_(a.m_7494_()));
        assertEquals(List.of(1, 2, 1), columns(a, 3));
        // Adding a wall west of 1, 2, 1 keeps those values and gives the new wall 2, the opposite
        // of its neighbour: 2, 1, 2, 1.
        place(east(a, -1));
        assertEquals(List.of(2, 1, 2, 1), columns(east(a, -1), 4));

        // One buffer collects the vertices: the wall at a (COLUMN 1) adds 48, and its COLUMN 2
        // neighbour adds only 24, for 72 in all. Both entities are read from the client level.
        MultiBufferSource.BufferSource buffers = new MultiBufferSource.BufferSource();
        RenderType type = RenderType.m_110458_(new ResourceLocation("dordadex", "textures/block/iron_wall.png"));
        var renderer = BlockEntityRenderers.create(ModBlockEntities.GEO_MODEL.get());
        renderer.m_6922_((GeoModelBlockEntity) Launcher.clientLevel.m_7702_(a), 0, new PoseStack(), buffers, 0, 0);
        assertEquals(48, buffers.vertices(type).size());
        renderer.m_6922_((GeoModelBlockEntity) Launcher.clientLevel.m_7702_(east(a, 1)), 0, new PoseStack(), buffers, 0, 0);
        assertEquals(48 + 24, buffers.vertices(type).size());

        // A survival player gets one wall whichever half is broken.
        List<ItemStack> drops = Launcher.serverLevel.droppedItems;
        Item wall = ModBlocks.IRON_WALL.get().m_5456_();
        drops.clear();
        // Breaking either half removes both halves and drops one wall, so the two breaks give two
        // walls.
        PlayerActions.breakBlock(Launcher.serverPlayer, east(a, 2).m_7494_());
        assertEquals(1, drops.size());
        PlayerActions.breakBlock(Launcher.serverPlayer, east(a, 1));
        assertEquals(List.of(wall, wall), drops.stream().map(ItemStack::m_41720_).toList());
        for (int i = 1; i < 3; i++) {
            assertTrue(at(east(a, i)).m_60795_() && at(east(a, i).m_7494_()).m_60795_());
        }
        // The removals leave the remaining walls with their stored values, 2 and 1.
        assertEquals(List.of(2, 1), columns(east(a, -1), 2));

        BlockPos top = new BlockPos(4310, Launcher.serverLevel.m_151558_() - 1, 0);
        // One below m_151558_() the placement returns FAIL and nothing is set.
        assertEquals(InteractionResult.FAIL, place(top));
        assertTrue(at(top).m_60795_());
    }

    @Test
    void unstoredRowsAlternateByCountAndFreezeWhenAWallIsAddedOrRemoved() {
        BlockPos row = new BlockPos(4320, 64, 0), pair = new BlockPos(4320, 64, 4);
        unstoredRow(row, 4);
        unstoredRow(pair, 2);
        // Without stored values, posts follow a wall's place in the row: a row of four gives post,
        // gap, post, gap, while a pair shows a post at both ends.
        assertEquals(List.of(true, false, true, false), posts(row, 4));
        assertEquals(List.of(true, true), posts(pair, 2));

        // A wall added in front of the row would shift every post; the row's old layout is stored first.
        place(east(row, -1));
        // The stored values follow the old posts, 1 where a post showed and 2 where none did, and
        // the new west wall takes 2.
        assertEquals(List.of(2, 1, 2, 1, 2), columns(east(row, -1), 5));

        BlockPos removed = new BlockPos(4320, 64, 8);
        unstoredRow(removed, 4);
        // Breaking the first of four unstored walls stores the other three as they looked before,
        // 2, 1, 2, so their posts stay false, true, false instead of shifting.
        PlayerActions.breakBlock(Launcher.serverPlayer, removed);
        assertTrue(at(removed).m_60795_() && at(removed.m_7494_()).m_60795_());
        assertEquals(List.of(2, 1, 2), columns(east(removed, 1), 3));
        assertEquals(List.of(false, true, false), posts(east(removed, 1), 3));
    }
}
