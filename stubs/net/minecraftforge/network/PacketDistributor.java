// Stand-in for Minecraft 1.20.1 (Forge) — not the game's code; written from the mod's calls.
package net.minecraftforge.network;

import java.util.function.Supplier;

import net.minecraft.server.level.ServerPlayer;

public final class PacketDistributor<T> {
    /** To one player's client. */
    public static final PacketDistributor<ServerPlayer> PLAYER = new PacketDistributor<>();
    /** To every client. */
    public static final PacketDistributor<Void> ALL = new PacketDistributor<>();

    private PacketDistributor() {
    }

    public PacketTarget with(Supplier<T> input) {
        return new PacketTarget(this == PLAYER ? (ServerPlayer) input.get() : null);
    }

    public PacketTarget noArg() {
        return new PacketTarget(null);
    }

    /** The receiving player, or null for all clients. */
    public record PacketTarget(ServerPlayer player) {
    }
}
