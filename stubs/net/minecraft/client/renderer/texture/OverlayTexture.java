// Stand-in for Minecraft 1.20.1 — not the game's code; written from the mod's calls.
package net.minecraft.client.renderer.texture;

public class OverlayTexture {
    /** NO_OVERLAY: a plain number, as the stand-in has no overlay texture */
    public static final int f_118083_ = 0;
}
