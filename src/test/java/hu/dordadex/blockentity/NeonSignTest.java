/*
 * Takes the neon sign from wall placement through its editing screen, the save packet, rendering,
 * input sanitising, tag loading, text layout and a distance check on edits. The server and client
 * levels each hold their own NeonSignBlockEntity, and tests compare the two to show that saved
 * data reached the client. Rendering reads the glyph override file, so the render test keeps that
 * file's bytes and writes them back afterwards. reset clears both players and the open screen
 * after each test.
 */
package hu.dordadex.blockentity;

import static org.junit.jupiter.api.Assertions.*;

import com.mojang.blaze3d.vertex.BufferBuilder;
import com.mojang.blaze3d.vertex.PoseStack;
import hu.dordadex.HostTest;
import hu.dordadex.block.NeonSignBlock;
import hu.dordadex.client.NeonSignGlyphs;
import hu.dordadex.client.screen.NeonSignScreen;
import hu.dordadex.network.ModNetwork;
import hu.dordadex.network.SaveNeonSignPacket;
import hu.dordadex.registry.ModBlockEntities;
import hu.dordadex.registry.ModBlocks;
import java.nio.file.Files;
import java.util.List;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderers;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import org.junit.jupiter.api.*;
import standin.Launcher;
import standin.PlayerActions;

class NeonSignTest extends HostTest {
    /**
     * These are the values that invalid or missing colours fall back to in the asserts below.
     */
    static final int DEF = NeonSignBlockEntity.DEFAULT_TEXT_COLOR, FRAME = NeonSignBlockEntity.DEFAULT_FRAME_COLOR;

    @AfterEach
    void reset() {
        for (Player p : List.of(Launcher.serverPlayer, Launcher.clientPlayer)) {
            p.m_21008_(InteractionHand.MAIN_HAND, ItemStack.f_41583_);
            p.m_6034_(0, 64, 0);
        }
        Launcher.minecraft.m_91152_(null);
    }

