// Stand-in for Minecraft 1.20.1 (Forge) — not the game's code; written from the mod's calls.
package net.minecraftforge.common;

public final class SoundActions {
    public static final SoundAction BUCKET_FILL = new SoundAction("bucket_fill");
    public static final SoundAction BUCKET_EMPTY = new SoundAction("bucket_empty");

    private SoundActions() {
    }
}
