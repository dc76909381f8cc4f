package hu.dordadex.blockentity;

import hu.dordadex.registry.ModBlockEntities;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.fluids.capability.templates.FluidTank;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class MetalBarrelBlockEntity extends BlockEntity {
    public static final int CAPACITY = 32_000; // 32 \u00d7 1000 mB = 32 buckets

    private final FluidTank tank = new FluidTank(CAPACITY) {
        @Override
        protected void onContentsChanged() {
            m_6596_();
            if (MetalBarrelBlockEntity.this.f_58857_ != null) {
                BlockState state = MetalBarrelBlockEntity.this.m_58900_();
                MetalBarrelBlockEntity.this.f_58857_.m_7260_(MetalBarrelBlockEntity.this.f_58858_, state, state, 3);
            }
        }
    };
    private final net.minecraftforge.common.util.LazyOptional<net.minecraftforge.fluids.capability.IFluidHandler> fluidHandler =
            net.minecraftforge.common.util.LazyOptional.of(() -> tank);

    public MetalBarrelBlockEntity(BlockPos p, BlockState s) {
        super(ModBlockEntities.METAL_BARREL.get(), p, s);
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
        tank.readFromNBT(tag.m_128469_("Tank"));
    }

    @Override
    public net.minecraft.nbt.CompoundTag m_5995_() { return m_187482_(); }

    @Override
    public void handleUpdateTag(net.minecraft.nbt.CompoundTag tag) { m_142466_(tag); }

    @Override
    public @Nullable net.minecraft.network.protocol.Packet<net.minecraft.network.protocol.game.ClientGamePacketListener> m_58483_() {
        return net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket.m_195640_(this);
    }

    @Override
    public void invalidateCaps() {
        super.invalidateCaps();
        fluidHandler.invalidate();
    }

    @Override
    public @NotNull <T> net.minecraftforge.common.util.LazyOptional<T> getCapability(
            @NotNull net.minecraftforge.common.capabilities.Capability<T> cap, @Nullable net.minecraft.core.Direction side) {
        if (cap == net.minecraftforge.common.capabilities.ForgeCapabilities.FLUID_HANDLER)
            return fluidHandler.cast();
        return super.getCapability(cap, side);
    }
}
