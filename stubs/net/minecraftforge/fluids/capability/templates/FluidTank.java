// Stand-in for Minecraft 1.20.1 (Forge) — not the game's code; written from the mod's calls.
package net.minecraftforge.fluids.capability.templates;

import net.minecraft.nbt.CompoundTag;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.capability.IFluidHandler;

/** One tank holding one fluid up to its capacity. */
public class FluidTank implements IFluidHandler {
    protected FluidStack fluid = FluidStack.EMPTY;
    protected final int capacity;

    public FluidTank(int capacity) {
        this.capacity = capacity;
    }

    public FluidStack getFluid() {
        return fluid;
    }

    @Override
    public int fill(FluidStack resource, FluidAction action) {
        // No fluid validator is checked; Forge's FluidTank also rejects fluids its isFluidValid
        // predicate refuses.
        if (resource.isEmpty() || !fluid.isEmpty() && !fluid.isFluidEqual(resource)) return 0;
        int filled = Math.min(capacity - fluid.getAmount(), resource.getAmount());
        if (filled > 0 && action.execute()) {
            if (fluid.isEmpty()) fluid = new FluidStack(resource, filled);
            else fluid.grow(filled);
            onContentsChanged();
        }
        return filled;
    }

    @Override
    public FluidStack drain(int maxDrain, FluidAction action) {
        int drained = Math.min(maxDrain, fluid.getAmount());
        FluidStack out = new FluidStack(fluid, drained);
        if (drained > 0 && action.execute()) {
            fluid.shrink(drained);
            if (fluid.isEmpty()) fluid = FluidStack.EMPTY;
            onContentsChanged();
        }
        return out;
    }

    protected void onContentsChanged() {
    }

    public CompoundTag writeToNBT(CompoundTag nbt) {
        return fluid.writeToNBT(nbt);
    }

    public FluidTank readFromNBT(CompoundTag nbt) {
        fluid = FluidStack.loadFluidStackFromNBT(nbt);
        return this;
    }
}
