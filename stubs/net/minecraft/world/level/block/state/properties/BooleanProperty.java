// Stand-in for Minecraft 1.20.1 — not the game's code; written from the mod's calls.
package net.minecraft.world.level.block.state.properties;

import java.util.List;

public class BooleanProperty extends Property<Boolean> {
    private BooleanProperty(String name) { super(name, List.of(Boolean.TRUE, Boolean.FALSE)); }

    public static BooleanProperty m_61465_(String name) { return new BooleanProperty(name); }
}
