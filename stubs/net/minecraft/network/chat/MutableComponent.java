// Stand-in for Minecraft 1.20.1 — not the game's code; written from the mod's calls.
package net.minecraft.network.chat;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import net.minecraft.ChatFormatting;
import net.minecraft.locale.Language;

/** Literal text or a translation key, plus formatting. */
public class MutableComponent implements Component {
    private final String text;
    private final String key;
    public final List<ChatFormatting> formatting = new ArrayList<>();

    MutableComponent(String text, String key) {
        this.text = text;
        this.key = key;
    }

    @Override
    public String getString() {
        return key == null ? text : Language.m_128107_().m_6834_(key);
    }

    /** withStyle */
    public MutableComponent m_130940_(ChatFormatting format) {
        formatting.add(format);
        return this;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof MutableComponent c && Objects.equals(c.text, text) && Objects.equals(c.key, key)
                && c.formatting.equals(formatting);
    }

    @Override
    public int hashCode() { return Objects.hash(text, key, formatting); }

    /**
     * The game's toString prints a structured debug form with contents, siblings and style; here
     * it is the plain text.
     */
    @Override
    public String toString() { return getString(); }
}
