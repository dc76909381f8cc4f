// Stand-in for Minecraft 1.20.1 (Forge) — not the game's code; written from the mod's calls.
package net.minecraftforge.client.event;

import net.minecraftforge.eventbus.api.Event;

public abstract class ClientPlayerNetworkEvent extends Event {
    /** Fired when the client leaves its world. */
    public static class LoggingOut extends ClientPlayerNetworkEvent {
    }
}
