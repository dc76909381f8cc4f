// Stand-in for Minecraft 1.20.1 — not the game's code; written from the mod's calls.
package net.minecraft.network;

/** No network in the stand-in: a connection is only passed along to onDataPacket. */
public class Connection {
}
