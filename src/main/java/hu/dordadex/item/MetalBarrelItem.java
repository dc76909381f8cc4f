/*
 * Adds a gray fill-level line to the barrel item's tooltip, read from the stack's stored
 * block-entity data. If a "Tank" entry is present, its fluid is loaded and shown as name and
 * amount against MetalBarrelBlockEntity.CAPACITY. Otherwise the line reports an empty barrel.
 */
package hu.dordadex.item;

import hu.dordadex.blockentity.MetalBarrelBlockEntity;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.fluids.FluidStack;

import org.jetbrains.annotations.Nullable;

public class MetalBarrelItem extends BlockItem {

    public MetalBarrelItem(Block block, Item.Properties properties) {
        super(block, properties);
    }

    @Override
    public void m_7373_(
            ItemStack stack,
            @Nullable Level level,
            List<Component> tooltipComponents,
            TooltipFlag isAdvanced
    ) {
        super.m_7373_(stack, level, tooltipComponents, isAdvanced);

        // Stacks without stored block-entity data give null here and go to the else branch.
        CompoundTag beTag = BlockItem.m_186336_(stack);
        if (beTag != null && beTag.m_128441_("Tank")) {
            FluidStack fluidStack = FluidStack.loadFluidStackFromNBT(beTag.m_128469_("Tank"));
            // An empty loaded fluid shows the same text as a missing "Tank" entry, so both cases
            // read "Empty: 0 / CAPACITY mB".
            MutableComponent contentComponent = fluidStack.isEmpty()
                    ? Component.m_237113_("Empty: 0 / " + MetalBarrelBlockEntity.CAPACITY + " mB")
                    : Component.m_237113_(fluidStack.getDisplayName().getString() + ": " + fluidStack.getAmount() + " / " + MetalBarrelBlockEntity.CAPACITY + " mB");
            tooltipComponents.add(contentComponent.m_130940_(ChatFormatting.GRAY));
        }
        else {
            // Shown for stacks with no "Tank" data, so a freshly crafted barrel still lists its
            // capacity.
            tooltipComponents.add(Component.m_237113_("Empty: 0 / " + MetalBarrelBlockEntity.CAPACITY + " mB").m_130940_(ChatFormatting.GRAY));
        }
    }
}
