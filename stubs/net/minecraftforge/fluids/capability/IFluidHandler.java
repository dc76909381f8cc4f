// Stand-in for Minecraft 1.20.1 (Forge) — not the game's code; written from the mod's calls.
package net.minecraftforge.fluids.capability;

import net.minecraftforge.fluids.FluidStack;

public interface IFluidHandler {
    enum FluidAction {
        EXECUTE, SIMULATE;

        public boolean execute() {
            return this == EXECUTE;
        }
    }

    /** Returns how much of the resource was (or, simulated, would be) taken in. */
    int fill(FluidStack resource, FluidAction action);

    /** Returns what was (or, simulated, would be) taken out, up to maxDrain. */
    FluidStack drain(int maxDrain, FluidAction action);
}
