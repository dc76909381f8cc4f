// Stand-in for Minecraft 1.20.1 — not the game's code; written from the mod's calls.
package net.minecraft.world.level.material;

import java.util.function.Supplier;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.LevelReader;
import net.minecraftforge.fluids.FluidType;

/** A fluid kind: its bucket, its Forge FluidType, its tick delay and its (source) state; the stand-in has no flow. */
public class Fluid {
    private final Supplier<Item> bucket;
    private final FluidType type;
    private final int tickDelay;
    private final FluidState state = new FluidState(this);

    public Fluid(Supplier<Item> bucket, FluidType type, int tickDelay) {
        this.bucket = bucket;
        this.type = type;
        this.tickDelay = tickDelay;
    }

    /** getBucket */
    public Item m_6859_() { return bucket.get(); }

    /** Forge: getFluidType */
    public FluidType getFluidType() { return type; }

    /** getTickDelay */
    public int m_6718_(LevelReader level) { return tickDelay; }

    /** defaultFluidState */
    public FluidState m_76145_() { return state; }

    /** getSource(falling) */
    public FluidState m_76068_(boolean falling) { return state; }

    @Override
    public String toString() { return "Fluid{" + BuiltInRegistries.f_257008_.m_7981_(this) + "}"; }
}
