// Stand-in for Minecraft 1.20.1 — not the game's code; written from the mod's calls.
package net.minecraft.world.level.block.state.properties;

import java.util.List;

/** A named block state property with its ordered possible values; properties compare by identity. */
public abstract class Property<T extends Comparable<T>> {
    private final String name;
    private final List<T> values;

    protected Property(String name, List<T> values) {
        this.name = name;
        this.values = List.copyOf(values);
    }

    public String m_61708_() { return name; }

    public List<T> m_6908_() { return values; }

    @Override
    public String toString() { return name; }
}
