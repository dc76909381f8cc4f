/*
 * Holds a neon sign's four text lines, per-line colours, board size and frame colour, and sends
 * them to clients. setData, tag loading and layoutText all run the same sanitizers. Stored lines
 * are therefore uppercase, filtered and capped, colours are 24-bit and never black, and sizes stay
 * between MIN_SIZE and MAX_SIZE. Client copies are refreshed through the update tag and data
 * packet, both of which go back through m_142466_. layoutText turns the lines into a TextLayout
 * whose scale fits the widest line and stacked height into a given area, measured in glyph units.
 */
package hu.dordadex.blockentity;

import hu.dordadex.block.NeonSignBlock;
import hu.dordadex.registry.ModBlockEntities;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.Connection;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;

import org.jetbrains.annotations.Nullable;

public class NeonSignBlockEntity extends BlockEntity {
    /**
     * Board sizes are divided by 16 for the render box, so the largest board, 80, is 5 blocks
     * wide.
     */
    public static final int MIN_SIZE = 4;
    public static final int MAX_SIZE = 80;
    public static final int DEFAULT_WIDTH = 12;
    public static final int DEFAULT_HEIGHT = 8;
    public static final int LINE_COUNT = 4;
    public static final int MAX_LINE_LENGTH = 50;
    public static final int DEFAULT_TEXT_COLOR = 0x29ebff;
    public static final int DEFAULT_FRAME_COLOR = 0xbdc2cc;
    /**
     * Glyphs are 5 units square and each advances 6, leaving a one-unit gap; lines are 2 units
     * apart.
     */
    public static final int GLYPH_WIDTH = 5;
    public static final int GLYPH_HEIGHT = 5;
    public static final int GLYPH_ADVANCE = 6;
    public static final int LINE_SPACING = 2;

    /**
     * Always exactly LINE_COUNT entries, filled in the constructor and only overwritten with
     * sanitizeLine results or empty strings, so no entry is null.
     */
    private final String[] lines = new String[LINE_COUNT];
    private final int[] lineColors = new int[LINE_COUNT];
    private int boardWidth = DEFAULT_WIDTH;
    private int boardHeight = DEFAULT_HEIGHT;
    private int frameColor = DEFAULT_FRAME_COLOR;

    public NeonSignBlockEntity(final BlockPos pos, final BlockState state) {
        super(ModBlockEntities.NEON_SIGN.get(), pos, state);
        for (int i = 0; i < LINE_COUNT; i++) {
            this.lines[i] = "";
            this.lineColors[i] = DEFAULT_TEXT_COLOR;
        }
    }

    public List<String> getLines() {
        // Copies are returned so callers cannot change the backing arrays.
        final List<String> copy = new ArrayList<>(LINE_COUNT);
        for (final String line : this.lines) {
            copy.add(line);
        }
        return copy;
    }

    public List<Integer> getLineColors() {
        final List<Integer> copy = new ArrayList<>(LINE_COUNT);
        for (final int color : this.lineColors) {
            copy.add(color);
        }
        return copy;
    }

    public String getLine(final int index) {
        // Out-of-range indexes yield the empty line rather than throwing; getLineColor does the
        // same with the default colour.
        if (index < 0 || index >= LINE_COUNT) {
            return "";
        }
        return this.lines[index];
    }

    public int getLineColor(final int index) {
        if (index < 0 || index >= LINE_COUNT) {
            return DEFAULT_TEXT_COLOR;
        }
        return this.lineColors[index];
    }

    public int getBoardWidth() {
        return this.boardWidth;
    }

    public int getBoardHeight() {
        return this.boardHeight;
    }

    public int getFrameColor() {
        return this.frameColor;
    }

    public void setData(
            final List<String> inputLines, final List<Integer> inputColors,
            final int boardWidth, final int boardHeight, final int frameColor
    ) {
        for (int i = 0; i < LINE_COUNT; i++) {
            // Missing list entries become empty lines and default colours, and entries past
            // LINE_COUNT are ignored.
            this.lines[i] = sanitizeLine(i < inputLines.size() ? inputLines.get(i) : "");
            final int color = i < inputColors.size()
                    ? inputColors.get(i)
                    : DEFAULT_TEXT_COLOR;
            this.lineColors[i] = sanitizeColor(color, DEFAULT_TEXT_COLOR);
        }
        this.boardWidth = clampSize(boardWidth);
        this.boardHeight = clampSize(boardHeight);
        this.frameColor = sanitizeColor(frameColor, DEFAULT_FRAME_COLOR);
        this.m_6596_();
        // m_7260_ needs a level, so it is skipped for an entity not yet attached to one.
        if (this.f_58857_ != null) {
            this.f_58857_.m_7260_(this.f_58858_, this.m_58900_(), this.m_58900_(), 2);
        }
    }

