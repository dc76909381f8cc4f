/*
 * Round-trip tests for the mod's network packets. trip() encodes a packet into a byte buffer,
 * decodes it from the same bytes and requires that every written byte is consumed. The neon sign
 * test checks that a full edit survives, including non-ASCII and long lines, and that a short edit
 * is padded out to four lines.
 */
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

    /**
     * Decoding reads from the same raw buffer the encoder wrote, so leftover bytes show that
     * encode and decode disagree on the format.
     */
    static <T> T trip(T packet, BiConsumer<T, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, T> decoder) {
        ByteBuf raw = Unpooled.buffer();
        encoder.accept(packet, new FriendlyByteBuf(raw));
        T decoded = decoder.apply(new FriendlyByteBuf(raw));
        assertEquals(0, raw.readableBytes(), "decode reads exactly what encode wrote");
        return decoded;
    }

    @Test
    void neonSignEditRoundTripsAndIsPaddedToFourLines() {
        // Accented text, an empty line, a 50-character line and the colour -1 must all survive
        // unchanged.
        var full = new SaveNeonSignPacket(POS, List.of("HELLO", "ÁRVÍZTŰRŐ", "", "é".repeat(50)),
                List.of(0xFF0000, 0, -1, 0x29EBFF), 300, 2, 0xABCDEF);
        assertEquals(full, trip(full, SaveNeonSignPacket::encode, SaveNeonSignPacket::decode));
        var shortEdit = new SaveNeonSignPacket(POS, List.of("A"), List.of(5), 1, 1, 0);
        // The colour the decoder fills in for padded lines.
        int d = 0x29EBFF;
        // One line with colour 5 comes back as four lines, with empty text and colour d for each
        // added line.
        assertEquals(new SaveNeonSignPacket(POS, List.of("A", "", "", ""), List.of(5, d, d, d), 1, 1, 0),
                trip(shortEdit, SaveNeonSignPacket::encode, SaveNeonSignPacket::decode));
    }
}
