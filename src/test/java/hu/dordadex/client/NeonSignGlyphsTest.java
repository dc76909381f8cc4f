/*
 * Checks how NeonSignGlyphs loads glyph bitmaps: the bundled resource is the base, an override
 * file at getOverridePath() is merged over it, and an override that cannot be used is ignored with
 * a message on standard error. Each test saves the override file's bytes, or notes that it is
 * absent, and restores that afterwards, because load writes or deletes the file. load captures
 * System.err into a buffer only while loadGlyphs runs and restores it in a finally block.
 */
package hu.dordadex.client;

import hu.dordadex.HostTest;

import static org.junit.jupiter.api.Assertions.*;

import com.google.gson.JsonParser;
import java.io.ByteArrayOutputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.*;
import org.junit.jupiter.api.*;

class NeonSignGlyphsTest extends HostTest {
    static final Path FILE = NeonSignGlyphs.getOverridePath();
    /**
     * A null value means no file existed beforehand, so restore deletes the file instead of
     * writing it.
     */
    byte[] saved;

    record Loaded(Map<Character, List<String>> glyphs, String log) {
    }

    @BeforeEach
    void save() throws Exception {
        saved = Files.exists(FILE) ? Files.readAllBytes(FILE) : null;
    }

    @AfterEach
    void restore() throws Exception {
        if (saved != null) Files.write(FILE, saved);
        else Files.deleteIfExists(FILE);
    }

    /**
     * Passing null deletes the override so that only the resource is read. The row arrays are
     * copied into lists so that map equality compares their contents.
     */
    static Loaded load(String overrideJson) throws Exception {
        if (overrideJson == null) Files.deleteIfExists(FILE);
        else Files.writeString(FILE, overrideJson);
        PrintStream err = System.err;
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        Map<Character, String[]> glyphs;
        System.setErr(new PrintStream(log, true, StandardCharsets.UTF_8));
        try {
            glyphs = NeonSignGlyphs.loadGlyphs();
        } finally {
            System.setErr(err);
        }
        Map<Character, List<String>> out = new HashMap<>();
        glyphs.forEach((c, rows) -> out.put(c, List.of(rows)));
        return new Loaded(out, log.toString(StandardCharsets.UTF_8));
    }

    /**
     * The resource is parsed directly with Gson, keyed by the first character of each name, which
     * gives an expected value that does not depend on loadGlyphs.
     */
    static Map<Character, List<String>> bundled() throws Exception {
        Map<Character, List<String>> out = new HashMap<>();
        try (var reader = new InputStreamReader(NeonSignGlyphs.class.getResourceAsStream("/assets/dordadex/glyphs/neon_sign_glyphs.json"), StandardCharsets.UTF_8)) {
            JsonParser.parseReader(reader).getAsJsonObject().getAsJsonObject("glyphs").entrySet().forEach(e ->
                    out.put(e.getKey().charAt(0), e.getValue().getAsJsonArray().asList().stream().map(j -> j.getAsString()).toList()));
        }
        return out;
    }

    @Test
    void overrideFileKeepsBuiltInShapesForOtherCharactersAndIsNeverOverwritten() throws Exception {
        String custom = "{\"glyphs\":{\"A\":[\"1\",\"0\"],\"é\":[\"11\"],\"\":[\"1\"]}}";
        Loaded fromOverride = load(custom);
        Map<Character, List<String>> bundled = bundled();
        assertEquals(bundled.get('B'), fromOverride.glyphs.get('B'));
        // A is already in the bundled set, so overriding it adds nothing. The result grows by
        // exactly one, which means 'é' is added and the key with no character contributes nothing.
        assertEquals(bundled.size() + 1, fromOverride.glyphs.size());
        // A call on an existing file leaves its text byte-for-byte unchanged.
        NeonSignGlyphs.ensureOverrideFileExists();
        assertEquals(custom, Files.readString(FILE));

        Loaded fromResource = load(null);
        assertEquals(bundled, fromResource.glyphs);
        // With no override present nothing is logged.
        assertEquals("", fromResource.log);
    }

    @Test
    void badGlyphFileFallsBackToBuiltInGlyphs() throws Exception {
        Map<Character, List<String>> builtIn = bundled();
        assertEquals(List.of("01110", "10001", "11111", "10001", "10001"), builtIn.get('A'));
        // The cases are: JSON cut off mid-object, no glyphs key, a glyph given as a string instead
        // of an array, and an array at the top level. Even the third case, whose A entry is valid,
        // yields exactly the built-in set, so the override is dropped as a whole.
        for (String bad : List.of("{\"glyphs\":{\"A\":[\"1\"],", "{\"other\":{}}", "{\"glyphs\":{\"A\":[\"1\"],\"B\":\"x\"}}", "[]")) {
            Loaded loaded = load(bad);
            assertEquals(builtIn, loaded.glyphs, bad);
            assertTrue(loaded.log.contains("using fallback") || loaded.log.contains("missing 'glyphs'"), bad);
        }
    }
}
