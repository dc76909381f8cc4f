/*
 * Drives the metal barrel through a simulated server player: placing it on a support, filling and
 * draining its tank by using items on it, reading the synced client copy, the on-screen overlay
 * text and item tooltips, and letting it fall when its support is broken. The static helpers all
 * act on the shared server level, client level and server player held by Launcher. A test
 * therefore only sees its own effects because reset clears the hand, inventory, position, flags
 * and hit result both before and after each test. Each test also builds at its own x coordinates
 * so blocks left by one test never sit in another's cells.
 */
package hu.dordadex.block;

import static org.junit.jupiter.api.Assertions.*;

import hu.dordadex.HostTest;
import hu.dordadex.blockentity.MetalBarrelBlockEntity;
import hu.dordadex.registry.ModBlocks;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.client.event.RenderGuiOverlayEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.capability.IFluidHandler;
import org.junit.jupiter.api.*;
import standin.Launcher;
import standin.PlayerActions;

class MetalBarrelTest extends HostTest {
    /**
     * Running on both sides of every test means even a test that fails halfway cannot leave
     * f_35937_ set or items in hand for the next one.
     */
    @BeforeEach
    @AfterEach
    void reset() {
        Launcher.minecraft.m_91152_(null);
        Player p = Launcher.serverPlayer;
        // Both tests set f_35937_ to true to get uses that leave the held item unchanged, so it is
        // put back to false here.
        p.m_150110_().f_35937_ = false;
        // Every inventory slot is replaced, which removes items that earlier uses moved into the
        // inventory rather than the hand.
        p.m_150109_().f_35974_.replaceAll(s -> ItemStack.f_41583_);
        p.m_6034_(0, 64, 0);
        p.setShiftKeyDown(false);
        p.m_150109_().f_35977_ = 0;
        // overlay() sets this hit result, so it is cleared to stop a later overlay check from
        // reading an old target.
        Launcher.minecraft.f_91077_ = null;
        Launcher.minecraft.f_91066_.f_92062_ = false;
    }

    /**
     * Uses the held barrel item on the top face of the placed support, so the barrel goes into the
     * cell given by on.m_7494_(), and the block entity is read back from that same cell. If
     * placement fails, the cast gets no barrel and the caller fails on its first use of the
     * result.
     */
    static MetalBarrelBlockEntity place(BlockPos on) {
        Launcher.serverLevel.m_7731_(on, Blocks.f_50069_.m_49966_(), 3);
        Launcher.serverPlayer.m_6034_(on.m_123341_() + 0.5, 64, on.m_123343_() + 2.5);
        hold(ModBlocks.METAL_BARREL.get().m_5456_(), 1);
        PlayerActions.useOn(Launcher.serverPlayer, on, Direction.UP);
        return (MetalBarrelBlockEntity) Launcher.serverLevel.m_7702_(on.m_7494_());
    }

    /**
     * The main-hand stack is replaced outright, so a count is never added to what was there
     * before.
     */
    static ItemStack hold(Item item, int count) {
        ItemStack stack = new ItemStack(item, count);
        Launcher.serverPlayer.m_21008_(InteractionHand.MAIN_HAND, stack);
        return stack;
    }

    /**
     * Returns whatever is in the main hand after the use, because a use may swap the stack for
     * another item, keep it or shrink it, and the tests assert on that result.
     */
    static ItemStack use(BlockPos pos, Item item, int count) {
        hold(item, count);
        PlayerActions.useOn(Launcher.serverPlayer, pos, Direction.UP);
        return Launcher.serverPlayer.m_21120_(InteractionHand.MAIN_HAND);
    }

    /**
     * Reads the client level's block entity, so a value equal to the server's shows the server
     * state reached the client. A cell without a barrel makes the cast or the call throw, which
     * fails the test.
     */
    static int clientAmount(BlockPos pos) {
        return ((MetalBarrelBlockEntity) Launcher.clientLevel.m_7702_(pos)).getTank().getFluid().getAmount();
    }

    /**
     * Aims the client's hit result at the centre of pos and posts one overlay event into a fresh
     * GuiGraphics. The recorded calls are returned, with text entries shaped like "text:Water:
     * 2000 / 32000 mB".
     */
    static List<String> overlay(BlockPos pos) {
        Launcher.minecraft.f_91077_ = new BlockHitResult(Vec3.m_82512_(pos), Direction.UP, pos, false);
        GuiGraphics g = new GuiGraphics();
        MinecraftForge.EVENT_BUS.post(new RenderGuiOverlayEvent.Post(Launcher.minecraft.m_91268_(), g));
        return g.calls;
    }

