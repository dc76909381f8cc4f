// Stand-in for Minecraft 1.20.1 — not the game's code; written from the mod's calls.
package net.minecraft.client.renderer.blockentity;

/** Only handed to BlockEntityWithoutLevelRenderer's constructor; renderers live in BlockEntityRenderers. */
public class BlockEntityRenderDispatcher {
}
