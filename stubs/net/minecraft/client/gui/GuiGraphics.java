// Stand-in for Minecraft 1.20.1 — not the game's code; written from the mod's calls.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

/**
 * Records each draw in {@link #calls}: "text:&lt;string&gt;", "fill", "blit:&lt;texture&gt;", "item:&lt;item id&gt;",
 * "tooltip:&lt;hover name&gt;". Nothing is rendered.
 */
public class GuiGraphics {
    public final List<String> calls = new ArrayList<>();

    /** blit */
    public void m_280218_(ResourceLocation texture, int x, int y, int u, int v, int width, int height) {
        calls.add("blit:" + texture);
    }

    /** fill */
    public void m_280509_(int x0, int y0, int x1, int y1, int color) {
        calls.add("fill");
    }

    /** drawString; returns the x after the text */
    public int m_280056_(Font font, String text, int x, int y, int color, boolean shadow) {
        calls.add("text:" + text);
        font.drawn.add(text);
        return x + font.width(text);
    }

    public int m_280614_(Font font, Component text, int x, int y, int color, boolean shadow) {
        return m_280056_(font, text.getString(), x, y, color, shadow);
    }

    /** renderItem */
    public void m_280480_(ItemStack stack, int x, int y) {
        if (!stack.m_41619_()) {
            calls.add("item:" + BuiltInRegistries.f_257033_.m_7981_(stack.m_41720_()));
        }
    }

    /** renderTooltip for an item */
    public void m_280153_(Font font, ItemStack stack, int x, int y) {
        calls.add("tooltip:" + stack.m_41786_().getString());
    }
}
