// Stand-in for Minecraft 1.20.1 — not the game's code; written from the mod's calls.
package net.minecraft.network.chat;

public interface Component {
    /** The plain text, translations resolved through the en_us language files on the classpath. */
    String getString();

    /** literal */
    static MutableComponent m_237113_(String text) { return new MutableComponent(text, null); }

    /** translatable */
    static MutableComponent m_237115_(String key) { return new MutableComponent(null, key); }

    /** empty */
    static MutableComponent m_237119_() { return m_237113_(""); }
}
