// Stand-in for Minecraft 1.20.1 (JEI) — not JEI's code; records what the mod's JEI plug-in registers.
package standin.jei;

import mezz.jei.api.gui.drawable.IDrawable;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

/** A drawable of the stand-in JEI: "blank" draws nothing, "item" draws its stack, "arrow" blits the arrow texture. */
public record RecordingDrawable(String kind, int width, int height, ItemStack stack) implements IDrawable {
    public static final ResourceLocation ARROW_TEXTURE = new ResourceLocation("jei", "textures/gui/recipe_arrow.png");

    @Override
    public int getWidth() {
        return width;
    }

    @Override
    public int getHeight() {
        return height;
    }

    @Override
    public void draw(GuiGraphics guiGraphics, int xOffset, int yOffset) {
        if (stack != null) guiGraphics.m_280480_(stack, xOffset, yOffset);
        else if (kind.equals("arrow")) guiGraphics.m_280218_(ARROW_TEXTURE, xOffset, yOffset, 0, 0, width, height);
    }
}
