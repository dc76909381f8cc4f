/*
 * Editing screen for a neon sign block entity. The constructor reads the sign's lines, line
 * colours, board size and frame colour, and m_7856_ puts them in edit boxes: a text box and a
 * colour-name box for each line, then width, height and frame colour. After each typed character
 * or handled key press, Done is enabled only if the text fits the entered board size; Enter saves
 * under the same check. Saving sends one SaveNeonSignPacket to the server with parsed values.
 * Sizes that are not numbers and colour names not in NAMED_COLORS fall back to the values read at
 * construction.
 */
package hu.dordadex.client.screen;

import hu.dordadex.blockentity.NeonSignBlockEntity;
import hu.dordadex.network.ModNetwork;
import hu.dordadex.network.SaveNeonSignPacket;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;

public class NeonSignScreen extends Screen {
    /**
     * Sixteen names in a fixed order, used both to parse typed colour names and to turn stored
     * colours back into names.
     */
    private static final Map<String, Integer> NAMED_COLORS = createNamedColors();
    private final BlockPos pos;
    /**
     * Read once in the constructor; these give the starting text and the fallbacks used when a
     * field cannot be parsed.
     */
    private final List<String> initialLines;
    private final List<Integer> initialLineColors;
    private final int initialWidth;
    private final int initialHeight;
    private final int initialFrameColor;
    private final EditBox[] lineBoxes = new EditBox[NeonSignBlockEntity.LINE_COUNT];
    private final EditBox[] lineColorBoxes = new EditBox[NeonSignBlockEntity.LINE_COUNT];
    private EditBox widthBox;
    private EditBox heightBox;
    private EditBox frameColorBox;
    /**
     * Kept so updateValidation can toggle it; null until m_7856_ runs.
     */
    private Button doneButton;

    public NeonSignScreen(BlockPos pos, NeonSignBlockEntity blockEntity) {
        super(Component.m_237113_("Neon Sign"));
        this.pos = pos.m_7949_();
        this.initialLines = blockEntity.getLines();
        this.initialLineColors = blockEntity.getLineColors();
        this.initialWidth = blockEntity.getBoardWidth();
        this.initialHeight = blockEntity.getBoardHeight();
        this.initialFrameColor = blockEntity.getFrameColor();
    }

    @Override
    protected void m_7856_() {
        int panelWidth = 292;
        int panelHeight = 292;
        // Centres a 292 by 292 panel; m_88315_ repeats this arithmetic, so both must change
        // together.
        int left = (this.f_96543_ - panelWidth) / 2;
        int top = (this.f_96544_ - panelHeight) / 2;

        for (int i = 0; i < NeonSignBlockEntity.LINE_COUNT; i++) {
            // Rows are 36 pixels apart from top + 36, leaving room for the labels m_88315_ draws
            // 14 pixels above each box.
            int rowY = top + 36 + i * 36;
            EditBox lineBox = new EditBox(this.f_96547_, left + 10, rowY, 154, 20, Component.m_237113_("Line " + (i + 1)));
            lineBox.m_94199_(NeonSignBlockEntity.MAX_LINE_LENGTH);
            // Lines missing from the stored list start empty.
            lineBox.m_94144_(i < this.initialLines.size() ? this.initialLines.get(i) : "");
            this.lineBoxes[i] = this.m_142416_(lineBox);

            EditBox colorBox = new EditBox(this.f_96547_, left + 176, rowY, 106, 20, Component.m_237113_("Color"));
            // A colour with no named match shows as an empty box. parseColor maps an empty string
            // to the fallback, so that colour is kept on save unless a name is typed.
            colorBox.m_94144_(formatColorName(i < this.initialLineColors.size() ? this.initialLineColors.get(i) : NeonSignBlockEntity.DEFAULT_TEXT_COLOR, ""));
            colorBox.m_94199_(16);
            this.lineColorBoxes[i] = this.m_142416_(colorBox);
        }

        this.widthBox = new EditBox(this.f_96547_, left + 10, top + 190, 128, 20, Component.m_237113_("Width"));
        this.widthBox.m_94144_(Integer.toString(this.initialWidth));
        this.m_142416_(this.widthBox);

        this.heightBox = new EditBox(this.f_96547_, left + 154, top + 190, 128, 20, Component.m_237113_("Height"));
        this.heightBox.m_94144_(Integer.toString(this.initialHeight));
        this.m_142416_(this.heightBox);

        this.frameColorBox = new EditBox(this.f_96547_, left + 10, top + 228, 128, 20, Component.m_237113_("Frame Color"));
        this.frameColorBox.m_94144_(formatColorName(this.initialFrameColor, ""));
        this.frameColorBox.m_94199_(16);
        this.m_142416_(this.frameColorBox);

        this.doneButton = this.m_142416_(Button.m_253074_(Component.m_237113_("Done"), button -> saveAndClose()).m_252987_(left + 10, top + 260, 128, 20).m_253136_());
        this.m_142416_(Button.m_253074_(Component.m_237113_("Cancel"), button -> this.m_7379_()).m_252987_(left + 154, top + 260, 128, 20).m_253136_());
        // Runs after doneButton exists so Done starts enabled or disabled to match the initial
        // values.
        this.m_264313_(this.lineBoxes[0]);
        this.updateValidation();
    }