    /** Stone at (x,64,0) with a sign placed on its north face; both players stand next to it. */
    static BlockPos placeSign(int x) {
        BlockPos stone = new BlockPos(x, 64, 0);
        Launcher.serverLevel.m_7731_(stone, Blocks.f_50069_.m_49966_(), 3);
        for (Player p : List.of(Launcher.serverPlayer, Launcher.clientPlayer)) p.m_6034_(x + 0.5, 64, -3);
        Launcher.serverPlayer.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(ModBlocks.NEON_SIGN.get()));
        PlayerActions.useOn(Launcher.serverPlayer, stone, Direction.NORTH);
        return stone.m_121945_(Direction.NORTH);
    }

    static NeonSignBlockEntity server(BlockPos pos) {
        return (NeonSignBlockEntity) Launcher.serverLevel.m_7702_(pos);
    }

    static NeonSignBlockEntity client(BlockPos pos) {
        return (NeonSignBlockEntity) Launcher.clientLevel.m_7702_(pos);
    }

    /**
     * The client player uses the sign; if that does not leave a NeonSignScreen as the current
     * screen, the assertion fails.
     */
    static NeonSignScreen openEditor(BlockPos sign) {
        PlayerActions.useOn(Launcher.clientPlayer, sign, Direction.NORTH);
        return assertInstanceOf(NeonSignScreen.class, Launcher.minecraft.f_91080_);
    }

    /**
     * The index follows the screen's child order. The asserts show box 0 holding the first line
     * upper-cased, box 1 its colour name, boxes 8 and 9 the width and height, and box 10 empty
     * when the frame colour is 0.
     */
    static String box(NeonSignScreen screen, int index) {
        return ((EditBox) screen.children.get(index)).m_94155_();
    }

    @Test
    void placeOnWallEditInScreenAndSaveThroughServer() {
        BlockPos stone = new BlockPos(3000, 64, 0);
        Launcher.serverLevel.m_7731_(stone, Blocks.f_50069_.m_49966_(), 3);
        Launcher.serverPlayer.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(ModBlocks.NEON_SIGN.get()));
        PlayerActions.useOn(Launcher.serverPlayer, stone, Direction.UP);
        // A sign used on a top face is refused, and the cell above stays empty.
        assertTrue(Launcher.serverLevel.m_8055_(stone.m_7494_()).m_60795_(), "no sign on a top face");
        BlockPos sign = placeSign(3000);
        assertEquals(Direction.NORTH, Launcher.serverLevel.m_8055_(sign).m_61143_(NeonSignBlock.FACING));
        // The arguments are lines, line colours, width, height and frame colour, in that order.
        server(sign).setData(List.of("hi"), List.of(0xB02E26), 20, 8, 0);

        NeonSignScreen screen = openEditor(sign);
        assertEquals(List.of("HI", "red", "", "", "20", "8", ""),
                List.of(box(screen, 0), box(screen, 1), box(screen, 2), box(screen, 3), box(screen, 8), box(screen, 9), box(screen, 10)));
        // Typed text is appended to the first box; '~' is dropped and letters are raised, so the
        // saved line becomes "HI WX".
        PlayerActions.type(" w~x");
        AbstractWidget done = screen.children.stream().filter(w -> w.message.getString().equals("Done")).findFirst().orElseThrow();
        // Clicking Done closes the screen and sends the save, after which the server and client
        // entities agree.
        PlayerActions.click(done.x + 1, done.y + 1);
        assertNull(Launcher.minecraft.f_91080_);
        for (NeonSignBlockEntity be : List.of(server(sign), client(sign))) {
            assertEquals(List.of("HI WX", "", "", ""), be.getLines());
            assertEquals(List.of(0xB02E26, 20), List.of(be.getLineColor(0), be.getBoardWidth()));
        }

        openEditor(sign);
        PlayerActions.type("!");
        // Key 257 also saves and closes the screen, and it reports that it was handled.
        assertTrue(PlayerActions.key(257));
        assertNull(Launcher.minecraft.f_91080_);
        assertEquals("HI WX!", client(sign).getLine(0));

        // "LONG LINE " is 10 characters, repeated 4 times, plus "END" gives 43.
        String longLine = "LONG LINE ".repeat(4) + "END";
        server(sign).setData(List.of(longLine), List.of(0xB02E26), 20, 8, 0);
        assertEquals(longLine, box(openEditor(sign), 0), "a 43-character line is shown whole");
    }

    @Test
    void rendererDrawsFrameAndGlyphsAndOverrideGlyphFileWins() throws Exception {
        BlockPos sign = placeSign(3010);
        // Width 12 and height 8, with the text green and the frame red, so render() can tell the
        // two apart by colour.
        server(sign).setData(List.of("a"), List.of(0x00FF00), 12, 8, 0xFF0000);
        var renderer = BlockEntityRenderers.create(ModBlockEntities.NEON_SIGN.get());
        // The bytes are saved before the override is written, and the finally block restores them
        // even if rendering throws.
        byte[] saved = Files.readAllBytes(NeonSignGlyphs.getOverridePath());
        int[] bundled, override;
        try {
            bundled = render(renderer, client(sign));
            // This override gives A all 25 cells lit, against 14 in the bundled file.
            Files.writeString(NeonSignGlyphs.getOverridePath(), "{\"glyphs\":{\"A\":[\"11111\",\"11111\",\"11111\",\"11111\",\"11111\"]}}");
            override = render(renderer, client(sign));
        } finally {
            Files.write(NeonSignGlyphs.getOverridePath(), saved);
        }
        // 3 rounded outlines of 28 segments each; 42 vertices for each lit glyph cell ("A" has 14 in the bundled file)
        assertArrayEquals(new int[] {168, 14 * 42}, bundled);
        assertArrayEquals(new int[] {168, 25 * 42}, override);
    }

    /** Counts of recorded line vertices in the frame colour (red) and the text colour (green). */
    static int[] render(net.minecraft.client.renderer.blockentity.BlockEntityRenderer<NeonSignBlockEntity> renderer, NeonSignBlockEntity be) {
        var buffers = new MultiBufferSource.BufferSource();
        renderer.m_6922_(be, 0, new PoseStack(), buffers, 0xF000F0, 0);
        List<BufferBuilder.Vertex> vs = buffers.vertices(RenderType.m_110504_());
        int frame = (int) vs.stream().filter(v -> v.red() == 255 && v.green() == 0 && v.blue() == 0).count();
        int text = (int) vs.stream().filter(v -> v.red() == 0 && v.green() == 255 && v.blue() == 0).count();
        assertEquals(vs.size(), frame + text);
        return new int[] {frame, text};
    }

    @Test
    void sanitisingColoursAndSizeClamp() {
        // Null input and blank input both become "".
        assertEquals("", NeonSignBlockEntity.sanitizeLine(null));
        assertEquals("", NeonSignBlockEntity.sanitizeLine("   "));
        assertEquals("HI THERE! #1", NeonSignBlockEntity.sanitizeLine("  hi~é ther\u00a7e! #1  "));
        // Characters are removed before the 50-character limit is applied: 10 tildes vanish, then
        // 60 b's are cut to 50.
        assertEquals("B".repeat(50), NeonSignBlockEntity.sanitizeLine("~".repeat(10) + "b".repeat(60)));
        // The top byte is dropped, so 0xFF29EBFF keeps 0x29EBFF, while 0xFF000000 leaves no colour
        // and falls back to the given 5.
        assertEquals(0x29EBFF, NeonSignBlockEntity.sanitizeColor(0xFF29EBFF, 5));
        assertEquals(5, NeonSignBlockEntity.sanitizeColor(0xFF000000, 5));

        NeonSignBlockEntity be = new NeonSignBlockEntity(new BlockPos(3020, 64, 0), ModBlocks.NEON_SIGN.get().m_49966_());
        // Five lines are cut to four, colour 0 and missing colours become DEF, width 2 is raised
        // to 4, height 120 is lowered to 80, and frame 0 becomes FRAME.
        be.setData(List.of("a", "b", "c", "d", "e"), List.of(0, 0x123456), 2, 120, 0);
        assertEquals(List.of("A", "B", "C", "D"), be.getLines());
        assertEquals(List.of(DEF, 0x123456, DEF, DEF), be.getLineColors());
        assertEquals(List.of(4, 80, FRAME), List.of(be.getBoardWidth(), be.getBoardHeight(), be.getFrameColor()));
    }

    @Test
    void legacyAndCurrentTagLoading() {
        var state = ModBlocks.NEON_SIGN.get().m_49966_();
        NeonSignBlockEntity be = new NeonSignBlockEntity(new BlockPos(3021, 64, 0), state);
        CompoundTag legacy = new CompoundTag();
        legacy.m_128359_("Text", "old sign");
        legacy.m_128405_("TextColor", 0xFF0000);
        legacy.m_128405_("BoardWidth", 200);
        be.m_142466_(legacy);
        assertEquals(List.of("OLD SIGN", "", "", ""), be.getLines());
        assertEquals(List.of(0xFF0000, 0xFF0000, 0xFF0000, 0xFF0000), be.getLineColors());
        assertEquals(List.of(80, 8, FRAME), List.of(be.getBoardWidth(), be.getBoardHeight(), be.getFrameColor()));

        CompoundTag current = new CompoundTag();
        current.m_128359_("Line0", "x");
        current.m_128359_("Line1", "y?");
        current.m_128405_("LineColor0", 0x00FF00);
        current.m_128405_("TextColor", 0x0000FF);
        current.m_128405_("FrameColor", 0xFF000000);
        be.m_142466_(current);
        assertEquals(List.of("X", "Y?", "", ""), be.getLines());
        assertEquals(List.of(0x00FF00, 0x0000FF, 0x0000FF, 0x0000FF), be.getLineColors());
        assertEquals(FRAME, be.getFrameColor());

        be.setData(List.of("a", "", "c"), List.of(1, 2, 3, 4), 30, 40, 7);
        NeonSignBlockEntity copy = new NeonSignBlockEntity(new BlockPos(3021, 64, 0), state);
        // A round trip through m_5995_ and m_142466_ keeps the lines, colours, size and frame
        // colour.
        copy.m_142466_(be.m_5995_());
        assertEquals(List.of(be.getLines(), be.getLineColors(), 30, 40, 7),
                List.of(copy.getLines(), copy.getLineColors(), copy.getBoardWidth(), copy.getBoardHeight(), copy.getFrameColor()));
    }

    @Test
    void layoutTextFitsWidestLineAndStackCutsTrailingEmptyLines() {
        // HELLO measures 29 by 12 unscaled, and scale 2.0 fills the 58 by 24 space exactly (29 × 2
        // and 12 × 2).
        var two = NeonSignBlockEntity.layoutText(List.of("hello", "hello"), 58, 24);
        assertEquals(new NeonSignBlockEntity.TextLayout(List.of("HELLO", "HELLO"), 2.0F, 29, 12), two);
        // Lines past the fourth are ignored and trailing empty lines are cut, but a leading blank
        // line is kept and counts toward the height 12. The height is what limits the scale to 1.0
        // despite the width of 110.
        var gaps = NeonSignBlockEntity.layoutText(List.of("", "ab", "", "", "ignored line five"), 110, 12);
        assertEquals(new NeonSignBlockEntity.TextLayout(List.of("", "AB"), 1.0F, 11, 12), gaps);
        // Lines that sanitise to nothing give an empty layout with scale 0.
        assertEquals(new NeonSignBlockEntity.TextLayout(List.of(), 0.0F, 0, 0), NeonSignBlockEntity.layoutText(List.of(" ", "~"), 10, 10));
    }

    @Test
    void signEditFromTooFarAwayIsIgnored() {
        BlockPos sign = placeSign(3030);
        var edit = new SaveNeonSignPacket(sign, List.of("far"), List.of(0x00FF00), 16, 16, 0x0000FF);
        // At an offset of 8 from the sign the edit is ignored: the server line stays empty and the
        // client keeps width 12, the value the placed sign starts with.
        Launcher.serverPlayer.m_6034_(sign.m_123341_() + 0.5, 64, sign.m_123343_() - 8);
        ModNetwork.sendToServer(edit);
        assertEquals("", server(sign).getLine(0));
        assertEquals(12, client(sign).getBoardWidth());
        // At an offset of 7 the same packet is applied, and the result reaches the client.
        Launcher.serverPlayer.m_6034_(sign.m_123341_() + 0.5, 64, sign.m_123343_() - 7);
        ModNetwork.sendToServer(edit);
        assertEquals("FAR", client(sign).getLine(0));
    }
}
