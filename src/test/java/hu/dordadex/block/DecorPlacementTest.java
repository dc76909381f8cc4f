/*
 * Places the mod's decor blocks the way a player does and checks the state, facing, sound and
 * drops each one ends up with. stone lays support blocks, use clicks a face with an item and reads
 * the state in front of it, and lastSound reads the level's most recently recorded sound. Each
 * placement uses its own x, so no test builds on another's blocks, and the two tests change the
 * player's rotation in their own ways.
 */
package hu.dordadex.block;

import static org.junit.jupiter.api.Assertions.*;

import hu.dordadex.HostTest;
import hu.dordadex.registry.ModBlocks;
import java.util.EnumSet;
import java.util.List;
import java.util.Set;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.IronBarsBlock;
import net.minecraft.world.level.block.LadderBlock;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.RotatedPillarBlock;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockState;
import org.junit.jupiter.api.Test;
import standin.Launcher;
import standin.PlayerActions;

class DecorPlacementTest extends HostTest {
    static void stone(BlockPos pos) {
        Launcher.serverLevel.m_7731_(pos, Blocks.f_50069_.m_49966_(), 3);
    }

    /** The server player clicks the face of the block at {@code on} with the item; returns the state in front of it. */
    static BlockState use(ItemLike item, BlockPos on, Direction face) {
        Launcher.serverPlayer.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(item));
        PlayerActions.useOn(Launcher.serverPlayer, on, face);
        return Launcher.serverLevel.m_8055_(on.m_121945_(face));
    }

    /**
     * Takes the last entry of the list, so it throws when no sound has been recorded yet.
     */
    static SoundEvent lastSound() {
        ServerLevel level = Launcher.serverLevel;
        return level.sounds.get(level.sounds.size() - 1).sound();
    }

    @Test
    void facingBlocksFaceThePlayerTechBlockIsRandomAndBothTurn() {
        // A yaw of -90 turns the player east, so a block that faces the player must face WEST.
        Launcher.serverPlayer.setRot(-90, 0);
        BlockPos on = new BlockPos(4000, 63, 0);
        stone(on);
        BlockState state = use(ModBlocks.FACTORY_BLOCK_3.get(), on, Direction.UP);
        Block block = ModBlocks.FACTORY_BLOCK_3.get();
        assertEquals(block, state.m_60734_());
        assertEquals(Direction.WEST, state.m_61143_(HorizontalFacingBlock.f_54117_));
        // Traced from WEST: turning clockwise 90 gives NORTH, the FRONT_BACK mirror gives EAST,
        // and the LEFT_RIGHT mirror leaves the state unchanged.
        assertEquals(Direction.NORTH, state.m_60717_(Rotation.CLOCKWISE_90).m_61143_(HorizontalFacingBlock.f_54117_));
        assertEquals(Direction.EAST, block.m_6943_(state, Mirror.FRONT_BACK).m_61143_(HorizontalFacingBlock.f_54117_));
        assertEquals(state, block.m_6943_(state, Mirror.LEFT_RIGHT));
        Launcher.serverLevel.droppedItems.clear();
        // Breaking the block must drop exactly one stack, and it must be the block's own item.
        PlayerActions.breakBlock(Launcher.serverPlayer, on.m_7494_());
        assertEquals(List.of(block.m_5456_()), Launcher.serverLevel.droppedItems.stream().map(ItemStack::m_41720_).toList());

        Set<Direction> facings = EnumSet.noneOf(Direction.class);
        // Sixteen tech blocks are placed, each on its own stone. If the four facings were equally
        // likely, all sixteen matching would have a chance of 4^-15, so the test expects more than
        // one facing.
        for (int i = 0; i < 16; i++) {
            BlockPos under = new BlockPos(4002 + i, 63, 0);
            stone(under);
            BlockState tech = use(ModBlocks.TECH_BLOCK_1.get(), under, Direction.UP);
            assertInstanceOf(RandomHorizontalFacingBlock.class, tech.m_60734_());
            facings.add(tech.m_61143_(HorizontalFacingBlock.f_54117_));
        }
        assertTrue(facings.size() > 1, "tech block 1 always faced " + facings);
    }

    @Test
    void ladderPillarBarsGlassAndGlowLineUseTheModsPropertiesAndSounds() {
        ServerLevel level = Launcher.serverLevel;
        SoundEvent metal = SoundType.f_56743_.m_56777_();
        BlockPos wall = new BlockPos(4030, 64, 0);
        stone(wall);
        // The spot in front of the wall holds the default state of f_49990_. After the wall is
        // broken and the ladder goes with it, that same state must be back there.
        level.m_7731_(wall.m_121945_(Direction.SOUTH), Blocks.f_49990_.m_49966_(), 3);
        BlockState ladder = use(ModBlocks.STEEL_LADDER.get(), wall, Direction.SOUTH);
        assertInstanceOf(LadderBlock.class, ladder.m_60734_());
        assertEquals(Direction.SOUTH, ladder.m_61143_(HorizontalDirectionalBlock.f_54117_));
        assertEquals(metal, lastSound());
        assertFalse(ladder.m_60815_());
        level.droppedItems.clear();
        PlayerActions.breakBlock(Launcher.serverPlayer, wall);
        assertEquals(Blocks.f_49990_.m_49966_(), level.m_8055_(wall.m_121945_(Direction.SOUTH)));
        assertTrue(level.droppedItems.stream().anyMatch(s -> s.m_150930_(ModBlocks.STEEL_LADDER.get().m_5456_())));

        BlockPos side = new BlockPos(4032, 64, 0);
        stone(side);
        BlockState pillar = use(ModBlocks.STEEL_BLOCK_5.get(), side, Direction.EAST);
        assertInstanceOf(RotatedPillarBlock.class, pillar.m_60734_());
        // Clicking the east face of the stone must give the pillar a state other than its default.
        assertNotEquals(pillar.m_60734_().m_49966_(), pillar);
        assertEquals(metal, lastSound());

        BlockPos floor = new BlockPos(4034, 63, 0);
        stone(floor);
        assertInstanceOf(IronBarsBlock.class, use(ModBlocks.IRON_FENCE.get(), floor, Direction.UP).m_60734_());
        assertEquals(metal, lastSound());
        BlockPos floor2 = new BlockPos(4035, 63, 0);
        stone(floor2);
        // Glass walls are bars blocks too, but they use the f_56744_ sound and have m_60815_
        // false.
        BlockState glass = use(ModBlocks.GLASSWALL1.get(), floor2, Direction.UP);
        assertInstanceOf(IronBarsBlock.class, glass.m_60734_());
        assertEquals(SoundType.f_56744_.m_56777_(), lastSound());
        assertFalse(glass.m_60815_());

        BlockPos g = new BlockPos(4040, 64, 0);
        stone(g.m_7495_());
        stone(g.m_121945_(Direction.NORTH));
        // A pitch of 90 points the player straight down while still facing south.
        Launcher.serverPlayer.setRot(0, 90);
        BlockState line = use(ModBlocks.GLOW_LINE.get(), g.m_7495_(), Direction.UP);
        assertInstanceOf(GlowLineBlock.class, line.m_60734_());
        assertEquals(metal, lastSound());
        assertTrue(line.m_247087_());
        // Another block goes beside the line rather than replacing it; the line's own item adds a face.
        assertEquals(ModBlocks.DECOR_BASE.get(), use(ModBlocks.DECOR_BASE.get(), g, Direction.UP).m_60734_());
        assertEquals(line, level.m_8055_(g));
        use(ModBlocks.GLOW_LINE.get(), g, Direction.UP);
        assertInstanceOf(GlowLineBlock.class, level.m_8055_(g).m_60734_());
        assertNotEquals(line, level.m_8055_(g));
    }
}
