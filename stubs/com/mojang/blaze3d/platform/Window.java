// Stand-in for Minecraft 1.20.1 — not the game's code; written from the mod's calls.
package com.mojang.blaze3d.platform;

/** A window size only; nothing is shown. */
public class Window {
    private final int width;
    private final int height;

    public Window(int guiScaledWidth, int guiScaledHeight) {
        this.width = guiScaledWidth;
        this.height = guiScaledHeight;
    }

    public int m_85445_() {
        return width;
    }

    public int m_85446_() {
        return height;
    }
}
