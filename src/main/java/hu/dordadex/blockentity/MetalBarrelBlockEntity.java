/*
 * Holds a single fluid tank for a barrel and exposes it as the Forge fluid-handler capability.
 * Each change to the tank marks the entity dirty and sends a block update. The tank is saved under
 * the Tank key, and that same save data doubles as the client update tag and packet, so clients
 * see the same contents.
 */
package hu.dordadex.blockentity;

import hu.dordadex.registry.ModBlockEntities;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.fluids.capability.IFluidHandler;
import net.minecraftforge.fluids.capability.templates.FluidTank;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class MetalBarrelBlockEntity extends BlockEntity {
    public static final int CAPACITY = 32_000; // 32 × 1000 mB = 32 buckets

    private final FluidTank tank = new FluidTank(CAPACITY) {
        // Runs whenever a fill or drain changes the contents.
        @Override
        protected void onContentsChanged() {
            m_6596_();
            // Before the entity has a level there is nothing to notify, so only the dirty mark
            // happens.
            if (MetalBarrelBlockEntity.this.f_58857_ != null) {
                BlockState state = MetalBarrelBlockEntity.this.m_58900_();
                // Old and new state are the same, so this only pushes an update with flags 3
                // rather than changing the block.
                MetalBarrelBlockEntity.this.f_58857_.m_7260_(MetalBarrelBlockEntity.this.f_58858_, state, state, 3);
            }
        }
    };
    /**
     * One handler instance is handed to every caller until invalidateCaps discards it.
     */
    private final LazyOptional<IFluidHandler> fluidHandler =
            LazyOptional.of(() -> tank);

    public MetalBarrelBlockEntity(BlockPos pos, BlockState state) {
        super(ModBlockEntities.METAL_BARREL.get(), pos, state);
    }

    public FluidTank getTank() { return tank; }

    @Override
    protected void m_183515_(CompoundTag tag) {
        super.m_183515_(tag);
        tag.m_128365_("Tank", tank.writeToNBT(new CompoundTag()));
    }

    @Override
    public void m_142466_(CompoundTag tag) {
        super.m_142466_(tag);
        // Reads back the compound written under the same Tank key in the save method above.
        tank.readFromNBT(tag.m_128469_("Tank"));
    }

    @Override
    public CompoundTag m_5995_() { return m_187482_(); }

    @Override
    public void handleUpdateTag(CompoundTag tag) { m_142466_(tag); }

    @Override
    public @Nullable Packet<ClientGamePacketListener> m_58483_() {
        return ClientboundBlockEntityDataPacket.m_195640_(this);
    }

    @Override
    public void invalidateCaps() {
        super.invalidateCaps();
        // After this, holders of the handler see it as invalid rather than keeping a stale tank.
        fluidHandler.invalidate();
    }

    @Override
    public @NotNull <T> LazyOptional<T> getCapability(
            @NotNull Capability<T> cap, @Nullable Direction side) {
        // Side is ignored, so the fluid handler is reachable from any face and also with a null
        // side.
        if (cap == ForgeCapabilities.FLUID_HANDLER)
            return fluidHandler.cast();
        return super.getCapability(cap, side);
    }
}