    /**
     * Only the last tooltip line is returned, which is where the fluid readout appears; an empty
     * tooltip would throw here.
     */
    static String tooltip(ItemStack stack) {
        List<Component> lines = new ArrayList<>();
        stack.m_41720_().m_7373_(stack, Launcher.serverLevel, lines, TooltipFlag.f_256752_);
        return lines.get(lines.size() - 1).getString();
    }

    @Test
    void barrelJob() {
        // The barrel sits at y 66 on a support at y 65, with another block at y 63 under landed at
        // y 64, so removing the support lets the barrel drop two cells onto that lower block.
        BlockPos support = new BlockPos(2200, 65, 0), pos = support.m_7494_(), landed = new BlockPos(2200, 64, 0);
        Launcher.serverLevel.m_7731_(new BlockPos(2200, 63, 0), Blocks.f_50069_.m_49966_(), 3);
        MetalBarrelBlockEntity barrel = place(support);
        assertEquals(ModBlocks.METAL_BARREL.get().m_49966_(), Launcher.serverLevel.m_8055_(pos));
        // The sound list is cleared so that the count asserted next covers only the first fill.
        Launcher.serverLevel.sounds.clear();
        // Using f_42447_ on the barrel hands back f_42446_ and puts 1000 mB in the tank.
        assertEquals(Items.f_42446_, use(pos, Items.f_42447_, 1).m_41720_());
        assertEquals(1000, barrel.getTank().getFluid().getAmount());
        assertEquals(1, Launcher.serverLevel.sounds.size());
        use(pos, Items.f_42447_, 1);
        // After a second fill reaches 2000, using f_42446_ drains 1000 back out and hands back
        // f_42447_.
        assertEquals(Items.f_42447_, use(pos, Items.f_42446_, 1).m_41720_());
        assertEquals(1000, barrel.getTank().getFluid().getAmount());
        // With the flag set, the held f_42447_ comes back unchanged, yet it still adds 1000,
        // taking the tank from 1000 to 2000.
        Launcher.serverPlayer.m_150110_().f_35937_ = true;
        assertEquals(Items.f_42447_, use(pos, Items.f_42447_, 1).m_41720_());
        assertEquals(2000, barrel.getTank().getFluid().getAmount());
        assertEquals(2000, clientAmount(pos));
        assertTrue(overlay(pos).contains("text:Water: 2000 / 32000 mB"));

        // f_49990_ placed at landed is what makes the fallen barrel's WATERLOGGED property true.
        Launcher.serverLevel.m_7731_(landed, Blocks.f_49990_.m_49966_(), 3);
        // Breaking the support moves the barrel: its old cell becomes empty, and the block entity
        // at landed keeps both the amount and the fluid type, on the server and on the client.
        PlayerActions.breakBlock(Launcher.serverPlayer, support);
        assertTrue(Launcher.serverLevel.m_8055_(pos).m_60795_());
        assertTrue(Launcher.serverLevel.m_8055_(landed).m_61143_(MetalBarrelBlock.WATERLOGGED));
        MetalBarrelBlockEntity fallen = (MetalBarrelBlockEntity) Launcher.serverLevel.m_7702_(landed);
        assertEquals(2000, fallen.getTank().getFluid().getAmount());
        assertEquals(Fluids.f_76193_, fallen.getTank().getFluid().getFluid());
        assertEquals(2000, clientAmount(landed));
        assertTrue(overlay(landed).contains("text:Water: 2000 / 32000 mB"));

        // The flag goes back to false so that breaking the barrel drops an item, which
        // droppedItems captures.
        Launcher.serverPlayer.m_150110_().f_35937_ = false;
        Launcher.serverLevel.droppedItems.clear();
        PlayerActions.breakBlock(Launcher.serverPlayer, landed);
        // The dropped item's tooltip still shows 2000 mB, while a freshly made barrel item reads
        // Empty with the same 32000 capacity.
        assertEquals("Water: 2000 / 32000 mB", tooltip(Launcher.serverLevel.droppedItems.get(0)));
        assertEquals("Empty: 0 / 32000 mB", tooltip(new ItemStack(ModBlocks.METAL_BARREL.get())));

        // Here the barrel is placed into a cell that already holds f_49990_, and it becomes
        // waterlogged with fluid f_76193_ in that cell.
        BlockPos wet = new BlockPos(2210, 64, 0);
        Launcher.serverLevel.m_7731_(wet, Blocks.f_49990_.m_49966_(), 3);
        place(wet.m_7495_());
        assertTrue(Launcher.serverLevel.m_8055_(wet).m_61143_(MetalBarrelBlock.WATERLOGGED));
        assertEquals(Fluids.f_76193_, Launcher.serverLevel.m_6425_(wet).m_76152_());
        // A second barrel goes on top of the waterlogged one. After a tick the very same block
        // entity instance is still there, so the tick did not replace it.
        use(wet, ModBlocks.METAL_BARREL.get().m_5456_(), 1);
        BlockEntity stacked = Launcher.serverLevel.m_7702_(wet.m_7494_());
        Launcher.serverLevel.tick();
        assertSame(stacked, Launcher.serverLevel.m_7702_(wet.m_7494_()));
    }

