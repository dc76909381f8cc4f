/*
 * Sets up one Forge SimpleChannel and registers five message types on it: one that a client sends
 * to the server with neon sign edits, and four that the server sends to clients to fill or change
 * their crack and moss overlay caches. register must run before any packet is sent, because the
 * channel only knows how to encode a class after its builder has been added. Client code sends its
 * packets through sendToServer.
 */
package hu.dordadex.network;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

public final class ModNetwork {
    /**
     * Both acceptance predicates compare the remote side's version string with this one, so a peer
     * that reports any other value fails the check.
     */
    private static final String PROTOCOL_VERSION = "1";
    public static final SimpleChannel CHANNEL = NetworkRegistry.newSimpleChannel(
            new ResourceLocation("dordadex", "main"),
            () -> PROTOCOL_VERSION,
            PROTOCOL_VERSION::equals,
            PROTOCOL_VERSION::equals
    );

    private ModNetwork() {
    }

    public static void register() {
        // Discriminators come from registration order: SaveNeonSignPacket gets 0,
        // SyncCrackOverlayPacket 1, and so on up to UpdateMossOverlayPacket at 4, so both sides
        // must register the same classes in the same order.
        int id = 0;
        CHANNEL.messageBuilder(SaveNeonSignPacket.class, id++, NetworkDirection.PLAY_TO_SERVER)
                .encoder(SaveNeonSignPacket::encode)
                .decoder(SaveNeonSignPacket::decode)
                .consumerMainThread(SaveNeonSignPacket::handle)
                .add();
        CHANNEL.messageBuilder(SyncCrackOverlayPacket.class, id++, NetworkDirection.PLAY_TO_CLIENT)
                .encoder(SyncCrackOverlayPacket::encode)
                .decoder(SyncCrackOverlayPacket::decode)
                .consumerMainThread(SyncCrackOverlayPacket::handle)
                .add();
        CHANNEL.messageBuilder(UpdateCrackOverlayPacket.class, id++, NetworkDirection.PLAY_TO_CLIENT)
                .encoder(UpdateCrackOverlayPacket::encode)
                .decoder(UpdateCrackOverlayPacket::decode)
                .consumerMainThread(UpdateCrackOverlayPacket::handle)
                .add();
        CHANNEL.messageBuilder(SyncMossOverlayPacket.class, id++, NetworkDirection.PLAY_TO_CLIENT)
                .encoder(SyncMossOverlayPacket::encode)
                .decoder(SyncMossOverlayPacket::decode)
                .consumerMainThread(SyncMossOverlayPacket::handle)
                .add();
        CHANNEL.messageBuilder(UpdateMossOverlayPacket.class, id++, NetworkDirection.PLAY_TO_CLIENT)
                .encoder(UpdateMossOverlayPacket::encode)
                .decoder(UpdateMossOverlayPacket::decode)
                .consumerMainThread(UpdateMossOverlayPacket::handle)
                .add();
    }

    public static void sendToServer(Object packet) {
        CHANNEL.sendToServer(packet);
    }
}
