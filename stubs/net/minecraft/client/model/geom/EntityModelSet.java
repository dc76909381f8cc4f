// Stand-in for Minecraft 1.20.1 — not the game's code; written from the mod's calls.
package net.minecraft.client.model.geom;

/** Only handed to BlockEntityWithoutLevelRenderer's constructor; holds no models. */
public class EntityModelSet {
}
