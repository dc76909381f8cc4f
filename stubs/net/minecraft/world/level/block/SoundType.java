// Stand-in for Minecraft 1.20.1 — not the game's code; written from the mod's calls.
package net.minecraft.world.level.block;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;

public class SoundType {
    /** wood */
    public static final SoundType f_56736_ = of("wood");
    /** stone */
    public static final SoundType f_56742_ = of("stone");
    /** metal */
    public static final SoundType f_56743_ = of("metal");
    /** glass */
    public static final SoundType f_56744_ = of("glass");
    /** wool */
    public static final SoundType f_56745_ = of("wool");
    /** moss */
    public static final SoundType f_154669_ = of("moss");

    private final SoundEvent breakSound, placeSound, hitSound;

    /**
     * Volume, pitch, step and fall sounds are dropped here; Minecraft's SoundType keeps all of
     * them and has getters for each.
     */
    public SoundType(float volume, float pitch, SoundEvent breakSound, SoundEvent stepSound, SoundEvent placeSound, SoundEvent hitSound, SoundEvent fallSound) {
        this.breakSound = breakSound;
        this.placeSound = placeSound;
        this.hitSound = hitSound;
    }

    private static SoundType of(String material) {
        return new SoundType(1.0F, 1.0F, event(material, "break"), event(material, "step"), event(material, "place"), event(material, "hit"), event(material, "fall"));
    }

    private static SoundEvent event(String material, String action) {
        return SoundEvent.m_262824_(new ResourceLocation("minecraft", "block." + material + "." + action));
    }

    /** getBreakSound */
    public SoundEvent m_56775_() { return breakSound; }

    /** getPlaceSound */
    public SoundEvent m_56777_() { return placeSound; }

    /** getHitSound */
    public SoundEvent m_56778_() { return hitSound; }
}
