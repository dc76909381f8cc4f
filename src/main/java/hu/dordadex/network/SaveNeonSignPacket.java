/*
 * Carries a neon sign edit from a client to the server: the sign position, the text and color of
 * each line, width, height and frame color. encode and decode must write and read the fields in
 * the same order, and handle applies the decoded data to the sign's block entity on the server.
 */
package hu.dordadex.network;

import hu.dordadex.blockentity.NeonSignBlockEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraftforge.network.NetworkEvent;

public record SaveNeonSignPacket(BlockPos pos, List<String> lines, List<Integer> lineColors, int width, int height, int frameColor) {
    public static void encode(SaveNeonSignPacket packet, FriendlyByteBuf buffer) {
        buffer.m_130064_(packet.pos);
        // Always four lines and four colors; missing entries are padded with defaults
        for (int i = 0; i < NeonSignBlockEntity.LINE_COUNT; i++) {
            // Entries past LINE_COUNT are dropped, and each string is capped at MAX_LINE_LENGTH;
            // with four lines, a two-entry list goes out as its two strings followed by two empty
            // ones.
            String value = i < packet.lines.size() ? packet.lines.get(i) : "";
            buffer.m_130072_(value, NeonSignBlockEntity.MAX_LINE_LENGTH);
        }
        for (int i = 0; i < NeonSignBlockEntity.LINE_COUNT; i++) {
            int value = i < packet.lineColors.size() ? packet.lineColors.get(i) : NeonSignBlockEntity.DEFAULT_TEXT_COLOR;
            buffer.writeInt(value);
        }
        // Width and height are written with m_130130_ and read back in decode with m_130242_, so
        // those calls must stay paired.
        buffer.m_130130_(packet.width);
        buffer.m_130130_(packet.height);
        buffer.writeInt(packet.frameColor);
    }

    public static SaveNeonSignPacket decode(FriendlyByteBuf buffer) {
        BlockPos pos = buffer.m_130135_();
        List<String> lines = new ArrayList<>(NeonSignBlockEntity.LINE_COUNT);
        for (int i = 0; i < NeonSignBlockEntity.LINE_COUNT; i++) {
            lines.add(buffer.m_130136_(NeonSignBlockEntity.MAX_LINE_LENGTH));
        }
        List<Integer> lineColors = new ArrayList<>(NeonSignBlockEntity.LINE_COUNT);
        for (int i = 0; i < NeonSignBlockEntity.LINE_COUNT; i++) {
            lineColors.add(buffer.readInt());
        }
        // Java evaluates arguments left to right, so the two m_130242_ calls give width and then
        // height, and the final readInt gives the frame color, matching encode's order.
        return new SaveNeonSignPacket(
                pos,
                lines,
                lineColors,
                buffer.m_130242_(),
                buffer.m_130242_(),
                buffer.readInt()
        );
    }

    public static void handle(SaveNeonSignPacket packet, Supplier<NetworkEvent.Context> contextSupplier) {
        NetworkEvent.Context context = contextSupplier.get();
        ServerPlayer player = context.getSender();
        // Without a sender there is no player to check distance against, so the packet is marked
        // handled and ignored.
        if (player == null) {
            context.setPacketHandled(true);
            return;
        }

        // The message is registered with consumerMainThread, so this code already runs on the
        // server thread and reads the block entity directly.
        var level = player.m_9236_();
        BlockEntity blockEntity = level.m_7702_(packet.pos);
        // Only accept edits from players within 8 blocks of the sign
        if (blockEntity instanceof NeonSignBlockEntity neonSign && player.m_20183_().m_123314_(packet.pos, 8.0D)) {
            neonSign.setData(packet.lines, packet.lineColors, packet.width, packet.height, packet.frameColor);
        }

        context.setPacketHandled(true);
    }
}
