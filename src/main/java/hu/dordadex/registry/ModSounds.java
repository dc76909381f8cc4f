/*
 * Registers five sound events under "dordadex" through a private deferred register that only
 * register can attach to the bus. Each entry is built in a supplier from a ResourceLocation whose
 * path repeats the registry name, so METAL_STEP resolves to the event dordadex:metal_step.
 */
package hu.dordadex.registry;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * Modunk-szintű custom hangeffektek. A resources/assets/dordadex/sounds.json deklarálja, hogy
 * mely .ogg fájlok tartoznak a kulcsokhoz.
 */
public final class ModSounds {

    /**
     * Unlike the registers in the other registry classes, this one is private, so entries can be
     * added only inside this class.
     */
    private static final DeferredRegister<SoundEvent> SOUND_EVENTS =
            DeferredRegister.create(ForgeRegistries.SOUND_EVENTS, "dordadex");

    private ModSounds() {
    }

    /**
     * In every entry the register name and the ResourceLocation path are the same string; renaming
     * one without the other would leave the registry id and the event's own location different.
     */
    public static final RegistryObject<SoundEvent> METAL_STEP = SOUND_EVENTS.register("metal_step",
            () -> SoundEvent.m_262824_(new ResourceLocation("dordadex", "metal_step")));

    public static final RegistryObject<SoundEvent> METAL_BREAK = SOUND_EVENTS.register("metal_break",
            () -> SoundEvent.m_262824_(new ResourceLocation("dordadex", "metal_break")));

    public static final RegistryObject<SoundEvent> METAL_HIT = SOUND_EVENTS.register("metal_hit",
            () -> SoundEvent.m_262824_(new ResourceLocation("dordadex", "metal_hit")));

    public static final RegistryObject<SoundEvent> METAL_FALL = SOUND_EVENTS.register("metal_fall",
            () -> SoundEvent.m_262824_(new ResourceLocation("dordadex", "metal_fall")));

    public static final RegistryObject<SoundEvent> LADDER_CLIMB = SOUND_EVENTS.register("ladder_climb",
            () -> SoundEvent.m_262824_(new ResourceLocation("dordadex", "ladder_climb")));

    public static void register(IEventBus eventBus) {
        SOUND_EVENTS.register(eventBus);
    }
}
