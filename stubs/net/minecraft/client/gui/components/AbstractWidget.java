// Stand-in for Minecraft 1.20.1 — not the game's code; written from the mod's calls.
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;

/** Base of the screen widgets: a box with a label that takes clicks, typed characters and keys when focused. */
public abstract class AbstractWidget {
    public int x;
    public int y;
    public int width;
    public int height;
    public Component message;
    /** active */
    public boolean f_93623_ = true;
    public boolean focused;

    protected AbstractWidget(int x, int y, int width, int height, Component message) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.message = message;
    }

    public boolean isMouseOver(double mouseX, double mouseY) {
        return mouseX >= x && mouseY >= y && mouseX < x + width && mouseY < y + height;
    }

    /** mouseClicked */
    public boolean m_6375_(double mouseX, double mouseY, int button) {
        return false;
    }

    /** charTyped */
    public boolean m_5534_(char codePoint, int modifiers) {
        return false;
    }

    /** keyPressed */
    public boolean m_7933_(int keyCode, int scanCode, int modifiers) {
        return false;
    }

    /** render */
    public abstract void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick);
}
