// Stand-in for Minecraft 1.20.1 — not the game's code; written from the mod's calls.
package net.minecraft.world.level.gameevent;

public class GameEvent {
    /** block change */
    public static final GameEvent f_157792_ = new GameEvent("block_change");

    private final String name;

    public GameEvent(String name) { this.name = name; }

    @Override
    public String toString() { return "GameEvent{" + name + "}"; }
}
