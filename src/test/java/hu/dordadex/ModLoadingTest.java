/*
 * Checks, on the shared started host, what loading the mod leaves behind. It covers registry
 * objects filed once each under "dordadex", block and item ids kept in step, the entry count of
 * each registry, and packets through ModNetwork.CHANNEL. It also covers the client bindings for
 * screens, render layers, the glyph file and block entity renderers, the creative tab's contents
 * and order, and the JEI block-cutting category. The static helpers key and modCount read ids and
 * count mod entries for every test, and open builds a menu screen at POS.
 */
package hu.dordadex;

import static org.junit.jupiter.api.Assertions.*;

import hu.dordadex.client.CrackOverlayClientCache;
import hu.dordadex.client.MossOverlayClientCache;
import hu.dordadex.client.jei.BlockCuttingRecipeCategory;
import hu.dordadex.client.render.GeoModelBlockEntityRenderer;
import hu.dordadex.client.render.NeonSignBlockEntityRenderer;
import hu.dordadex.client.screen.BlockCutterScreen;
import hu.dordadex.client.screen.CrateScreen;
import hu.dordadex.network.*;
import hu.dordadex.recipe.BlockCutterRecipe;
import hu.dordadex.registry.*;
import io.netty.buffer.Unpooled;
import it.unimi.dsi.fastutil.longs.Long2IntOpenHashMap;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.*;
import mezz.jei.api.recipe.RecipeIngredientRole;
import mezz.jei.api.recipe.RecipeType;
import mezz.jei.api.recipe.category.IRecipeCategory;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.renderer.ItemBlockRenderTypes;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderers;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Registry;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.registries.RegistryObject;
import org.junit.jupiter.api.*;
import standin.Launcher;
import standin.jei.JeiRecorder;
import standin.jei.RecordingDrawable;
import standin.jei.RecordingLayout;

class ModLoadingTest extends HostTest {
    /**
     * Nothing is ever placed here, so the neon sign edit sent for this spot finds no sign, and the
     * overlay entries written for it start and end empty.
     */
    static final BlockPos POS = new BlockPos(1000, 64, 0);

    @AfterEach
    void reset() {
        Launcher.minecraft.m_91152_(null);
    }

    @SuppressWarnings("unchecked")
    static ResourceLocation key(Registry<?> registry, Object value) {
        return ((Registry<Object>) registry).m_7981_(value);
    }

    /**
     * Counts the entries whose id has "dordadex" as m_135827_. For example, four mod entries among
     * any number of vanilla ones give 4, and the result is a long so it compares with the long
     * literals below.
     */
    static long modCount(Registry<?> registry) {
        long n = 0;
        for (Object v : registry) if (key(registry, v).m_135827_().equals("dordadex")) n++;
        return n;
    }

    @Test
    void loadRegistersEverythingAndTheChannel() throws Exception {
        // These are the eight registries a mod object may be filed in; f_279662_ is also the one
        // the creative tab's id is read from further down.
        List<Registry<?>> registries = List.of(BuiltInRegistries.f_256975_, BuiltInRegistries.f_257033_, BuiltInRegistries.f_257049_,
                BuiltInRegistries.f_256818_, BuiltInRegistries.f_256769_, BuiltInRegistries.f_256764_, BuiltInRegistries.f_256894_,
                BuiltInRegistries.f_279662_);
        // Reflection walks the public fields of the six registry holders. Only RegistryObject
        // fields are checked, and f.get(null) reads them as statics.
        for (Class<?> c : List.of(ModBlocks.class, ModBlockEntities.class, ModMenuTypes.class, ModCreativeTabs.class, ModRecipes.class, ModSounds.class)) {
            for (Field f : c.getFields()) {
                if (f.getType() != RegistryObject.class) continue;
                Object value = ((RegistryObject<?>) f.get(null)).get();
                // Each value must carry a "dordadex" id in exactly one of the eight registries. A
                // count of 0 means it was never filed, and 2 means the same object sits in two
                // registries; the field name labels the failure.
                assertEquals(1, registries.stream().filter(r -> key(r, value) != null && key(r, value).m_135827_().equals("dordadex")).count(), f.getName());
            }
        }
        // Every mod block's item (m_5456_) must be filed under the block's own id, so a block
        // without an item, or with an item under another id, fails here.
        for (Block block : BuiltInRegistries.f_256975_) {
            ResourceLocation id = key(BuiltInRegistries.f_256975_, block);
            if (id.m_135827_().equals("dordadex")) assertEquals(id, key(BuiltInRegistries.f_257033_, block.m_5456_()));
        }
        // Each mod block has an item of the same id, so items outnumber blocks by exactly the mod
        // items that have no block, which must be four.
        assertEquals(modCount(BuiltInRegistries.f_256975_) + 4, modCount(BuiltInRegistries.f_257033_));
        // These are the mod entry counts for the other six registries, in list order: 4, 2, 1, 1,
        // 5 and 1.
        assertEquals(List.of(4L, 2L, 1L, 1L, 5L, 1L), List.of(modCount(BuiltInRegistries.f_257049_), modCount(BuiltInRegistries.f_256818_),
                modCount(BuiltInRegistries.f_256769_), modCount(BuiltInRegistries.f_256764_), modCount(BuiltInRegistries.f_256894_),
                modCount(BuiltInRegistries.f_279662_)));

        // every packet goes through the channel in its direction (no sign at POS: the edit is ignored)
        ModNetwork.CHANNEL.sendToServer(new SaveNeonSignPacket(POS, List.of("X"), List.of(1), 3, 1, 2));
        // Targets the server player, so the sends below travel from server to client and land in
        // the client overlay caches.
        var me = PacketDistributor.PLAYER.with(() -> Launcher.serverPlayer);
        ModNetwork.CHANNEL.send(me, new UpdateCrackOverlayPacket(POS, 3));
        ModNetwork.CHANNEL.send(me, new UpdateMossOverlayPacket(POS, 4));
        // Both caches map a position's long key (m_121878_) to a level. The sync packets resend
        // the caches' own keys and values as parallel arrays, so a sync that dropped or misaligned
        // entries would break the 3 and 4 read back next.
        Long2IntOpenHashMap crack = CrackOverlayClientCache.positions(), moss = MossOverlayClientCache.positions();
        ModNetwork.CHANNEL.send(me, new SyncCrackOverlayPacket(crack.keySet().toLongArray(), crack.values().toIntArray()));
        ModNetwork.CHANNEL.send(me, new SyncMossOverlayPacket(moss.keySet().toLongArray(), moss.values().toIntArray()));
        assertEquals(List.of(3, 4), List.of(crack.get(POS.m_121878_()), moss.get(POS.m_121878_())));
        // A level of 0 removes the entry rather than storing 0, and the containsKey check proves
        // this for both caches.
        ModNetwork.CHANNEL.send(me, new UpdateCrackOverlayPacket(POS, 0));
        ModNetwork.CHANNEL.send(me, new UpdateMossOverlayPacket(POS, 0));
        assertFalse(crack.containsKey(POS.m_121878_()) || moss.containsKey(POS.m_121878_()));
    }

