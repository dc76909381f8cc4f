// Stand-in for Minecraft 1.20.1 — not the game's code; written from the mod's calls.
package net.minecraft.world.level.material;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.item.Items;
import net.minecraftforge.common.SoundActions;
import net.minecraftforge.fluids.FluidType;

/** The game's water and empty fluids, registered under minecraft ids at class init. */
public final class Fluids {
    private Fluids() {
    }

    /** empty */
    public static final Fluid f_76191_ = register("empty", new Fluid(() -> Items.f_41852_,
            new FluidType(FluidType.Properties.create().descriptionId("block.minecraft.air")), 0));
    /** water */
    public static final Fluid f_76193_ = register("water", new Fluid(() -> Items.f_42447_,
            new FluidType(FluidType.Properties.create().descriptionId("block.minecraft.water")
                    .sound(SoundActions.BUCKET_FILL, sound("item.bucket.fill"))
                    .sound(SoundActions.BUCKET_EMPTY, sound("item.bucket.empty"))), 5));

    private static SoundEvent sound(String path) {
        return SoundEvent.m_262824_(new ResourceLocation("minecraft", path));
    }

    private static Fluid register(String name, Fluid fluid) {
        return BuiltInRegistries.f_257008_.register(new ResourceLocation("minecraft", name), fluid);
    }
}
