/*
 * Draws a neon-style sign on one face of a block: a rounded frame sized from the block entity's
 * board dimensions, then its text lines, laid out by NeonSignBlockEntity and drawn as lit glyph
 * cells. All geometry goes into one line buffer, and frames, arcs and filled cells are all built
 * from two-vertex segments emitted by drawLine. The pose is moved to the block centre and turned
 * by the facing yaw before anything is drawn, so all coordinates below are face-local, with board
 * sizes in pixels divided by 16 to give block units. Glyphs come from NeonSignGlyphs as rows of
 * strings in which '1' marks a lit cell.
 */
package hu.dordadex.client.render;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Axis;

import hu.dordadex.block.NeonSignBlock;
import hu.dordadex.blockentity.NeonSignBlockEntity;
import hu.dordadex.client.NeonSignGlyphs;

import java.util.List;
import java.util.Map;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.core.Direction;

import org.joml.Matrix3f;
import org.joml.Matrix4f;

public class NeonSignBlockEntityRenderer implements BlockEntityRenderer<NeonSignBlockEntity> {
    /**
     * Depth of the frame plane, 0.002 inside the block's -Z face; glyph cells use -0.495, 0.003
     * further toward the centre, so text and frame never share a plane.
     */
    private static final float FRONT_Z = -0.498F;

    /**
     * The context is not kept; the renderer holds no state, and every helper below is static.
     */
    public NeonSignBlockEntityRenderer(BlockEntityRendererProvider.Context ignored) {
    }

    @Override
    public void m_6922_(NeonSignBlockEntity blockEntity, float partialTick, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight, int packedOverlay) {
        List<String> lines = blockEntity.getLines();
        // The glyph table is fetched again on each call.
        Map<Character, String[]> glyphs = NeonSignGlyphs.loadGlyphs();
        int boardWidth = blockEntity.getBoardWidth();
        int boardHeight = blockEntity.getBoardHeight();
        Direction facing = blockEntity.m_58900_().m_61143_(NeonSignBlock.FACING);
        poseStack.m_85836_();
        // Translating before rotating makes the yaw turn about the block centre rather than its
        // corner.
        poseStack.m_85837_(0.5D, 0.5D, 0.5D);
        poseStack.m_252781_(Axis.f_252436_.m_252977_(getYaw(facing)));

        // boardWidth / 32 is half the board width in block units; a 32-pixel board gives 1.0, so
        // the frame runs from -1 to 1.
        float halfWidthUnits = boardWidth / 32.0F;
        float halfHeightUnits = boardHeight / 32.0F;
        float[] frame = toRgb(blockEntity.getFrameColor());
        VertexConsumer lineConsumer = bufferSource.m_6299_(RenderType.m_110504_());

        drawThickRectOutline(poseStack, lineConsumer, -halfWidthUnits, -halfHeightUnits, halfWidthUnits, halfHeightUnits, FRONT_Z, frame[0], frame[1], frame[2]);

        // The frame is drawn even when every line is empty; only text layout is skipped.
        if (lines.stream().anyMatch(line -> !line.isEmpty())) {
            renderText(poseStack, lineConsumer, glyphs, lines, blockEntity.getLineColors(), boardWidth, boardHeight);
        }

        poseStack.m_85849_();
    }

    /**
     * Fits the lines inside the board minus a 3/32-block margin per side, then centres each line
     * horizontally. For a 16-pixel board the available width is 1.0 - 0.1875 = 0.8125. Vertical
     * placement starts at half the laid-out height and steps down one glyph height plus line
     * spacing per line.
     */
    private static void renderText(PoseStack poseStack, VertexConsumer lineConsumer, Map<Character, String[]> glyphs, List<String> lines, List<Integer> lineColors, int boardWidth, int boardHeight) {
        float boardWidthWorld = boardWidth / 16.0F;
        float boardHeightWorld = boardHeight / 16.0F;
        float marginXWorld = 3.0F / 32.0F;
        float marginYWorld = 3.0F / 32.0F;
        float availableWidth = Math.max(0.0F, boardWidthWorld - marginXWorld * 2.0F);
        float availableHeight = Math.max(0.0F, boardHeightWorld - marginYWorld * 2.0F);

        NeonSignBlockEntity.TextLayout layout = NeonSignBlockEntity.layoutText(lines, availableWidth, availableHeight);
        // A non-positive scale or no laid-out lines means nothing fits, so no glyphs are drawn.
        if (layout.scale() <= 0.0F || layout.lines().isEmpty()) {
            return;
        }

        float scale = layout.scale();
        float totalHeight = layout.heightUnits() * scale;
        float glyphHeight = NeonSignBlockEntity.GLYPH_HEIGHT * scale;
        float linePixelGap = NeonSignBlockEntity.LINE_SPACING * scale;
        float stepY = glyphHeight + linePixelGap;
        float startY = totalHeight / 2.0F;

        for (int lineIndex = 0; lineIndex < layout.lines().size(); lineIndex++) {
            String line = layout.lines().get(lineIndex);
            float lineUnits = NeonSignBlockEntity.computeLineUnits(line);
            float lineWidth = lineUnits * scale;
            float startX = -lineWidth / 2.0F;
            // Although named centerY, renderGlyphCells treats this value as the top edge of the
            // line's first glyph row.
            float centerY = startY - (lineIndex * stepY);

            // Lines beyond the colour list fall back to the default text colour.
            int color = lineIndex < lineColors.size() ? lineColors.get(lineIndex) : NeonSignBlockEntity.DEFAULT_TEXT_COLOR;
            float[] lit = toRgb(color);

            for (int charIndex = 0; charIndex < line.length(); charIndex++) {
                char current = line.charAt(charIndex);
                // Every character advances by the same GLYPH_ADVANCE, so spacing is monospaced.
                float x = startX + (charIndex * NeonSignBlockEntity.GLYPH_ADVANCE * scale);
                renderGlyphCells(poseStack, lineConsumer, glyphs, current, x, centerY, scale, lit[0], lit[1], lit[2]);
            }
        }
    }

