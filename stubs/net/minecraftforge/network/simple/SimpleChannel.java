// Stand-in for Minecraft 1.20.1 (Forge) — not the game's code; written from the mod's calls.
package net.minecraftforge.network.simple;

import io.netty.buffer.Unpooled;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;

/**
 * In-process channel: each message is encoded into a FriendlyByteBuf, decoded again and handed to its handler.
 * The one local client belongs to the server player the launcher gives Minecraft's game mode
 * ({@code Minecraft.m_91087_().f_91072_.serverPlayer}); it is the sender of sendToServer, and messages for other
 * players are only recorded in {@link #sentToClients}.
 */
public class SimpleChannel {
    private final ResourceLocation name;
    private final Map<Class<?>, MessageBuilder<?>> messages = new HashMap<>();
    /** Stand-in: every message sent to clients, in order, with its target player. */
    public final List<Sent> sentToClients = new ArrayList<>();

    public record Sent(ServerPlayer player, Object message) {
    }

    public SimpleChannel(ResourceLocation name) {
        this.name = name;
    }

    /**
     * The id is ignored and messages are keyed by class alone, whereas Forge writes the id into
     * each packet to tell messages apart.
     */
    public <M> MessageBuilder<M> messageBuilder(Class<M> type, int id, NetworkDirection direction) {
        return new MessageBuilder<>(this, type, direction);
    }

    public <M> void sendToServer(M message) {
        deliver(message, NetworkDirection.PLAY_TO_SERVER, localServerPlayer());
    }

    public <M> void send(PacketDistributor.PacketTarget target, M message) {
        sentToClients.add(new Sent(target.player(), message));
        ServerPlayer local = localServerPlayer();
        if (local != null && target.player() == local)
            deliver(message, NetworkDirection.PLAY_TO_CLIENT, null);
    }

    private static ServerPlayer localServerPlayer() {
        Minecraft minecraft = Minecraft.m_91087_();
        return minecraft == null || minecraft.f_91072_ == null ? null : (ServerPlayer) minecraft.f_91072_.serverPlayer;
    }

    @SuppressWarnings("unchecked")
    private <M> void deliver(M message, NetworkDirection direction, ServerPlayer sender) {
        MessageBuilder<M> m = (MessageBuilder<M>) messages.get(message.getClass());
        if (m == null) throw new IllegalArgumentException("Unregistered message on " + name + ": " + message.getClass());
        if (m.direction != direction) throw new IllegalStateException(message.getClass() + " may only go " + m.direction);
        FriendlyByteBuf buffer = new FriendlyByteBuf(Unpooled.buffer());
        // Encoding and decoding happen at once in-process, so the handler gets a freshly decoded
        // copy synchronously; Forge decodes on the receiving side's network thread and, for
        // consumerMainThread, runs the handler afterwards on the main thread.
        m.encoder.accept(message, buffer);
        M decoded = m.decoder.apply(buffer);
        NetworkEvent.Context context = new NetworkEvent.Context(sender);
        m.consumer.accept(decoded, () -> context);
    }

    public static final class MessageBuilder<M> {
        private final SimpleChannel channel;
        private final Class<M> type;
        private final NetworkDirection direction;
        private BiConsumer<M, FriendlyByteBuf> encoder;
        private Function<FriendlyByteBuf, M> decoder;
        private BiConsumer<M, Supplier<NetworkEvent.Context>> consumer;

        private MessageBuilder(SimpleChannel channel, Class<M> type, NetworkDirection direction) {
            this.channel = channel;
            this.type = type;
            this.direction = direction;
        }

        public MessageBuilder<M> encoder(BiConsumer<M, FriendlyByteBuf> encoder) {
            this.encoder = encoder;
            return this;
        }

        public MessageBuilder<M> decoder(Function<FriendlyByteBuf, M> decoder) {
            this.decoder = decoder;
            return this;
        }

        public MessageBuilder<M> consumerMainThread(BiConsumer<M, Supplier<NetworkEvent.Context>> consumer) {
            this.consumer = consumer;
            return this;
        }

        public void add() {
            channel.messages.put(type, this);
        }
    }
}
