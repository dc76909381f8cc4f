/*
 * Sends a full set of crack overlay data from the server to a client: a long array of positions
 * and an int array of variants. On the client, handle passes both arrays to
 * CrackOverlayClientCache.replaceAll.
 */
package hu.dordadex.network;

import hu.dordadex.client.CrackOverlayClientCache;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.network.NetworkEvent;

public record SyncCrackOverlayPacket(long[] positions, int[] variants) {
    public static void encode(SyncCrackOverlayPacket packet, FriendlyByteBuf buffer) {
        buffer.m_130091_(packet.positions());
        buffer.m_130089_(packet.variants());
    }

    public static SyncCrackOverlayPacket decode(FriendlyByteBuf buffer) {
        return new SyncCrackOverlayPacket(buffer.m_178381_(), buffer.m_130100_());
    }

    public static void handle(SyncCrackOverlayPacket packet, Supplier<NetworkEvent.Context> contextSupplier) {
        NetworkEvent.Context context = contextSupplier.get();
        // The innermost lambda runs only on the client dist, so the client cache class is never
        // touched on a dedicated server; enqueueWork puts the call on the main thread.
        context.enqueueWork(() -> DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () -> () ->
                CrackOverlayClientCache.replaceAll(packet.positions(), packet.variants())));
        context.setPacketHandled(true);
    }
}
