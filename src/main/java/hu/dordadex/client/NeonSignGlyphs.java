/*
 * Supplies the character-to-glyph map for neon signs, where each glyph is an array of row strings.
 * loadGlyphs builds a built-in table first, then reads JSON from the first source
 * openPreferredReader finds. Entries in the file replace built-in ones character by character, and
 * any character the file omits keeps its built-in shape. Any read or parse failure gives the
 * built-in table alone, so callers always get a map. ensureOverrideFileExists seeds the config
 * copy from the bundled file, and once that copy exists it is read ahead of every other source.
 */
package hu.dordadex.client;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import hu.dordadex.DordaDexMod;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.fml.loading.FMLPaths;

public final class NeonSignGlyphs {

    /**
     * The leading slash makes Class.getResourceAsStream resolve from the classpath root rather
     * than this class's package; both the seeding copy and the last-resort read use it.
     */
    private static final String CLASSPATH_GLYPH_RESOURCE = "/assets/dordadex/glyphs/neon_sign_glyphs.json";
    private static final ResourceLocation RESOURCE_GLYPH = new ResourceLocation("dordadex", "glyphs/neon_sign_glyphs.json");
    /**
     * Resolved once, when the class initializes, to gamedir/config/dordadex/neon_sign_glyphs.json.
     */
    private static final Path OVERRIDE_PATH = FMLPaths.GAMEDIR.get()
            .resolve("config")
            .resolve("dordadex")
            .resolve("neon_sign_glyphs.json");

    private NeonSignGlyphs() {
    }

    public static void ensureOverrideFileExists() {
        try {
            // Runs even when the file already exists; createDirectories does nothing for existing
            // directories, so repeated calls are harmless.
            Files.createDirectories(OVERRIDE_PATH.getParent());
            if (Files.exists(OVERRIDE_PATH)) {
                return;
            }
            try (InputStream in = NeonSignGlyphs.class.getResourceAsStream(CLASSPATH_GLYPH_RESOURCE)) {
                // If the bundled resource is absent nothing is written, and later loads fall
                // through to the other sources.
                if (in != null) {
                    // REPLACE_EXISTING keeps the copy from failing if the file appears between the
                    // exists check and this call.
                    Files.copy(in, OVERRIDE_PATH, StandardCopyOption.REPLACE_EXISTING);
                }
            }
        } catch (IOException exception) {
            // The failure is only logged; the caller carries on and loading still works from the
            // remaining sources.
            DordaDexMod.LOGGER.warn("Failed to create glyph override file at {}", OVERRIDE_PATH, exception);
        }
    }

    public static Path getOverridePath() {
        return OVERRIDE_PATH;
    }

    public static Map<Character, String[]> loadGlyphs() {
        // Built before any I/O so that every exit path, the catch included, can return it.
        Map<Character, String[]> fallback = createFallbackGlyphs();
        // try-with-resources accepts a null resource and simply skips closing it, so the null
        // check inside is enough.
        try (BufferedReader reader = openPreferredReader()) {
            if (reader == null) {
                return fallback;
            }
            // A root that is not a JSON object throws here and lands in the catch, which returns
            // the built-in table.
            JsonObject root = JsonParser.parseReader(reader).getAsJsonObject();
            // A missing 'glyphs' member gives null; a member of another type throws
            // ClassCastException, which is also caught below.
            JsonObject glyphsObject = root.getAsJsonObject("glyphs");
            if (glyphsObject == null) {
                DordaDexMod.LOGGER.warn("Glyph file missing 'glyphs' object");
                return fallback;
            }

            Map<Character, String[]> glyphs = new HashMap<>();
            for (Map.Entry<String, JsonElement> entry : glyphsObject.entrySet()) {
                String key = entry.getKey();
                // Empty keys are skipped because charAt(0) would throw; longer keys count only by
                // their first character, so "AB" defines 'A' and a later key with the same first
                // character overwrites it.
                if (key.isEmpty()) {
                    continue;
                }
                // A value that is not an array, or a row that is not a string, throws and discards
                // the whole file, not just this entry.
                JsonArray rows = entry.getValue().getAsJsonArray();
                // Row count and row widths are copied as given; nothing here checks them against
                // the five-by-five built-in shapes.
                String[] glyphRows = new String[rows.size()];
                for (int i = 0; i < rows.size(); i++) {
                    glyphRows[i] = rows.get(i).getAsString();
                }
                glyphs.put(key.charAt(0), glyphRows);
            }
            // Characters not defined in the file keep their built-in shapes
            for (Map.Entry<Character, String[]> fallbackEntry : fallback.entrySet()) {
                // E.g. a file defining only 'A' gives a 61-entry map: its own 'A' plus the other
                // 60 built-in glyphs.
                glyphs.putIfAbsent(fallbackEntry.getKey(), fallbackEntry.getValue());
            }
            return glyphs;
        } catch (Exception exception) {
            DordaDexMod.LOGGER.warn("Failed to load glyph file, using fallback", exception);
            return fallback;
        }
    }

