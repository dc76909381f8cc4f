// Stand-in for Minecraft 1.20.1 — not the game's code; written from the mod's calls.
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;

/** A menu screen: a 176x166 image centred on the screen; closing it closes the menu on both sides. */
public abstract class AbstractContainerScreen<T extends AbstractContainerMenu> extends Screen {
    /** imageWidth, imageHeight */
    protected int f_97726_ = 176;
    protected int f_97727_ = 166;
    /** titleLabelX, titleLabelY */
    protected int f_97728_ = 8;
    protected int f_97729_ = 6;
    /** leftPos, topPos */
    protected int f_97735_;
    protected int f_97736_;
    /** menu */
    protected final T f_97732_;

    protected AbstractContainerScreen(T menu, Inventory playerInventory, Component title) {
        super(title);
        this.f_97732_ = menu;
    }

    public T getMenu() {
        return f_97732_;
    }

    @Override
    protected void m_7856_() {
        f_97735_ = (f_96543_ - f_97726_) / 2;
        f_97736_ = (f_96544_ - f_97727_) / 2;
    }

    /** renderBg */
    protected abstract void m_7286_(GuiGraphics graphics, float partialTick, int mouseX, int mouseY);

    /** render: background, widgets, title label */
    @Override
    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        m_7286_(graphics, partialTick, mouseX, mouseY);
        super.m_88315_(graphics, mouseX, mouseY, partialTick);
        graphics.m_280614_(f_96547_, f_96539_, f_97735_ + f_97728_, f_97736_ + f_97729_, 0x404040, false);
    }

    /** renderTooltip: the tooltip of the stack in the 16x16 slot under the mouse. */
    protected void m_280072_(GuiGraphics graphics, int mouseX, int mouseY) {
        for (Slot slot : f_97732_.f_38839_) {
            int x = mouseX - f_97735_ - slot.f_40220_, y = mouseY - f_97736_ - slot.f_40221_;
            if (x >= 0 && x < 16 && y >= 0 && y < 16 && slot.m_6657_()) graphics.m_280153_(f_96547_, slot.m_7993_(), mouseX, mouseY);
        }
    }

    /** onClose: the client and the server menu are removed and both players go back to their inventory menu. */
    @Override
    public void m_7379_() {
        Player server = f_96541_.f_91072_.serverPlayer;
        if (server != null && server.f_36096_ != server.f_36095_) {
            server.f_36096_.m_6877_(server);
            server.f_36096_ = server.f_36095_;
        }
        Player client = f_96541_.f_91074_;
        if (client != null) {
            f_97732_.m_6877_(client);
            client.f_36096_ = client.f_36095_;
        }
        super.m_7379_();
    }
}
