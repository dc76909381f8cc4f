// Stand-in for Minecraft 1.20.1 (Forge) — not the game's code; written from the mod's calls.
package net.minecraftforge.common.capabilities;

import net.minecraftforge.fluids.capability.IFluidHandler;

public final class ForgeCapabilities {
    public static final Capability<IFluidHandler> FLUID_HANDLER = new Capability<>("fluid_handler");

    private ForgeCapabilities() {
    }
}
