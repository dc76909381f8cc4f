/*
 * Menu for a nine-slot crate, laid out as a 3 by 3 grid above the player's 36 inventory slots. The
 * crate's contents come from the container passed in, or, when built from a buffer, from the block
 * entity at the position read from it. Shift-clicks move stacks between the crate and the player
 * inventory, and the container is told about the player on open and on close.
 */
package hu.dordadex.menu;

import hu.dordadex.registry.ModMenuTypes;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.Container;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

public class CrateMenu extends AbstractContainerMenu {
    private final Container container;

    public CrateMenu(int containerId, Inventory inventory, FriendlyByteBuf buf) {
        this(containerId, inventory, getContainer(inventory, buf));
    }

    public CrateMenu(int containerId, Inventory inventory, Container container) {
        super(ModMenuTypes.CRATE.get(), containerId);
        // m_38869_ gets 9, the number of crate slots that the grid below creates.
        m_38869_(container, 9);
        this.container = container;
        container.m_5856_(inventory.f_35978_);

        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 3; col++) {
                // Crate slots are menu indexes 0 to 8; for example row 2, column 1 is container
                // index 7, drawn at x 80, y 53.
                this.m_38897_(new Slot(container, col + row * 3, 62 + col * 18, 17 + row * 18));
            }
        }
        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 9; col++) {
                // Player slots follow as menu indexes 9 to 44, which m_7648_ treats as one range.
                this.m_38897_(new Slot(inventory, col + row * 9 + 9, 8 + col * 18, 84 + row * 18));
            }
        }
        for (int col = 0; col < 9; col++) {
            this.m_38897_(new Slot(inventory, col, 8 + col * 18, 142));
        }
    }

    private static Container getContainer(Inventory inventory, FriendlyByteBuf buf) {
        BlockPos pos = buf.m_130135_();
        // Falls back to an empty nine-slot SimpleContainer when no Container is found at the
        // position, so the menu still builds.
        return inventory.f_35978_.m_9236_().m_7702_(pos) instanceof Container c ? c : new SimpleContainer(9);
    }

    @Override
    public boolean m_6875_(Player player) {
        return container.m_6542_(player);
    }

    @Override
    public ItemStack m_7648_(Player player, int index) {
        ItemStack result = ItemStack.f_41583_;
        Slot slot = f_38839_.get(index);
        if (slot.m_6657_()) {
            ItemStack stack = slot.m_7993_();
            result = stack.m_41777_();
            // Crate stacks go anywhere among the player slots; player stacks go only into the
            // crate, with no move between main inventory and hotbar.
            if (index < 9) {
                if (!this.m_38903_(stack, 9, this.f_38839_.size(), true)) {
                    return ItemStack.f_41583_;
                }
            } else if (!this.m_38903_(stack, 0, 9, false)) {
                return ItemStack.f_41583_;
            }

            if (stack.m_41619_()) {
                slot.m_269060_(ItemStack.f_41583_);
            } else {
                slot.m_6654_();
            }
        }
        return result;
    }

    @Override
    public void m_6877_(Player player) {
        super.m_6877_(player);
        this.container.m_5785_(player);
    }
}