    public static int clampSize(final int value) {
        // E.g. 2 becomes 4 and 120 becomes 80.
        return Math.max(MIN_SIZE, Math.min(MAX_SIZE, value));
    }

    public static String sanitizeLine(final String input) {
        if (input == null || input.isBlank()) {
            return "";
        }

        final StringBuilder builder = new StringBuilder();
        // Case is folded before filtering, so lowercase letters survive as capitals; characters
        // outside the allowed set are dropped, not replaced.
        final String upper = input.toUpperCase(Locale.ROOT);
        // The 50-character cap counts kept characters, including leading spaces the final trim
        // removes, so a result can be shorter than 50 even when input remained; e.g. "  hi" gives
        // "HI".
        for (int i = 0; i < upper.length() && builder.length() < MAX_LINE_LENGTH; i++) {
            final char c = upper.charAt(i);
            if (isAllowedChar(c)) {
                builder.append(c);
            }
        }
        return builder.toString().trim();
    }

    private static boolean isAllowedChar(final char c) {
        // Letters are tested after uppercasing, so only A to Z needs checking.
        return (c >= 'A' && c <= 'Z')
                || (c >= '0' && c <= '9')
                || " .,!?:;-_+/\\()[]<>#%='\"&@".indexOf(c) >= 0;
    }

    // Black is treated as unset and replaced by the fallback.
    public static int sanitizeColor(final int value, final int fallback) {
        // Dropping the top byte turns 0xff29ebff into 0x29ebff, and 0xff000000 counts as black and
        // falls back.
        final int masked = value & 0xffffff;
        return masked == 0 ? fallback : masked;
    }

    public static TextLayout layoutText(
            final List<String> rawLines, final float usableWidth,
            final float usableHeight
    ) {
        final List<String> lines = new ArrayList<>(LINE_COUNT);
        // Lines are re-sanitized here, so raw input lays out exactly as it would once stored.
        for (int i = 0; i < LINE_COUNT; i++) {
            lines.add(sanitizeLine(i < rawLines.size() ? rawLines.get(i) : ""));
        }

        // Trailing empty lines are cut, but empty lines before the last non-empty one stay as
        // blank rows.
        int lastNonEmpty = -1;
        int widestUnits = 0;
        for (int i = 0; i < lines.size(); i++) {
            final String line = lines.get(i);
            if (!line.isEmpty()) {
                lastNonEmpty = i;
            }
            widestUnits = Math.max(widestUnits, computeLineUnits(line));
        }

        // With no text at all the layout is empty, with scale 0.
        if (lastNonEmpty < 0) {
            return new TextLayout(List.of(), 0.0F, 0, 0);
        }

        final List<String> visibleLines = new ArrayList<>(lastNonEmpty + 1);
        for (int i = 0; i <= lastNonEmpty; i++) {
            visibleLines.add(lines.get(i));
        }

        // n lines take 5n units plus 2 between each pair; e.g. two lines give 12.
        final int totalHeightUnits = visibleLines.size() * GLYPH_HEIGHT
                + Math.max(0, visibleLines.size() - 1) * LINE_SPACING;
        // The scale is the largest that fits both ways. E.g. "HELLO" is 29 units wide, so in a 58
        // by 24 area with two lines the scale is min(58/29, 24/12) = 2. Math.max(1, ...) keeps
        // either divisor from being zero.
        final float scale = Math.min(
                usableWidth / Math.max(1, widestUnits),
                usableHeight / Math.max(1, totalHeightUnits)
        );
        return new TextLayout(visibleLines, scale, widestUnits, totalHeightUnits);
    }

    public static int computeLineUnits(final String line) {
        // The last glyph needs no trailing gap, hence the minus one: "HELLO" is 5 × 6 − 1 = 29
        // units.
        return line == null || line.isEmpty()
                ? 0
                : line.length() * GLYPH_ADVANCE - 1;
    }

    protected void m_183515_(final CompoundTag tag) {
        super.m_183515_(tag);
        // Keys are Line0 to Line3 and LineColor0 to LineColor3, which m_142466_ reads back.
        for (int i = 0; i < LINE_COUNT; i++) {
            tag.m_128359_("Line" + i, this.lines[i]);
            tag.m_128405_("LineColor" + i, this.lineColors[i]);
        }
        tag.m_128405_("BoardWidth", this.boardWidth);
        tag.m_128405_("BoardHeight", this.boardHeight);
        tag.m_128405_("FrameColor", this.frameColor);
    }

