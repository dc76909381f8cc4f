// Stand-in for Minecraft 1.20.1 (Forge) — not the game's code; written from the mod's calls.
package net.minecraftforge.api.distmarker;

public enum Dist {
    CLIENT, DEDICATED_SERVER
}
