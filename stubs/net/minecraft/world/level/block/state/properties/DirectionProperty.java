// Stand-in for Minecraft 1.20.1 — not the game's code; written from the mod's calls.
package net.minecraft.world.level.block.state.properties;

import java.util.Arrays;
import java.util.List;

import net.minecraft.core.Direction;

public class DirectionProperty extends EnumProperty<Direction> {
    private DirectionProperty(String name, List<Direction> values) { super(name, values); }

    /** All six directions. */
    public static DirectionProperty m_156003_(String name) { return m_61546_(name, Direction.values()); }

    public static DirectionProperty m_61546_(String name, Direction... values) { return new DirectionProperty(name, Arrays.asList(values)); }
}
