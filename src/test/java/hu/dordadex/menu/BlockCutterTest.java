/*
 * Tests for the block cutter's menu and screen, which the server and client players open through
 * the host. open() places input on both sides, and reset() runs before and after every test so
 * open menus, inventories and positions do not leak between tests. The first test checks the
 * recipe list, screen drawing and hover tooltips, selection by click, crafting by quick-move,
 * scrolling and closing. The second checks recipe order, and checks de-duplication by injecting
 * extra recipes into the shared recipe manager.
 */
package hu.dordadex.menu;

import static org.junit.jupiter.api.Assertions.*;

import hu.dordadex.HostTest;
import hu.dordadex.client.screen.BlockCutterScreen;
import hu.dordadex.recipe.BlockCutterRecipe;
import hu.dordadex.registry.ModBlocks;
import java.util.List;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.level.block.Blocks;
import org.junit.jupiter.api.*;
import standin.Launcher;
import standin.PlayerActions;

class BlockCutterTest extends HostTest {
    /**
     * A fixed position with a block set below it at start, chosen apart from other tests'
     * coordinates.
     */
    static final BlockPos POS = new BlockPos(2000, 64, 0);

    @BeforeAll
    static void start() throws Exception {
        Launcher.serverLevel.m_7731_(POS.m_7495_(), Blocks.f_50069_.m_49966_(), 3);
        Launcher.serverLevel.m_7731_(POS, ModBlocks.BLOCK_CUTTER.get().m_49966_(), 3);
    }

    @BeforeEach
    @AfterEach
    void reset() {
        // Closes any screen, then applies the same reset to both the server and client player.
        Launcher.minecraft.m_91152_(null);
        for (Player p : List.of(Launcher.serverPlayer, Launcher.clientPlayer)) {
            // Points f_36096_ back to f_36095_, the state the closing assertion later expects.
            p.f_36096_ = p.f_36095_;
            p.m_150109_().f_35974_.replaceAll(s -> ItemStack.f_41583_);
            p.m_21008_(InteractionHand.MAIN_HAND, ItemStack.f_41583_);
            p.m_6034_(0, 64, 0);
            p.setShiftKeyDown(false);
            p.m_150109_().f_35977_ = 0;
        }
    }

    static Item item(String path) {
        return BuiltInRegistries.f_257033_.m_7745_(new ResourceLocation("dordadex", path));
    }

    static List<String> ids(BlockCutterMenu menu) {
        // Maps each recipe to its result item's registry path, the form used in the order
        // assertions.
        return menu.getRecipes().stream().map(r -> BuiltInRegistries.f_257033_.m_7981_(r.m_8043_(null).m_41720_()).m_135815_()).toList();
    }

    static int count(Player p, Item item) {
        return p.m_150109_().f_35974_.stream().filter(s -> s.m_150930_(item)).mapToInt(ItemStack::m_41613_).sum();
    }

    /** Opens the cutter as the player does and puts 5 decor base into the input on both sides (shift-click from hotbar slot 0). */
    static BlockCutterMenu open() {
        Item base = ModBlocks.DECOR_BASE.get().m_5456_();
        for (Player p : List.of(Launcher.serverPlayer, Launcher.clientPlayer)) {
            p.m_6034_(2000.5, 64, 1.5);
            p.m_150109_().m_6836_(0, new ItemStack(base, 5));
        }
        // Opening happens through a server-side use. The client then performs the matching
        // quick-move on its own menu.
        PlayerActions.useOn(Launcher.serverPlayer, POS, Direction.UP);
        ((BlockCutterMenu) Launcher.clientPlayer.f_36096_).m_7648_(Launcher.clientPlayer, 29);
        BlockCutterMenu menu = (BlockCutterMenu) Launcher.serverPlayer.f_36096_;
        menu.m_7648_(Launcher.serverPlayer, 29);
        return menu;
    }

