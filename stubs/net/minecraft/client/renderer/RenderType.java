// Stand-in for Minecraft 1.20.1 — not the game's code; written from the mod's calls.
package net.minecraft.client.renderer;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import net.minecraft.resources.ResourceLocation;

/** A named render type; the same call with the same texture gives the same instance. */
public class RenderType {
    private static final Map<String, RenderType> TYPES = new ConcurrentHashMap<>();
    private static final RenderType CUTOUT = named("cutout");
    private static final RenderType TRANSLUCENT = named("translucent");
    private static final RenderType LINES = named("lines");
    public final String name;

    private RenderType(String name) {
        this.name = name;
    }

    private static RenderType named(String name) {
        return TYPES.computeIfAbsent(name, RenderType::new);
    }

    /** cutout */
    public static RenderType m_110463_() {
        return CUTOUT;
    }

    /** translucent */
    public static RenderType m_110466_() {
        return TRANSLUCENT;
    }

    /** lines (position, colour, normal) */
    public static RenderType m_110504_() {
        return LINES;
    }

    /** textured entity-model type (the mod's model renderers) */
    public static RenderType m_110458_(ResourceLocation texture) {
        return named("m_110458_:" + texture);
    }

    /** textured translucent type (the mod's overlays) */
    public static RenderType m_110473_(ResourceLocation texture) {
        return named("m_110473_:" + texture);
    }

    @Override
    public String toString() {
        return name;
    }
}
