// Stand-in for Minecraft 1.20.1 — not the game's code; written from the mod's calls.
package net.minecraft.world.inventory;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;

/** A menu: slots over containers and data slots. Each side has its own menu; nothing is sent between them. */
public abstract class AbstractContainerMenu {
    /** slots */
    public final List<Slot> f_38839_ = new ArrayList<>();
    /** containerId */
    public final int f_38840_;
    private final MenuType<?> menuType;

    protected AbstractContainerMenu(MenuType<?> menuType, int containerId) {
        this.menuType = menuType;
        this.f_38840_ = containerId;
    }

    /** getType */
    public MenuType<?> m_6772_() {
        return menuType;
    }

    /** addSlot */
    protected Slot m_38897_(Slot slot) {
        f_38839_.add(slot);
        return slot;
    }

    /** addDataSlot */
    protected DataSlot m_38895_(DataSlot slot) {
        return slot;
    }

    /** quickMoveStack (shift-click) */
    public abstract ItemStack m_7648_(Player player, int index);

    /** stillValid */
    public abstract boolean m_6875_(Player player);

    /** clickMenuButton */
    public boolean m_6366_(Player player, int id) {
        return false;
    }

    /** removed */
    public void m_6877_(Player player) {
    }

    /** slotsChanged */
    public void m_6199_(Container container) {
        m_38946_();
    }

    /** broadcastChanges: no network in the stand-in, so nothing to send. */
    public void m_38946_() {
    }

    /** canTakeItemForPickAll */
    public boolean m_5882_(ItemStack stack, Slot slot) {
        return true;
    }

    /** stillValid: the block is still there and the player within 8 blocks. */
    protected static boolean m_38889_(ContainerLevelAccess access, Player player, Block block) {
        return access.evaluate((level, pos) -> level.m_8055_(pos).m_60713_(block)
                && player.m_20275_(pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5) <= 64.0).orElse(true);
    }

    /** checkContainerSize */
    protected static void m_38869_(Container container, int size) {
        if (container.m_6643_() < size) {
            throw new IllegalArgumentException("Container size " + container.m_6643_() + " is smaller than expected " + size);
        }
    }

    /** clearContainer: a server player gets the items back (dropping what does not fit). */
    protected void m_150411_(Player player, Container container) {
        if (!(player instanceof ServerPlayer)) return;
        for (int i = 0; i < container.m_6643_(); i++) {
            ItemStack stack = container.m_8016_(i);
            if (!player.m_150109_().m_36054_(stack)) player.m_36176_(stack, false);
        }
    }

    /** moveItemStackTo: merges into matching stacks in [start, end), then the first empty slot that takes it. */
    protected boolean m_38903_(ItemStack stack, int start, int end, boolean reverse) {
        boolean moved = false;
        if (stack.m_41753_()) {
            for (int i = reverse ? end - 1 : start; !stack.m_41619_() && (reverse ? i >= start : i < end); i += reverse ? -1 : 1) {
                Slot slot = f_38839_.get(i);
                ItemStack there = slot.m_7993_();
                if (there.m_41619_() || !ItemStack.m_150942_(stack, there)) continue;
                int max = slot.m_5866_(there);
                int room = max - there.m_41613_();
                if (room <= 0) continue;
                int n = Math.min(room, stack.m_41613_());
                there.m_41769_(n);
                stack.m_41774_(n);
                slot.m_6654_();
                moved = true;
            }
        }
        if (!stack.m_41619_()) {
            for (int i = reverse ? end - 1 : start; reverse ? i >= start : i < end; i += reverse ? -1 : 1) {
                Slot slot = f_38839_.get(i);
                if (!slot.m_7993_().m_41619_() || !slot.m_5857_(stack)) continue;
                ItemStack part = stack.m_41777_();
                part.m_41764_(Math.min(stack.m_41613_(), slot.m_5866_(stack)));
                stack.m_41774_(part.m_41613_());
                slot.m_269060_(part);
                moved = true;
                break;
            }
        }
        return moved;
    }
}
