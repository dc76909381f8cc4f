// Stand-in for Minecraft 1.20.1 — not the game's code; written from the mod's calls.
package net.minecraft.sounds;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

/** The vanilla sounds the mod names, registered under minecraft ids when this class loads. */
public final class SoundEvents {
    /** The block cutter's take-result sound (the stonecutter's). */
    public static final SoundEvent f_12494_ = register("ui.stonecutter.take_result");

    /** The crates' open sound (the barrel's). */
    public static final SoundEvent f_11725_ = register("block.barrel.open");

    private SoundEvents() {
    }

    private static SoundEvent register(String name) {
        ResourceLocation id = new ResourceLocation(name);
        return BuiltInRegistries.f_256894_.register(id, SoundEvent.m_262824_(id));
    }
}
