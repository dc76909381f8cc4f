// Stand-in for Minecraft 1.20.1 — not the game's code; written from the mod's calls.
package net.minecraft.locale;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.JarURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeSet;
import java.util.jar.JarFile;

/** The en_us translations of every assets/&lt;namespace&gt;/lang/en_us.json on the classpath (directories and jars). */
public final class Language {
    private static Language instance;
    private final Map<String, String> entries = new HashMap<>();

    /**
     * Reads only en_us, merging every namespace found on the classpath, while the game's client
     * uses the language chosen from its resource packs; namespaces are read in sorted order, so
     * for a key in two files the later namespace's text wins.
     */
    private Language() {
        ClassLoader loader = Language.class.getClassLoader();
        try {
            TreeSet<String> namespaces = new TreeSet<>();
            for (Enumeration<URL> roots = loader.getResources("assets"); roots.hasMoreElements(); ) {
                URL root = roots.nextElement();
                if ("file".equals(root.getProtocol())) {
                    String[] dirs = new File(root.toURI()).list();
                    if (dirs != null) namespaces.addAll(java.util.List.of(dirs));
                } else if ("jar".equals(root.getProtocol())) {
                    JarFile jar = ((JarURLConnection) root.openConnection()).getJarFile();
                    jar.stream().map(e -> e.getName().split("/"))
                            .filter(p -> p.length == 4 && p[0].equals("assets") && p[2].equals("lang") && p[3].equals("en_us.json"))
                            .forEach(p -> namespaces.add(p[1]));
                }
            }
            for (String ns : namespaces) {
                for (Enumeration<URL> files = loader.getResources("assets/" + ns + "/lang/en_us.json"); files.hasMoreElements(); ) {
                    try (Reader reader = new InputStreamReader(files.nextElement().openStream(), StandardCharsets.UTF_8)) {
                        for (Map.Entry<String, JsonElement> e : JsonParser.parseReader(reader).getAsJsonObject().entrySet()) {
                            entries.put(e.getKey(), e.getValue().getAsString());
                        }
                    }
                }
            }
        } catch (IOException | java.net.URISyntaxException e) {
            throw new IllegalStateException("Cannot read language files", e);
        }
    }

    /** getInstance: loaded on first use */
    public static synchronized Language m_128107_() {
        if (instance == null) instance = new Language();
        return instance;
    }

    /** getOrDefault: the translation, or the key itself */
    public String m_6834_(String key) { return entries.getOrDefault(key, key); }
}
