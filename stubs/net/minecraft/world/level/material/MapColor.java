// Stand-in for Minecraft 1.20.1 — not the game's code; written from the mod's calls.
package net.minecraft.world.level.material;

/** A map colour; the stand-in draws no maps, so each constant is only its own identity. */
public final class MapColor {
    public static final MapColor f_283743_ = new MapColor();
    public static final MapColor f_283748_ = new MapColor();
    public static final MapColor f_283772_ = new MapColor();
    public static final MapColor f_283784_ = new MapColor();
    public static final MapColor f_283825_ = new MapColor();
    public static final MapColor f_283906_ = new MapColor();
    public static final MapColor f_283913_ = new MapColor();
    public static final MapColor f_283927_ = new MapColor();
    public static final MapColor f_283947_ = new MapColor();

    private MapColor() {
    }
}
