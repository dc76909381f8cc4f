// Stand-in for Minecraft 1.20.1 — not the game's code; written from the mod's calls.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.network.chat.Component;

/** A fixed-width font (6 px a character, 9 px a line) that records every string drawn with it. */
public class Font {
    public static final int CHAR_WIDTH = 6;
    public final List<String> drawn = new ArrayList<>();

    public int m_92852_(Component text) {
        return width(text.getString());
    }

    public int width(String text) {
        return text.length() * CHAR_WIDTH;
    }
}