    @Test
    void cutterJob() {
        BlockCutterMenu menu = open();
        BlockCutterScreen screen = assertInstanceOf(BlockCutterScreen.class, Launcher.minecraft.f_91080_);
        BlockCutterMenu client = screen.getMenu();
        assertSame(client, Launcher.clientPlayer.f_36096_);
        assertNotSame(menu, client);
        List<String> ids = ids(menu);
        // 138 recipes, all with different results, in the same order on the client.
        assertEquals(138, ids.size());
        assertEquals(138, ids.stream().distinct().count());
        assertEquals(ids, ids(client));
        assertEquals("factory_block", ids.get(0));
        // The 5 input items move fully into the input slot and leave none in the inventory.
        assertEquals(5, menu.container.m_8020_(0).m_41613_());
        assertEquals(0, count(Launcher.serverPlayer, ModBlocks.DECOR_BASE.get().m_5456_()));

        // second button: left 125 + 52 + 16, top 37 + 14 + 2
        int x = 125 + 52 + 16 + 8, y = 37 + 16 + 9;
        GuiGraphics g = new GuiGraphics();
        screen.m_88315_(g, x, y, 0);
        assertTrue(g.calls.contains("blit:minecraft:textures/gui/container/stonecutter.png"));
        // 12 item icons are drawn, so ids 0..11 are visible before scrolling.
        assertEquals(12, g.calls.stream().filter(c -> c.startsWith("item:")).count());
        assertTrue(g.calls.contains("item:dordadex:" + ids.get(11)));
        assertTrue(g.calls.contains("tooltip:" + new ItemStack(item(ids.get(1))).m_41786_().getString()));
        g = new GuiGraphics();
        // The input slot sits at 20, 33 from the screen origin, and hovering it shows the input
        // item's tooltip rather than a recipe's.
        screen.m_88315_(g, 125 + 20 + 8, 37 + 33 + 8, 0);
        assertEquals(List.of("tooltip:" + new ItemStack(ModBlocks.DECOR_BASE.get()).m_41786_().getString()),
                g.calls.stream().filter(c -> c.startsWith("tooltip:")).toList(), "the input slot's tooltip");
        // The click must select recipe 1 on both sides, which puts its result into slot 1.
        assertTrue(PlayerActions.click(x, y));
        assertEquals(1, client.getSelectedRecipeIndex());
        assertEquals(1, menu.getSelectedRecipeIndex());
        assertEquals(item(ids.get(1)), menu.f_38839_.get(1).m_7993_().m_41720_());

        Launcher.serverLevel.sounds.clear();
        // Quick-moving slot 1 crafts one result into the inventory, uses one input and plays the
        // craft sound. The result slot then refills with the same item.
        menu.m_7648_(Launcher.serverPlayer, 1);
        assertEquals(1, count(Launcher.serverPlayer, item(ids.get(1))));
        assertEquals(4, menu.container.m_8020_(0).m_41613_());
        assertEquals(SoundEvents.f_12494_, Launcher.serverLevel.sounds.get(0).sound());
        assertEquals(item(ids.get(1)), menu.f_38839_.get(1).m_7993_().m_41720_());
        // Two more crafts leave the input at 2. With a tick between them, only 2 sounds are
        // recorded in total, so the second craft in the same tick plays none.
        menu.m_7648_(Launcher.serverPlayer, 1);
        Launcher.serverLevel.tick();
        menu.m_7648_(Launcher.serverPlayer, 1);
        assertEquals(2, Launcher.serverLevel.sounds.size());

        // One scroll step moves a row of 4 down, so id 4 becomes the first icon and id 0 is
        // hidden.
        screen.m_6050_(x, y, -1);
        g = new GuiGraphics();
        screen.m_88315_(g, 0, 0, 0);
        List<String> drawn = g.calls.stream().filter(c -> c.startsWith("item:")).toList();
        assertEquals("item:dordadex:" + ids.get(4), drawn.get(0));
        assertFalse(drawn.contains("item:dordadex:" + ids.get(0)));

        // Key 256 closes the screen, and the input left over (5 - 3 = 2) goes back to the
        // inventory.
        PlayerActions.key(256);
        assertNull(Launcher.minecraft.f_91080_);
        assertSame(Launcher.serverPlayer.f_36095_, Launcher.serverPlayer.f_36096_);
        assertTrue(menu.container.m_7983_());
        assertEquals(2, count(Launcher.serverPlayer, ModBlocks.DECOR_BASE.get().m_5456_()));
    }

    @Test
    void sortKeyAndDeDuplication() throws Exception {
        List<String> ids = ids(open());
        // Colour variants come before the numbered ones, and numbers sort by value (9 before 10, 2
        // before 10) rather than as text.
        assertEquals(List.of("factory_block", "factory_block_blue", "factory_block_red", "factory_block_1", "factory_block_2"), ids.subList(0, 5));
        assertTrue(ids.indexOf("factory_block_9") + 1 == ids.indexOf("factory_block_10"));
        assertTrue(ids.indexOf("lumen_14") < ids.indexOf("lumen_panel_1"));
        assertTrue(ids.indexOf("steel_block_2") < ids.indexOf("steel_block_10"));
        assertTrue(ids.indexOf("glasswall3") < ids.indexOf("iron_fence"));
        // reset() is called directly to close the menu from the first open() before opening again.
        reset();

        Item base = ModBlocks.DECOR_BASE.get().m_5456_();
        // One extra recipe gives a result already in the list, one lumen. The other gives two
        // lumen, which counts as a different result.
        List<Recipe<?>> extra = List.of(
                new BlockCutterRecipe(new ResourceLocation("dordadex", "t2_dup"), "", Ingredient.m_43929_(base), new ItemStack(item("lumen"))),
                new BlockCutterRecipe(new ResourceLocation("dordadex", "t2_two"), "", Ingredient.m_43929_(base), new ItemStack(item("lumen"), 2)));
        // The shared manager's recipe list is changed through reflection, and the extras are
        // removed in finally so other tests see the normal set.
        var field = RecipeManager.class.getDeclaredField("recipes");
        field.setAccessible(true);
        @SuppressWarnings("unchecked") List<Recipe<?>> all = (List<Recipe<?>>) field.get(RecipeManager.shared());
        all.addAll(extra);
        try {
            List<BlockCutterRecipe> recipes = open().getRecipes();
            // Only the count-2 recipe is added, giving 139. The duplicate single lumen is dropped.
            assertEquals(139, recipes.size());
            assertFalse(recipes.contains(extra.get(0)));
            assertTrue(recipes.contains(extra.get(1)));
        } finally {
            all.removeAll(extra);
        }
    }
}
