// Stand-in for Minecraft 1.20.1 — not the game's code; written from the mod's calls.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.core.NonNullList;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.Container;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;

/**
 * A block entity that is a container and a named menu provider. The stand-in has no loot tables, so
 * there is never a loot table to save or load and the items are saved by the subclass.
 */
public abstract class RandomizableContainerBlockEntity extends BlockEntity implements Container, MenuProvider {
    private Component customName;

    protected RandomizableContainerBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) { super(type, pos, state); }

    /** getItems */
    protected abstract NonNullList<ItemStack> m_7086_();

    /** setItems */
    protected abstract void m_6520_(NonNullList<ItemStack> items);

    /** getDefaultName */
    protected abstract Component m_6820_();

    /** createMenu(id, inventory) */
    protected abstract AbstractContainerMenu m_6555_(int id, Inventory inventory);

    /** trySaveLootTable: true when a loot table was saved instead of items */
    protected boolean m_59634_(CompoundTag tag) { return false; }

    /** tryLoadLootTable: true when a loot table was loaded instead of items */
    protected boolean m_59631_(CompoundTag tag) { return false; }

    @Override
    protected void m_183515_(CompoundTag tag) {
        super.m_183515_(tag);
        if (customName != null) tag.m_128359_("CustomName", customName.getString());
    }

    @Override
    public void m_142466_(CompoundTag tag) {
        super.m_142466_(tag);
        if (tag.m_128441_("CustomName")) customName = Component.m_237113_(tag.m_128461_("CustomName"));
    }

    /** hasCustomName */
    public boolean m_8077_() { return customName != null; }

    /** getCustomName */
    public Component m_7770_() { return customName; }

    /** setCustomName */
    public void m_58638_(Component name) { customName = name; }

    /** getDisplayName */
    @Override
    public Component m_5446_() { return customName != null ? customName : m_6820_(); }

    @Override
    public AbstractContainerMenu m_7208_(int id, Inventory inventory, Player player) { return m_6555_(id, inventory); }

    @Override
    public ItemStack m_8020_(int slot) { return m_7086_().get(slot); }

    @Override
    public void m_6836_(int slot, ItemStack stack) {
        m_7086_().set(slot, stack);
        m_6596_();
    }
}