    @Test
    void bucketRules() {
        BlockPos pos = new BlockPos(2220, 64, 0);
        MetalBarrelBlockEntity barrel = place(pos.m_7495_());
        // Using f_42446_ on an empty barrel returns the same item, because there is nothing to
        // drain.
        assertEquals(Items.f_42446_, use(pos, Items.f_42446_, 1).m_41720_());
        // A non-fluid block item used on the barrel's top places that block above it, and the tank
        // stays empty.
        use(pos, ModBlocks.DECOR_BASE.get().m_5456_(), 1);
        assertEquals(ModBlocks.DECOR_BASE.get(), Launcher.serverLevel.m_8055_(pos.m_7494_()).m_60734_());
        assertTrue(barrel.getTank().getFluid().isEmpty());
        assertTrue(overlay(pos).contains("text:Empty: 0 / 32000 mB"));
        // While f_92062_ is true, the overlay draws nothing at all.
        Launcher.minecraft.f_91066_.f_92062_ = true;
        assertTrue(overlay(pos).isEmpty());
        Launcher.minecraft.f_91066_.f_92062_ = false;

        // Thirty-two fills of 1000 mB each bring the tank exactly to its 32000 capacity.
        for (int i = 0; i < 32; i++) use(pos, Items.f_42447_, 1);
        assertEquals(32000, barrel.getTank().getFluid().getAmount());
        // A thirty-third fill is refused, so the held item comes back unchanged and the amount
        // stays at the cap.
        assertEquals(Items.f_42447_, use(pos, Items.f_42447_, 1).m_41720_());
        assertEquals(32000, barrel.getTank().getFluid().getAmount());

        // With a stack of 3, one item is used to drain 1000 (32000 to 31000), leaving 2 in the
        // hand. The filled result cannot join that stack, so it goes elsewhere in the inventory.
        ItemStack held = use(pos, Items.f_42446_, 3);
        assertEquals(Items.f_42446_, held.m_41720_());
        assertEquals(2, held.m_41613_());
        assertTrue(Launcher.serverPlayer.m_150109_().f_35974_.stream().anyMatch(s -> s.m_150930_(Items.f_42447_)));
        assertEquals(31000, barrel.getTank().getFluid().getAmount());
        Launcher.serverPlayer.m_150110_().f_35937_ = true;
        assertEquals(Items.f_42446_, use(pos, Items.f_42446_, 1).m_41720_());
        assertEquals(30000, barrel.getTank().getFluid().getAmount());

        // Draining 29500 leaves 500, which is less than one 1000 mB unit, so the next drain is
        // refused and 500 remains.
        barrel.getTank().drain(29500, IFluidHandler.FluidAction.EXECUTE);
        assertEquals(Items.f_42446_, use(pos, Items.f_42446_, 1).m_41720_());
        assertEquals(500, barrel.getTank().getFluid().getAmount());

        Launcher.serverPlayer.m_150110_().f_35937_ = false;
        // Filling 31000 brings the tank to 31500. One more 1000 would overshoot the cap by 500, so
        // the fill is refused as a whole and nothing is added partially.
        barrel.getTank().fill(new FluidStack(Fluids.f_76193_, 31000), IFluidHandler.FluidAction.EXECUTE);
        assertEquals(Items.f_42447_, use(pos, Items.f_42447_, 1).m_41720_(), "a bucket that does not fit stays full");
        assertEquals(31500, barrel.getTank().getFluid().getAmount());
    }
}