    // Config override first, then the resource manager, or the bundled classpath file when there is no client
    private static BufferedReader openPreferredReader() throws IOException {
        // Checked first, so once the file has been seeded the other two sources are never read.
        if (Files.exists(OVERRIDE_PATH)) {
            return Files.newBufferedReader(OVERRIDE_PATH, StandardCharsets.UTF_8);
        }

        Minecraft minecraft = Minecraft.m_91087_();
        if (minecraft != null) {
            // Anything this lookup throws propagates to the catch in loadGlyphs, which returns the
            // built-in table.
            return minecraft.m_91098_().m_215597_(RESOURCE_GLYPH);
        }

        InputStream in = NeonSignGlyphs.class.getResourceAsStream(CLASSPATH_GLYPH_RESOURCE);
        if (in != null) {
            // An explicit UTF-8 reader keeps decoding independent of the platform charset.
            return new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8));
        }
        // Null means no source was found; loadGlyphs then returns the built-in table.
        return null;
    }

    /**
     * Each built-in glyph is five strings of five '0' or '1' characters, one string per row,
     * covering space, A to Z, 0 to 9 and 24 punctuation marks; lowercase letters have no entries.
     */
    private static Map<Character, String[]> createFallbackGlyphs() {
        Map<Character, String[]> glyphs = new HashMap<>();
        glyphs.put(' ', glyph("00000", "00000", "00000", "00000", "00000"));
        glyphs.put('A', glyph("01110", "10001", "11111", "10001", "10001"));
        glyphs.put('B', glyph("11110", "10001", "11110", "10001", "11110"));
        glyphs.put('C', glyph("01111", "10000", "10000", "10000", "01111"));
        glyphs.put('D', glyph("11110", "10001", "10001", "10001", "11110"));
        glyphs.put('E', glyph("11111", "10000", "11100", "10000", "11111"));
        glyphs.put('F', glyph("11111", "10000", "11100", "10000", "10000"));
        glyphs.put('G', glyph("01111", "10000", "10111", "10001", "01110"));
        glyphs.put('H', glyph("10001", "10001", "11111", "10001", "10001"));
        glyphs.put('I', glyph("11110", "00100", "00100", "00100", "11110"));
        glyphs.put('J', glyph("00111", "00010", "00010", "10010", "01100"));
        glyphs.put('K', glyph("10001", "10010", "11100", "10010", "10001"));
        glyphs.put('L', glyph("10000", "10000", "10000", "10000", "11111"));
        glyphs.put('M', glyph("10001", "11011", "10101", "10001", "10001"));
        glyphs.put('N', glyph("10001", "11001", "10101", "10011", "10001"));
        glyphs.put('O', glyph("01110", "10001", "10001", "10001", "01110"));
        glyphs.put('P', glyph("11110", "10001", "11110", "10000", "10000"));
        glyphs.put('Q', glyph("01110", "10001", "10001", "10011", "01111"));
        glyphs.put('R', glyph("11110", "10001", "11110", "10100", "10010"));
        glyphs.put('S', glyph("01111", "10000", "01110", "00001", "11110"));
        glyphs.put('T', glyph("11111", "00100", "00100", "00100", "00100"));
        glyphs.put('U', glyph("10001", "10001", "10001", "10001", "01110"));
        glyphs.put('V', glyph("10001", "10001", "10001", "01010", "00100"));
        glyphs.put('W', glyph("10001", "10001", "10101", "11011", "10001"));
        glyphs.put('X', glyph("10001", "01010", "00100", "01010", "10001"));
        glyphs.put('Y', glyph("10001", "01010", "00100", "00100", "00100"));
        glyphs.put('Z', glyph("11111", "00010", "00100", "01000", "11111"));
        glyphs.put('0', glyph("01110", "10011", "10101", "11001", "01110"));
        glyphs.put('1', glyph("01100", "00100", "00100", "00100", "01110"));
        glyphs.put('2', glyph("01110", "00001", "00110", "01000", "11111"));
        glyphs.put('3', glyph("11110", "00001", "00110", "00001", "11110"));
        glyphs.put('4', glyph("10010", "10010", "11111", "00010", "00010"));
        glyphs.put('5', glyph("11111", "10000", "11110", "00001", "11110"));
        glyphs.put('6', glyph("01110", "10000", "11110", "10001", "01110"));
        glyphs.put('7', glyph("11111", "00010", "00100", "01000", "01000"));
        glyphs.put('8', glyph("01110", "10001", "01110", "10001", "01110"));
        glyphs.put('9', glyph("01110", "10001", "01111", "00001", "01110"));
        glyphs.put('.', glyph("00000", "00000", "00000", "00100", "00100"));
        glyphs.put(',', glyph("00000", "00000", "00000", "00100", "01000"));
        glyphs.put('!', glyph("00100", "00100", "00100", "00000", "00100"));
        glyphs.put('?', glyph("01110", "00001", "00110", "00000", "00100"));
        glyphs.put(':', glyph("00000", "00100", "00000", "00100", "00000"));
        glyphs.put(';', glyph("00000", "00100", "00000", "00100", "01000"));
        glyphs.put('-', glyph("00000", "00000", "11111", "00000", "00000"));
        glyphs.put('_', glyph("00000", "00000", "00000", "00000", "11111"));
        glyphs.put('+', glyph("00000", "00100", "11111", "00100", "00000"));
        glyphs.put('/', glyph("00001", "00010", "00100", "01000", "10000"));
        glyphs.put('\\', glyph("10000", "01000", "00100", "00010", "00001"));
        glyphs.put('(', glyph("00010", "00100", "00100", "00100", "00010"));
        glyphs.put(')', glyph("01000", "00100", "00100", "00100", "01000"));
        glyphs.put('[', glyph("01110", "01000", "01000", "01000", "01110"));
        glyphs.put(']', glyph("01110", "00010", "00010", "00010", "01110"));
        glyphs.put('<', glyph("00010", "00100", "01000", "00100", "00010"));
        glyphs.put('>', glyph("01000", "00100", "00010", "00100", "01000"));
        glyphs.put('#', glyph("01010", "11111", "01010", "11111", "01010"));
        glyphs.put('%', glyph("11001", "11010", "00100", "01011", "10011"));
        glyphs.put('=', glyph("00000", "11111", "00000", "11111", "00000"));
        glyphs.put('\'', glyph("00100", "00100", "00000", "00000", "00000"));
        glyphs.put('"', glyph("01010", "01010", "00000", "00000", "00000"));
        glyphs.put('&', glyph("01100", "10010", "01100", "10010", "01101"));
        glyphs.put('@', glyph("01110", "10011", "10111", "10000", "01110"));
        return glyphs;
    }

    /**
     * Varargs helper that returns the argument array itself, so each table line can list its rows
     * inline.
     */
    private static String[] glyph(String... rows) {
        return rows;
    }
}