    @Override
    public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        this.m_280273_(guiGraphics);
        int panelWidth = 292;
        int panelHeight = 292;
        int left = (this.f_96543_ - panelWidth) / 2;
        int top = (this.f_96544_ - panelHeight) / 2;
        // The panel goes first so labels and widgets appear over it; the superclass draw comes
        // last.
        drawNeonPanel(guiGraphics, left, top, panelWidth, panelHeight);

        guiGraphics.m_280614_(this.f_96547_, this.f_96539_, left + 12, top + 10, 0xEAFBFF, false);
        guiGraphics.m_280056_(this.f_96547_, "SIGN EDITOR", left + 190, top + 10, 0x58D9FF, false);
        for (int i = 0; i < NeonSignBlockEntity.LINE_COUNT; i++) {
            int labelY = top + 22 + i * 36;
            guiGraphics.m_280056_(this.f_96547_, "Line " + (i + 1), left + 10, labelY, 0x7FE9FF, false);
            guiGraphics.m_280056_(this.f_96547_, "Color", left + 176, labelY, 0xF0F7FA, false);
        }

        guiGraphics.m_280509_(left + 8, top + 187, left + 284, top + 213, 0x181E2632);
        guiGraphics.m_280509_(left + 8, top + 225, left + 140, top + 251, 0x181E2632);
        guiGraphics.m_280056_(this.f_96547_, "Width 4-80", left + 10, top + 180, 0xF0F7FA, false);
        guiGraphics.m_280056_(this.f_96547_, "Height 4-80", left + 154, top + 180, 0xF0F7FA, false);
        guiGraphics.m_280056_(this.f_96547_, "Frame Color", left + 10, top + 218, 0xF0F7FA, false);

        // Same check that disables Done, so the warning and the disabled button agree.
        if (!this.canCurrentValuesFit()) {
            guiGraphics.m_280056_(this.f_96547_, "Sign too small for text", left + 154, top + 234, 0xFF6A6A, false);
        }

