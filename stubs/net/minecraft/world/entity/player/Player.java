// Stand-in for Minecraft 1.20.1 — not the game's code; written from the mod's calls.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.InventoryMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

/** A player: main hand = the selected hotbar slot, inventory, abilities, open menu; messages and stats are recorded. */
public class Player extends LivingEntity {
    private final Inventory inventory = new Inventory(this);
    private final Abilities abilities = new Abilities();
    /** inventoryMenu */
    public final AbstractContainerMenu f_36095_ = new InventoryMenu(inventory);
    /** containerMenu */
    public AbstractContainerMenu f_36096_ = f_36095_;
    /** Stand-in record: client messages (chat or action bar), in order. */
    public final List<Component> messages = new ArrayList<>();
    /** Stand-in record: stats awarded (ids) and recipes used. */
    public final List<Object> stats = new ArrayList<>();

    public Player(Level level) {
        super(level);
    }

    /** getInventory */
    public Inventory m_150109_() {
        return inventory;
    }

    /** getAbilities */
    public Abilities m_150110_() {
        return abilities;
    }

    /** isCreative */
    public boolean m_7500_() {
        return abilities.f_35937_;
    }

    /** isSecondaryUseActive (sneaking) */
    public boolean m_36341_() {
        return m_6144_();
    }

    @Override
    public ItemStack m_21120_(InteractionHand hand) {
        return hand == InteractionHand.MAIN_HAND ? inventory.m_36056_() : inventory.f_35976_.get(0);
    }

    @Override
    public void m_21008_(InteractionHand hand, ItemStack stack) {
        if (hand == InteractionHand.MAIN_HAND) inventory.f_35974_.set(inventory.f_35977_, stack);
        else inventory.f_35976_.set(0, stack);
    }

    /** hasCorrectToolForDrops: no block in the stand-in needs a tool. */
    public boolean m_36298_(BlockState state) {
        return true;
    }

    /** drop: the stack goes into the level's dropped items. */
    public void m_36176_(ItemStack stack, boolean includeThrower) {
        if (!stack.m_41619_()) m_9236_().droppedItems.add(stack);
    }

    /** displayClientMessage (recorded) */
    public void m_5661_(Component message, boolean actionBar) {
        messages.add(message);
    }

    /** awardStat(custom stat id) (recorded) */
    public void m_36220_(ResourceLocation stat) {
        stats.add(stat);
    }
}
