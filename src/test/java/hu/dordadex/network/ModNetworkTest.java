package hu.dordadex.network;

import static org.junit.jupiter.api.Assertions.*;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;
import java.util.List;
import java.util.function.BiConsumer;
import java.util.function.Function;
import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import org.junit.jupiter.api.Test;

class ModNetworkTest {
    static final BlockPos POS = new BlockPos(1999, -64, -30000);

    static <T> T trip(T packet, BiConsumer<T, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, T> decoder) {
        ByteBuf raw = Unpooled.buffer();
        encoder.accept(packet, new FriendlyByteBuf(raw));
        T decoded = decoder.apply(new FriendlyByteBuf(raw));
        assertEquals(0, raw.readableBytes(), "decode reads exactly what encode wrote");
        return decoded;
    }

    @Test
    void neonSignEditRoundTripsAndIsPaddedToFourLines() {
        var full = new SaveNeonSignPacket(POS, List.of("HELLO", "ÁRVÍZTŰRŐ", "", "é".repeat(50)),
                List.of(0xFF0000, 0, -1, 0x29EBFF), 300, 2, 0xABCDEF);
        assertEquals(full, trip(full, SaveNeonSignPacket::encode, SaveNeonSignPacket::decode));
        var shortEdit = new SaveNeonSignPacket(POS, List.of("A"), List.of(5), 1, 1, 0);
        int d = 0x29EBFF;
        assertEquals(new SaveNeonSignPacket(POS, List.of("A", "", "", ""), List.of(5, d, d, d), 1, 1, 0),
                trip(shortEdit, SaveNeonSignPacket::encode, SaveNeonSignPacket::decode));
    }

    @Test
    void overlayPacketsRoundTrip() {
        for (int variant : new int[] {0, 14, 300}) {
            var crack = new UpdateCrackOverlayPacket(POS, variant);
            assertEquals(crack, trip(crack, UpdateCrackOverlayPacket::encode, UpdateCrackOverlayPacket::decode));
            var moss = new UpdateMossOverlayPacket(POS, variant);
            assertEquals(moss, trip(moss, UpdateMossOverlayPacket::encode, UpdateMossOverlayPacket::decode));
        }
        long[] positions = {POS.m_121878_(), new BlockPos(-5, 300, 7).m_121878_()};
        int[] variants = {1, 200};
        var crack = trip(new SyncCrackOverlayPacket(positions, variants), SyncCrackOverlayPacket::encode, SyncCrackOverlayPacket::decode);
        assertArrayEquals(positions, crack.positions());
        assertArrayEquals(variants, crack.variants());
        var moss = trip(new SyncMossOverlayPacket(positions, variants), SyncMossOverlayPacket::encode, SyncMossOverlayPacket::decode);
        assertArrayEquals(positions, moss.positions());
        assertArrayEquals(variants, moss.variants());
        var empty = trip(new SyncMossOverlayPacket(new long[0], new int[0]), SyncMossOverlayPacket::encode, SyncMossOverlayPacket::decode);
        assertEquals(0, empty.positions().length + empty.variants().length);
    }
}
