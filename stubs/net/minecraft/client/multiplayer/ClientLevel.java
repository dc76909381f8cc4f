// Stand-in for Minecraft 1.20.1 — not the game's code; written from the mod's calls.
package net.minecraft.client.multiplayer;

import net.minecraft.world.level.Level;

/** The client's copy of a dimension (f_46443_ true); a ServerLevel mirrors its blocks and game time into it. */
public class ClientLevel extends Level {
    public ClientLevel() { super(true); }
}