    private static void renderGlyphCells(PoseStack poseStack, VertexConsumer lineConsumer, Map<Character, String[]> glyphs, char character, float x, float y, float scale, float red, float green, float blue) {
        // Unknown characters fall back to the space glyph; if that is missing too, nothing is
        // drawn, but the caller still advances x.
        String[] glyph = glyphs.getOrDefault(character, glyphs.get(' '));
        if (glyph == null) {
            return;
        }

        float liftedZ = -0.495F;
        // Each cell is shrunk by 6% of a cell on every side, leaving visible gaps between
        // neighbouring lit cells.
        float padding = scale * 0.06F;

        for (int row = 0; row < glyph.length; row++) {
            String glyphLine = glyph[row];
            // Columns past GLYPH_WIDTH are ignored, and shorter rows simply draw fewer cells.
            for (int column = 0; column < Math.min(NeonSignBlockEntity.GLYPH_WIDTH, glyphLine.length()); column++) {
                if (glyphLine.charAt(column) != '1') {
                    continue;
                }

                float x0 = x + (column * scale);
                float x1 = x0 + scale;
                // Rows grow downward: row 0 spans y - scale to y, row 1 spans y - 2*scale to y -
                // scale.
                float y1 = y - (row * scale);
                float y0 = y1 - scale;
                drawCellFill(poseStack, lineConsumer, x0 + padding, y0 + padding, x1 - padding, y1 - padding, liftedZ, red, green, blue);
            }
        }
    }

    /**
     * Fills a cell with 7 bands of 3 horizontal segments, 21 in all. With h = 0.1 the bands sit at
     * y0 + 0.0125 * (1..7), each band with segments at ±0.01, so the top one reaches 0.0975 and
     * stays inside the cell.
     */
    private static void drawCellFill(PoseStack poseStack, VertexConsumer consumer, float x0, float y0, float x1, float y1, float z, float red, float green, float blue) {
        float h = y1 - y0;
        int lines = 7;
        float spacing = h / (lines + 1.0F);
        float width = Math.max(0.001F, h * 0.10F);
        for (int i = 0; i < lines; i++) {
            float y = y0 + spacing * (i + 1);
            drawLine(poseStack, consumer, x0, y - width, z, x1, y - width, z, red, green, blue);
            drawLine(poseStack, consumer, x0, y, z, x1, y, z, red, green, blue);
            drawLine(poseStack, consumer, x0, y + width, z, x1, y + width, z, red, green, blue);
        }
    }

    private static void drawThickRectOutline(PoseStack poseStack, VertexConsumer consumer, float x0, float y0, float x1, float y1, float z, float red, float green, float blue) {
        float offset = 0.0035F;
        // Corner radius is 10% of the shorter side; three outlines 0.0035 apart give the frame its
        // thickness.
        float radius = Math.min(x1 - x0, y1 - y0) * 0.10F;
        drawRoundedRectOutline(poseStack, consumer, x0, y0, x1, y1, z, radius, red, green, blue);
        drawRoundedRectOutline(poseStack, consumer, x0 + offset, y0 + offset, x1 - offset, y1 - offset, z, Math.max(0.001F, radius - offset), red, green, blue);
        drawRoundedRectOutline(poseStack, consumer, x0 - offset, y0 - offset, x1 + offset, y1 + offset, z, radius + offset, red, green, blue);
    }