    public void m_142466_(final CompoundTag tag) {
        super.m_142466_(tag);
        // A single TextColor from older data becomes the fallback for any line without its own
        // LineColor key.
        final int legacyTextColor = sanitizeColor(
                tag.m_128441_("TextColor") ? tag.m_128451_("TextColor") : DEFAULT_TEXT_COLOR,
                DEFAULT_TEXT_COLOR
        );
        // The presence of Line0 alone decides which format is read.
        if (tag.m_128441_("Line0")) {
            for (int i = 0; i < LINE_COUNT; i++) {
                this.lines[i] = sanitizeLine(tag.m_128461_("Line" + i));
                this.lineColors[i] = sanitizeColor(
                        tag.m_128441_("LineColor" + i)
                                ? tag.m_128451_("LineColor" + i)
                                : legacyTextColor,
                        DEFAULT_TEXT_COLOR
                );
            }
        } else {
            // Older data kept a single "Text" line with one "TextColor".
            this.lines[0] = sanitizeLine(tag.m_128461_("Text"));
            this.lineColors[0] = legacyTextColor;
            for (int i = 1; i < LINE_COUNT; i++) {
                this.lines[i] = "";
                this.lineColors[i] = legacyTextColor;
            }
        }
        // Stored sizes and colours go through the same clamp and sanitizer as setData, so
        // out-of-range tag values are corrected on load.
        this.boardWidth = clampSize(tag.m_128441_("BoardWidth")
                ? tag.m_128451_("BoardWidth")
                : DEFAULT_WIDTH);
        this.boardHeight = clampSize(tag.m_128441_("BoardHeight")
                ? tag.m_128451_("BoardHeight")
                : DEFAULT_HEIGHT);
        this.frameColor = sanitizeColor(
                tag.m_128441_("FrameColor") ? tag.m_128451_("FrameColor") : DEFAULT_FRAME_COLOR,
                DEFAULT_FRAME_COLOR
        );
    }

    public CompoundTag m_5995_() {
        // The update tag comes from m_187482_, and handleUpdateTag feeds it straight back into
        // m_142466_, so clients rebuild their state through the same sanitizing load path.
        return this.m_187482_();
    }

    public void handleUpdateTag(final CompoundTag tag) {
        this.m_142466_(tag);
    }

    public ClientboundBlockEntityDataPacket getUpdatePacket() {
        return ClientboundBlockEntityDataPacket.m_195640_(this);
    }

    public void onDataPacket(
            final Connection connection, final ClientboundBlockEntityDataPacket pkt
    ) {
        // A packet without a tag leaves the current data untouched.
        if (pkt.m_131708_() != null) {
            this.handleUpdateTag(pkt.m_131708_());
        }
    }

    public AABB getRenderBoundingBox() {
        final Direction facing = this.m_58900_().m_61143_(NeonSignBlock.FACING);
        // Sizes are in sixteenths of a block, halved; the default 12 by 8 board gives half extents
        // of 0.375 and 0.25.
        final double halfWidth = this.boardWidth / 32.0;
        final double halfHeight = this.boardHeight / 32.0;
        final double frontDepth = 2.0 / 16.0;
        final double cx = this.f_58858_.m_123341_() + 0.5;
        final double cy = this.f_58858_.m_123342_() + 0.5;
        final double cz = this.f_58858_.m_123343_() + 0.5;

        double minX = cx - halfWidth;
        double maxX = cx + halfWidth;
        double minY = cy - halfHeight;
        double maxY = cy + halfHeight;
        // Z starts from the width as well, so for UP or DOWN, which the switch leaves alone, the
        // box is a square of the board width in x and z.
        double minZ = cz - halfWidth;
        double maxZ = cz + halfWidth;

        switch (facing) {
            // For horizontal facings the depth shrinks to the 2/16 slab on the side opposite the
            // facing; e.g. NORTH spans z + 0.875 to z + 1.
            case NORTH -> {
                minZ = this.f_58858_.m_123343_() + 1.0 - frontDepth;
                maxZ = this.f_58858_.m_123343_() + 1.0;
            }
            case SOUTH -> {
                minZ = this.f_58858_.m_123343_();
                maxZ = this.f_58858_.m_123343_() + frontDepth;
            }
            case WEST -> {
                minX = this.f_58858_.m_123341_() + 1.0 - frontDepth;
                maxX = this.f_58858_.m_123341_() + 1.0;
            }
            case EAST -> {
                minX = this.f_58858_.m_123341_();
                maxX = this.f_58858_.m_123341_() + frontDepth;
            }
            default -> {
            }
        }

        return new AABB(minX, minY, minZ, maxX, maxY, maxZ).m_82400_(0.25);
    }

    @Nullable
    public Packet m_58483_() {
        return this.getUpdatePacket();
    }

    /**
     * scale converts glyph units to the usable area; widthUnits and heightUnits are the text's
     * size in those units, so the drawn text is widthUnits × scale wide.
     */
    public record TextLayout(
            List<String> lines, float scale, int widthUnits,
            int heightUnits
    ) {
    }
}
