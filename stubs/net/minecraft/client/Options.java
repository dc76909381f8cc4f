// Stand-in for Minecraft 1.20.1 — not the game's code; written from the mod's calls.
package net.minecraft.client;

public class Options {
    /** hideGui */
    public boolean f_92062_;
}
