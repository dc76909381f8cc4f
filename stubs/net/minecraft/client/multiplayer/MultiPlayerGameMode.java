// Stand-in for Minecraft 1.20.1 — not the game's code; written from the mod's calls.
package net.minecraft.client.multiplayer;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;

public class MultiPlayerGameMode {
    /** Stand-in: the server-side player (single player in one process), set by the launcher. */
    public Player serverPlayer;

    /** handleInventoryButtonClick: the server player's open menu gets the button click. */
    public void m_105208_(int containerId, int buttonId) {
        AbstractContainerMenu menu = serverPlayer == null ? null : serverPlayer.f_36096_;
        if (menu != null && menu.f_38840_ == containerId) {
            menu.m_6366_(serverPlayer, buttonId);
        }
    }
}
