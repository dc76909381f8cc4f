// Stand-in for Minecraft 1.20.1 — not the game's code; written from the mod's calls.
package net.minecraft.core;

import net.minecraft.resources.ResourceLocation;

public interface Registry<T> extends Iterable<T> {
    /** get: null when absent */
    T m_7745_(ResourceLocation id);

    /** getKey: null when the value is not registered */
    ResourceLocation m_7981_(T value);
}
