// Stand-in for Minecraft 1.20.1 — not the game's code; written from the mod's calls.
package net.minecraft.world.phys.shapes;

/** Who asks for a shape; no entity-dependent shapes in the stand-in. */
public interface CollisionContext {
}