    /**
     * Creates the menu with id 1 on the client player's inventory, plus an extra buffer holding
     * POS for menus that read a position. It then opens the screen through MenuScreens and returns
     * the client's f_91080_, which callers expect to be the new screen.
     */
    static Screen open(MenuType<?> type) {
        var inventory = Launcher.clientPlayer.m_150109_();
        FriendlyByteBuf extra = new FriendlyByteBuf(Unpooled.buffer()).m_130064_(POS);
        MenuScreens.openScreen(type, type.create(1, inventory, extra), inventory, Component.m_237113_("t"));
        return Launcher.minecraft.f_91080_;
    }

    @Test
    void clientSetupBindsScreensLayersGlyphFileAndRenderers() throws Exception {
        assertInstanceOf(BlockCutterScreen.class, open(ModMenuTypes.BLOCK_CUTTER.get()));
        assertInstanceOf(CrateScreen.class, open(ModMenuTypes.CRATE.get()));
        // Layers are compared with assertSame, so each block must be bound to the very RenderType
        // instance that these factory calls return.
        RenderType cutout = RenderType.m_110463_(), translucent = RenderType.m_110466_();
        Map<RegistryObject<Block>, RenderType> layers = Map.of(ModBlocks.BLOCK_CUTTER, cutout, ModBlocks.IRON_FENCE, cutout,
                ModBlocks.RUSTED_BARS, cutout, ModBlocks.RUSTED_FENCE, cutout, ModBlocks.GLOW_LINE, cutout,
                ModBlocks.GLASSWALL1, translucent, ModBlocks.GLASSWALL2, translucent, ModBlocks.GLASSWALL3, translucent);
        layers.forEach((block, layer) -> assertSame(layer, ItemBlockRenderTypes.getLayer(block.get())));
        // DECOR_BASE is given no layer, so the lookup must return null for it.
        assertNull(ItemBlockRenderTypes.getLayer(ModBlocks.DECOR_BASE.get()));
        // Client setup must have copied the bundled glyph file, byte for byte, into
        // config/dordadex under the working directory.
        Path file = Paths.get("").toAbsolutePath().resolve("config/dordadex/neon_sign_glyphs.json");
        try (InputStream bundled = getClass().getResourceAsStream("/assets/dordadex/glyphs/neon_sign_glyphs.json")) {
            assertArrayEquals(bundled.readAllBytes(), Files.readAllBytes(file));
        }
        assertInstanceOf(GeoModelBlockEntityRenderer.class, BlockEntityRenderers.create(ModBlockEntities.GEO_MODEL.get()));
        assertInstanceOf(NeonSignBlockEntityRenderer.class, BlockEntityRenderers.create(ModBlockEntities.NEON_SIGN.get()));
    }

