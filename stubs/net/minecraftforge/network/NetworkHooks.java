// Stand-in for Minecraft 1.20.1 (Forge) — not the game's code; written from the mod's calls.
package net.minecraftforge.network;

import io.netty.buffer.Unpooled;

import java.util.function.Consumer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;

public final class NetworkHooks {
    private static int containerCounter;

    private NetworkHooks() {
    }

    public static void openScreen(ServerPlayer player, MenuProvider provider, BlockPos pos) {
        openScreen(player, provider, buffer -> buffer.m_130064_(pos));
    }

    /**
     * Opens the provider's menu on the server, then, when the player is the local client's
     * ({@code Minecraft.m_91087_().f_91072_.serverPlayer}), builds the client menu from the extra data through the
     * menu type's factory and opens the screen bound to the type.
     */
    public static void openScreen(ServerPlayer player, MenuProvider provider, Consumer<FriendlyByteBuf> extraData) {
        containerCounter = containerCounter % 100 + 1;
        int id = containerCounter;
        AbstractContainerMenu menu = provider.m_7208_(id, player.m_150109_(), player);
        if (menu == null) return;
        player.f_36096_ = menu;
        FriendlyByteBuf buffer = new FriendlyByteBuf(Unpooled.buffer());
        extraData.accept(buffer);

        Minecraft minecraft = Minecraft.m_91087_();
        if (minecraft == null || minecraft.f_91074_ == null || minecraft.f_91072_.serverPlayer != player) return;
        LocalPlayer clientPlayer = minecraft.f_91074_;
        MenuType<?> type = menu.m_6772_();
        AbstractContainerMenu clientMenu = type.create(id, clientPlayer.m_150109_(), buffer);
        clientPlayer.f_36096_ = clientMenu;
        MenuScreens.openScreen(type, clientMenu, clientPlayer.m_150109_(), provider.m_5446_());
    }
}
