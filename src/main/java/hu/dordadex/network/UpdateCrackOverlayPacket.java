/*
 * Sends one crack overlay change, a block position and a variant, from the server to a client.
 * There, handle hands it to CrackOverlayClientCache.update instead of replacing the whole cache.
 */
package hu.dordadex.network;

import hu.dordadex.client.CrackOverlayClientCache;

import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.network.NetworkEvent;

public record UpdateCrackOverlayPacket(BlockPos pos, int variant) {
    public static void encode(UpdateCrackOverlayPacket packet, FriendlyByteBuf buffer) {
        buffer.m_130064_(packet.pos());
        // The variant is written after the position with m_130130_, and decode reads it back in
        // that order with m_130242_.
        buffer.m_130130_(packet.variant());
    }

    public static UpdateCrackOverlayPacket decode(FriendlyByteBuf buffer) {
        return new UpdateCrackOverlayPacket(buffer.m_130135_(), buffer.m_130242_());
    }

    public static void handle(UpdateCrackOverlayPacket packet, Supplier<NetworkEvent.Context> contextSupplier) {
        NetworkEvent.Context context = contextSupplier.get();
        // Runs only on the client dist, on the main thread, so the client cache is not touched on
        // a dedicated server.
        context.enqueueWork(() -> DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () -> () ->
                CrackOverlayClientCache.update(packet.pos(), packet.variant())));
        context.setPacketHandled(true);
    }
}