    private static void drawRoundedRectOutline(PoseStack poseStack, VertexConsumer consumer, float x0, float y0, float x1, float y1, float z, float radius, float red, float green, float blue) {
        float minX = Math.min(x0, x1);
        float maxX = Math.max(x0, x1);
        float minY = Math.min(y0, y1);
        float maxY = Math.max(y0, y1);
        // The radius is capped at half the shorter side so opposite corners cannot overlap, and
        // floored at 0.001 so arcs never collapse.
        float r = Math.max(0.001F, Math.min(radius, Math.min((maxX - minX) * 0.5F, (maxY - minY) * 0.5F)));

        // Straight edges stop r short of each corner, where the arcs below take over.
        drawLine(poseStack, consumer, minX + r, minY, z, maxX - r, minY, z, red, green, blue);
        drawLine(poseStack, consumer, maxX, minY + r, z, maxX, maxY - r, z, red, green, blue);
        drawLine(poseStack, consumer, maxX - r, maxY, z, minX + r, maxY, z, red, green, blue);
        drawLine(poseStack, consumer, minX, maxY - r, z, minX, minY + r, z, red, green, blue);

        // With y pointing up, -90 to 0 degrees around (maxX - r, minY + r) is the bottom-right
        // corner; the other three follow counter-clockwise.
        drawArc(poseStack, consumer, maxX - r, minY + r, r, -90.0F, 0.0F, z, red, green, blue);
        drawArc(poseStack, consumer, maxX - r, maxY - r, r, 0.0F, 90.0F, z, red, green, blue);
        drawArc(poseStack, consumer, minX + r, maxY - r, r, 90.0F, 180.0F, z, red, green, blue);
        drawArc(poseStack, consumer, minX + r, minY + r, r, 180.0F, 270.0F, z, red, green, blue);
    }

    /**
     * Approximates the arc with 6 chords, each 15 degrees for a 90-degree corner, and each chord
     * starts where the previous one ended.
     */
    private static void drawArc(PoseStack poseStack, VertexConsumer consumer, float centerX, float centerY, float radius, float startDeg, float endDeg, float z, float red, float green, float blue) {
        int segments = 6;
        float startRad = (float) Math.toRadians(startDeg);
        float endRad = (float) Math.toRadians(endDeg);
        float step = (endRad - startRad) / segments;
        float px = centerX + (float) Math.cos(startRad) * radius;
        float py = centerY + (float) Math.sin(startRad) * radius;

        for (int i = 1; i <= segments; i++) {
            float angle = startRad + (step * i);
            float nx = centerX + (float) Math.cos(angle) * radius;
            float ny = centerY + (float) Math.sin(angle) * radius;
            drawLine(poseStack, consumer, px, py, z, nx, ny, z, red, green, blue);
            px = nx;
            py = ny;
        }
    }

    private static void drawLine(PoseStack poseStack, VertexConsumer consumer, float x0, float y0, float z0, float x1, float y1, float z1, float red, float green, float blue) {
        Matrix4f pose = poseStack.m_85850_().m_252922_();
        Matrix3f normal = poseStack.m_85850_().m_252943_();
        float dx = x1 - x0;
        float dy = y1 - y0;
        float dz = z1 - z0;
        // Length is floored at 0.0001 so a zero-length segment yields a zero normal instead of
        // dividing by zero.
        float length = Math.max(0.0001F, (float) Math.sqrt(dx * dx + dy * dy + dz * dz));
        float nx = dx / length;
        float ny = dy / length;
        float nz = dz / length;

        // Both vertices carry the segment's unit direction as their normal, and alpha is always
        // fully opaque.
        consumer.m_252986_(pose, x0, y0, z0).m_85950_(red, green, blue, 1.0F).m_252939_(normal, nx, ny, nz).m_5752_();
        consumer.m_252986_(pose, x1, y1, z1).m_85950_(red, green, blue, 1.0F).m_252939_(normal, nx, ny, nz).m_5752_();
    }

    private static float getYaw(Direction facing) {
        return switch (facing) {
            case SOUTH -> 0.0F;
            case WEST -> -90.0F;
            case EAST -> 90.0F;
            // NORTH, and UP or DOWN if they ever occur, all map to 180 degrees.
            default -> 180.0F;
        };
    }

    /**
     * Splits the lower 24 bits into channels in 0..1 and ignores higher bits; 0xFF8000 gives 1.0,
     * about 0.502 and 0.0.
     */
    private static float[] toRgb(int color) {
        return new float[] {
                ((color >> 16) & 0xFF) / 255.0F,
                ((color >> 8) & 0xFF) / 255.0F,
                (color & 0xFF) / 255.0F
        };
    }
}
