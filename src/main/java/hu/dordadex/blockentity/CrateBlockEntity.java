/*
 * Keeps a nine-slot container for a crate, opens CrateMenu on this entity, and saves or loads its
 * stacks through tag data. The loot-table handling of RandomizableContainerBlockEntity decides
 * whether stacks are actually written or read. The slot count follows whatever list the items
 * field currently holds.
 */
package hu.dordadex.blockentity;

import hu.dordadex.menu.CrateMenu;
import hu.dordadex.registry.ModBlockEntities;

import net.minecraft.core.BlockPos;
import net.minecraft.core.NonNullList;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.ContainerHelper;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.RandomizableContainerBlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class CrateBlockEntity extends RandomizableContainerBlockEntity {
    /**
     * Nine slots, all empty at creation.
     */
    private NonNullList<ItemStack> items = NonNullList.m_122780_(9, ItemStack.f_41583_);

    public CrateBlockEntity(BlockPos pos, BlockState state) {
        super(ModBlockEntities.CRATE.get(), pos, state);
    }

    @Override protected Component m_6820_() { return Component.m_237115_(m_58900_().m_60734_().m_7705_()); }
    @Override protected AbstractContainerMenu m_6555_(int id, Inventory inv) { return new CrateMenu(id, inv, this); }
    @Override public int m_6643_() { return items.size(); }
    @Override protected NonNullList<ItemStack> m_7086_() { return items; }
    /**
     * Replaces the whole list, which also changes the count m_6643_ reports.
     */
    @Override protected void m_6520_(NonNullList<ItemStack> list) { items = list; }

    @Override
    public boolean m_6542_(Player player) {
        // Refuses access once the entity has no level or another entity has taken its position.
        if (f_58857_ == null || f_58857_.m_7702_(f_58858_) != this) return false;
        // Compares a squared distance to the block centre, so 64 means a reach of 8 blocks.
        return player.m_20275_(f_58858_.m_123341_() + 0.5D, f_58858_.m_123342_() + 0.5D, f_58858_.m_123343_() + 0.5D) <= 64.0D;
    }

    @Override
    protected void m_183515_(CompoundTag tag) {
        super.m_183515_(tag);
        // Stacks are written only when m_59634_ returns false for this tag.
        if (!m_59634_(tag)) ContainerHelper.m_18973_(tag, items);
    }

    @Override
    public void m_142466_(CompoundTag tag) {
        super.m_142466_(tag);
        // A fresh empty list comes first, so slots missing from the tag load as empty instead of
        // keeping old stacks.
        items = NonNullList.m_122780_(m_6643_(), ItemStack.f_41583_);
        if (!m_59631_(tag)) ContainerHelper.m_18980_(tag, items);
    }
}