    @Test
    void creativeTabListsEveryItemInOrder() {
        CreativeModeTab tab = ModCreativeTabs.MAIN_TAB.get();
        // The tab must be filed as dordadex:main, with the G3_TAB_ICON item as its icon.
        assertEquals(new ResourceLocation("dordadex", "main"), key(BuiltInRegistries.f_279662_, tab));
        assertEquals("Decor Blocks", tab.m_40786_().getString());
        assertSame(ModBlocks.G3_TAB_ICON.get(), tab.m_40787_().m_41720_());
        List<Item> items = tab.displayItems().stream().map(ItemStack::m_41720_).toList();
        // The expected set is every mod item except the icon item, which stays out of the tab.
        Set<Item> expected = new HashSet<>();
        for (Item item : BuiltInRegistries.f_257033_) if (key(BuiltInRegistries.f_257033_, item).m_135827_().equals("dordadex")) expected.add(item);
        expected.remove(ModBlocks.G3_TAB_ICON.get());
        // Sizes are compared before the sets because set equality alone would pass a tab that
        // lists an item twice.
        assertEquals(expected.size(), items.size());
        assertEquals(expected, new HashSet<>(items));
        // Order is checked only at the two ends: the three tools, decor base, cutter and factory
        // block come first, and the glow line and neon sign come last.
        assertEquals(List.of(ModBlocks.WRENCH.get(), ModBlocks.CRACK_APPLICATOR.get(), ModBlocks.MOSS_APPLICATOR.get(),
                ModBlocks.DECOR_BASE.get().m_5456_(), ModBlocks.BLOCK_CUTTER.get().m_5456_(), ModBlocks.FACTORY_BLOCK.get().m_5456_()), items.subList(0, 6));
        assertEquals(List.of(ModBlocks.GLOW_LINE.get().m_5456_(), ModBlocks.NEON_SIGN.get().m_5456_()), items.subList(items.size() - 2, items.size()));
    }

    @Test
    void jeiPluginRegistersBlockCutting() {
        JeiRecorder jei = Launcher.jei;
        RecipeType<BlockCutterRecipe> type = BlockCuttingRecipeCategory.RECIPE_TYPE;
        Item cutter = ModBlocks.BLOCK_CUTTER.get().m_5456_();
        assertEquals(new ResourceLocation("dordadex", "block_cutting"), type.getUid());
        IRecipeCategory<BlockCutterRecipe> category = jei.category(type);
        assertEquals("Block Cutter", category.getTitle().getString());
        // The category background is 118 by 26, and its icon is a stack of the block cutter item.
        assertEquals(List.of(118, 26), List.of(category.getBackground().getWidth(), category.getBackground().getHeight()));
        assertSame(cutter, ((RecordingDrawable) category.getIcon()).stack().m_41720_());
        List<BlockCutterRecipe> recipes = RecipeManager.shared().m_44013_(ModRecipes.BLOCK_CUTTING_TYPE.get());
        // The list must be non-empty so that the equality below means something and recipes.get(0)
        // exists. JEI must receive the same recipes in the same order.
        assertFalse(recipes.isEmpty());
        assertEquals(recipes, jei.recipes.get(type));

        BlockCutterRecipe recipe = recipes.get(0);
        List<RecordingLayout.Slot> slots = jei.layout(type, recipe).slots;
        assertEquals(2, slots.size());
        RecordingLayout.Slot in = slots.get(0), out = slots.get(1);
        assertEquals(List.of(RecipeIngredientRole.INPUT, 1, 5, "standard"), List.of(in.role, in.x, in.y, in.background));
        // The input slot must show every stack of the recipe's first ingredient, in the same
        // order.
        assertEquals(Arrays.stream(recipe.m_7527_().get(0).m_43908_()).map(ItemStack::m_41720_).toList(), in.stacks.stream().map(ItemStack::m_41720_).toList());
        assertEquals(List.of(RecipeIngredientRole.OUTPUT, 61, 5, "output"), List.of(out.role, out.x, out.y, out.background));
        ItemStack result = recipe.m_8043_(RegistryAccess.f_243945_);
        // The output slot must hold the recipe's result with the same item and the same count.
        assertEquals(List.of(result.m_41720_(), result.m_41613_()), List.of(out.stacks.get(0).m_41720_(), out.stacks.get(0).m_41613_()));
        GuiGraphics graphics = new GuiGraphics();
        category.draw(recipe, new RecordingLayout(), graphics, 0, 0);
        // Drawing the recipe makes exactly one call, a blit of the arrow texture.
        assertEquals(List.of("blit:" + RecordingDrawable.ARROW_TEXTURE), graphics.calls);

        // The block cutter item must be the only catalyst, and a single click area on
        // BlockCutterScreen, at 22, 54, 12, 12, must open this recipe type.
        assertEquals(List.of(cutter), jei.catalysts.get(type).stream().map(ItemStack::m_41720_).toList());
        assertEquals(List.of(new JeiRecorder.ClickArea(BlockCutterScreen.class, 22, 54, 12, 12, List.of(type))), jei.clickAreas);
    }
}