        super.m_88315_(guiGraphics, mouseX, mouseY, partialTick);
    }

    private static void drawNeonPanel(GuiGraphics guiGraphics, int left, int top, int width, int height) {
        int right = left + width;
        int bottom = top + height;
        // Layers from outside in: a glow 3 pixels beyond the panel, the body, fills inset by 4 and
        // 8 pixels, then 2-pixel edge strips and accent lines.
        guiGraphics.m_280509_(left - 3, top - 3, right + 3, bottom + 3, 0x2000F0FF);
        guiGraphics.m_280509_(left, top, right, bottom, 0xE00A0D12);
        guiGraphics.m_280509_(left + 4, top + 4, right - 4, bottom - 4, 0xF012151B);
        guiGraphics.m_280509_(left + 8, top + 8, right - 8, bottom - 8, 0xE00B0F15);
        guiGraphics.m_280509_(left, top, right, top + 2, 0xFF6AF3FF);
        guiGraphics.m_280509_(left, bottom - 2, right, bottom, 0xFF2A3A46);
        guiGraphics.m_280509_(left, top, left + 2, bottom, 0xFFB9C3CC);
        guiGraphics.m_280509_(right - 2, top, right, bottom, 0xFF2A3A46);
        guiGraphics.m_280509_(left + 10, top + 18, left + 98, top + 20, 0xFF67ECFF);
        guiGraphics.m_280509_(left + 98, top + 18, left + 128, top + 32, 0x00000000);
        guiGraphics.m_280509_(left + 128, top + 32, right - 14, top + 34, 0xFF49CBE6);
        guiGraphics.m_280509_(left + 14, bottom - 34, right - 14, bottom - 32, 0xFF49CBE6);
    }

    @Override
    public boolean m_5534_(char codePoint, int modifiers) {
        // Validation runs after the superclass has handled the character, so it sees the new text.
        boolean handled = super.m_5534_(codePoint, modifiers);
        this.updateValidation();
        return handled;
    }

    @Override
    public boolean m_7933_(int keyCode, int scanCode, int modifiers) {
        // Enter / keypad Enter saves when the text fits
        if (keyCode == 257 || keyCode == 335) {
            if (this.canCurrentValuesFit()) {
                this.saveAndClose();
            }
            // Enter is consumed even when the text does not fit, so it is never passed to the
            // superclass.
            return true;
        }
        boolean handled = super.m_7933_(keyCode, scanCode, modifiers);
        // Other keys, such as deletion keys, can change text too, so validation follows them.
        this.updateValidation();
        return handled;
    }

    private void saveAndClose() {
        // Sizes and colours are parsed only now; an invalid entry sends the value read at
        // construction instead of blocking the save.
        ModNetwork.sendToServer(new SaveNeonSignPacket(
                this.pos,
                this.getCurrentLines(),
                this.getCurrentLineColors(),
                parseSize(this.widthBox.m_94155_(), this.initialWidth),
                parseSize(this.heightBox.m_94155_(), this.initialHeight),
                parseColor(this.frameColorBox.m_94155_(), this.initialFrameColor)
        ));
        this.m_7379_();
    }

    private List<String> getCurrentLines() {
        // Holds one entry per line box, in box order; a box not yet created adds an empty string.
        List<String> lines = new ArrayList<>(NeonSignBlockEntity.LINE_COUNT);
        for (EditBox lineBox : this.lineBoxes) {
            lines.add(lineBox == null ? "" : lineBox.m_94155_());
        }
        return lines;
    }

    private List<Integer> getCurrentLineColors() {
        List<Integer> colors = new ArrayList<>(NeonSignBlockEntity.LINE_COUNT);
        for (int i = 0; i < NeonSignBlockEntity.LINE_COUNT; i++) {
            EditBox colorBox = this.lineColorBoxes[i];
            // Falls back to the stored colour, or to DEFAULT_TEXT_COLOR when the stored list is
            // shorter.
            int fallback = i < this.initialLineColors.size() ? this.initialLineColors.get(i) : NeonSignBlockEntity.DEFAULT_TEXT_COLOR;
            colors.add(parseColor(colorBox == null ? "" : colorBox.m_94155_(), fallback));
        }
        return colors;
    }

    private static int parseSize(String value, int fallback) {
        try {
            // " 12 " parses to 12 and goes through clampSize. "abc", an empty string or a number
            // too large for an int throws, and the fallback is returned without clamping.
            return NeonSignBlockEntity.clampSize(Integer.parseInt(value.trim()));
        } catch (NumberFormatException ignored) {
            return fallback;
        }
    }

    private static int parseColor(String value, int fallback) {
        // Case and spaces are normalised, so "Light Blue" becomes "light_blue". Only names in
        // NAMED_COLORS match; null or blank input returns the fallback.
        String normalized = value == null ? "" : value.trim().toLowerCase(Locale.ROOT).replace(' ', '_');
        Integer named = NAMED_COLORS.get(normalized);
        return named != null ? named : fallback;
    }

    private static String formatColorName(int value, String fallback) {
        // Only the low 24 bits are compared, so a stored colour with any alpha byte still finds
        // its name; the first match in map order wins.
        int masked = value & 0x00FFFFFF;
        for (Map.Entry<String, Integer> entry : NAMED_COLORS.entrySet()) {
            if ((entry.getValue() & 0x00FFFFFF) == masked) {
                return entry.getKey();
            }
        }
        return fallback;
    }

    private static Map<String, Integer> createNamedColors() {
        // LinkedHashMap keeps iteration order fixed for formatColorName; the values are all
        // distinct, so each colour maps back to one name.
        Map<String, Integer> colors = new LinkedHashMap<>();
        colors.put("white", 0xF9FFFE);
        colors.put("light_gray", 0x9D9D97);
        colors.put("gray", 0x474F52);
        colors.put("black", 0x1D1D21);
        colors.put("brown", 0x835432);
        colors.put("red", 0xB02E26);
        colors.put("orange", 0xF9801D);
        colors.put("yellow", 0xFED83D);
        colors.put("lime", 0x80C71F);
        colors.put("green", 0x5E7C16);
        colors.put("cyan", 0x169C9C);
        colors.put("light_blue", 0x3AB3DA);
        colors.put("blue", 0x3C44AA);
        colors.put("purple", 0x8932B8);
        colors.put("magenta", 0xC74EBD);
        colors.put("pink", 0xF38BAA);
        return colors;
    }

    private void updateValidation() {
        // Does nothing until m_7856_ has created the button; after that, the button's f_93623_
        // follows the fit check.
        if (this.doneButton != null) {
            this.doneButton.f_93623_ = this.canCurrentValuesFit();
        }
    }

    private boolean canCurrentValuesFit() {
        // Uses the typed size, or the initial one when the box is missing or its text is not a
        // number.
        int boardWidth = parseSize(this.widthBox != null ? this.widthBox.m_94155_() : Integer.toString(this.initialWidth), this.initialWidth);
        int boardHeight = parseSize(this.heightBox != null ? this.heightBox.m_94155_() : Integer.toString(this.initialHeight), this.initialHeight);
        // Sizes are divided by 16 and a 1/16 pad removed on each side: width 32 gives 2.0 - 0.125
        // = 1.875. The Math.max floor keeps the area from going negative.
        float boardWidthWorld = boardWidth / 16.0F;
        float boardHeightWorld = boardHeight / 16.0F;
        float pad = 1.0F / 16.0F;
        float usableWidth = Math.max(0.0F, boardWidthWorld - pad * 2.0F);
        float usableHeight = Math.max(0.0F, boardHeightWorld - pad * 2.0F);
        // Fits when the layout gives a positive scale, or when every line is empty after
        // sanitizeLine, so a blank sign can be saved at any size.
        return NeonSignBlockEntity.layoutText(this.getCurrentLines(), usableWidth, usableHeight).scale() > 0.0F
                || this.getCurrentLines().stream().allMatch(line -> NeonSignBlockEntity.sanitizeLine(line).isEmpty());
    }
}
