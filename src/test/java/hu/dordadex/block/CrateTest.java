/*
 * Runs crate and box blocks end to end on the shared host: a named crate is placed, opened,
 * filled, saved and loaded, broken, and its drop placed again. reset runs both before and after
 * each test, so both players start with empty inventories at 0, 64, 0 with no shift key held.
 * place is the only way the tests put a crate down.
 */
package hu.dordadex.block;

import static org.junit.jupiter.api.Assertions.*;

import hu.dordadex.HostTest;
import hu.dordadex.blockentity.CrateBlockEntity;
import hu.dordadex.client.screen.CrateScreen;
import hu.dordadex.menu.CrateMenu;
import hu.dordadex.registry.ModBlocks;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.SoundType;
import org.junit.jupiter.api.*;
import standin.Launcher;
import standin.PlayerActions;

class CrateTest extends HostTest {
    @BeforeEach
    @AfterEach
    void reset() {
        Launcher.minecraft.m_91152_(null);
        for (Player p : java.util.List.of(Launcher.serverPlayer, Launcher.clientPlayer)) {
            // Points f_36096_ back at f_36095_, which is the pair the closing check in crateJob
            // compares with assertSame.
            p.f_36096_ = p.f_36095_;
            p.m_150109_().f_35974_.replaceAll(s -> ItemStack.f_41583_);
            p.m_6034_(0, 64, 0);
            p.setShiftKeyDown(false);
            p.m_150109_().f_35977_ = 0;
        }
    }

    /**
     * Lays stone under pos, stands the server player centred on x and two and a half blocks south
     * on z, and uses the slot 0 stack on the stone's top face. The crate lands at pos, and its
     * block entity is returned.
     */
    static CrateBlockEntity place(BlockPos pos, ItemStack stack) {
        Launcher.serverLevel.m_7731_(pos.m_7495_(), Blocks.f_50069_.m_49966_(), 3);
        Launcher.serverPlayer.m_6034_(pos.m_123341_() + 0.5, 64, pos.m_123343_() + 2.5);
        Launcher.serverPlayer.m_150109_().m_6836_(0, stack);
        PlayerActions.useOn(Launcher.serverPlayer, pos.m_7495_(), Direction.UP);
        return (CrateBlockEntity) Launcher.serverLevel.m_7702_(pos);
    }

    @Test
    void crateJob() {
        BlockPos pos = new BlockPos(2100, 64, 0);
        Block crateBlock = ModBlocks.CRATE.get();
        CrateBlockEntity crate = place(pos, new ItemStack(crateBlock).m_41714_(Component.m_237113_("Tools")));
        assertEquals(crateBlock, Launcher.serverLevel.m_8055_(pos).m_60734_());
        assertEquals("Tools", crate.m_7770_().getString());

        Launcher.serverLevel.sounds.clear();
        Launcher.serverPlayer.m_150109_().m_6836_(0, new ItemStack(ModBlocks.DECOR_BASE.get(), 7));
        // Using the crate while holding seven decor bases opens it instead of placing them; the
        // call returns CONSUME and f_11725_ is the first sound played.
        assertEquals(InteractionResult.CONSUME, PlayerActions.useOn(Launcher.serverPlayer, pos, Direction.UP));
        assertEquals(SoundEvents.f_11725_, Launcher.serverLevel.sounds.get(0).sound());
        CrateMenu menu = assertInstanceOf(CrateMenu.class, Launcher.serverPlayer.f_36096_);
        assertEquals(45, menu.f_38839_.size());
        CrateScreen screen = assertInstanceOf(CrateScreen.class, Launcher.minecraft.f_91080_);
        assertEquals("Tools", screen.f_96539_.getString());
        assertInstanceOf(CrateMenu.class, Launcher.clientPlayer.f_36096_);
        // Menu index 36 holds the player's slot 0, as the counts after the move show: seven items
        // in crate slot 0 and nothing left in the player's slot.
        menu.m_7648_(Launcher.serverPlayer, 36);
        // Key 256, GLFW's escape key, closes the screen.
        PlayerActions.key(256);
        assertSame(Launcher.serverPlayer.f_36095_, Launcher.serverPlayer.f_36096_);
        assertEquals(7, crate.m_8020_(0).m_41613_());
        assertTrue(Launcher.serverPlayer.m_150109_().m_8020_(0).m_41619_());

        // A fresh entity loaded from the saved tag must keep both the contents and the custom
        // name.
        CrateBlockEntity loaded = new CrateBlockEntity(pos, crate.m_58900_());
        loaded.m_142466_(crate.m_187482_());
        assertEquals(7, loaded.m_8020_(0).m_41613_());
        assertEquals("Tools", loaded.m_7770_().getString());

        Launcher.serverLevel.droppedItems.clear();
        PlayerActions.breakBlock(Launcher.serverPlayer, pos);
        assertTrue(Launcher.serverLevel.m_8055_(pos).m_60795_());
        assertEquals(1, Launcher.serverLevel.droppedItems.size());
        ItemStack drop = Launcher.serverLevel.droppedItems.get(0);
        assertEquals(crateBlock.m_5456_(), drop.m_41720_());
        assertEquals("Tools", drop.m_41786_().getString());

        // The dropped item carries the contents, so placing it at another position restores the
        // seven decor bases and the name.
        CrateBlockEntity back = place(new BlockPos(2101, 64, 0), drop);
        assertEquals(ModBlocks.DECOR_BASE.get().m_5456_(), back.m_8020_(0).m_41720_());
        assertEquals(7, back.m_8020_(0).m_41613_());
        assertEquals("Tools", back.m_7770_().getString());
    }

    @Test
    void boxOpensWithItsOwnSoundAndEmptyCrateDropsPlainItem() {
        BlockPos pos = new BlockPos(2110, 64, 0);
        place(pos, new ItemStack(ModBlocks.BOX.get()));
        Launcher.serverLevel.sounds.clear();
        PlayerActions.useOn(Launcher.serverPlayer, pos, Direction.UP);
        assertEquals(SoundType.f_56745_.m_56777_(), Launcher.serverLevel.sounds.get(0).sound());
        assertNotEquals(SoundEvents.f_11725_, Launcher.serverLevel.sounds.get(0).sound());
        // The box's menu is closed before breaking it. An empty box drops its item with m_41788_
        // false.
        reset();
        Launcher.serverLevel.droppedItems.clear();
        PlayerActions.breakBlock(Launcher.serverPlayer, pos);
        ItemStack drop = Launcher.serverLevel.droppedItems.get(0);
        assertEquals(ModBlocks.BOX.get().m_5456_(), drop.m_41720_());
        assertFalse(drop.m_41788_());
    }
}
