// Stand-in for Minecraft 1.20.1 — not the game's code; written from the mod's calls.
package net.minecraft.world.entity;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/** An entity with two hands (the player keeps them in its inventory). */
public abstract class LivingEntity extends Entity {
    protected LivingEntity(Level level) {
        super(level);
    }

    /** getItemInHand */
    public abstract ItemStack m_21120_(InteractionHand hand);

    /** setItemInHand */
    public abstract void m_21008_(InteractionHand hand, ItemStack stack);

    /** getMainHandItem */
    public ItemStack m_21205_() {
        return m_21120_(InteractionHand.MAIN_HAND);
    }

    /** broadcastBreakEvent: the break animation; nothing to show in the stand-in. */
    public void m_21190_(InteractionHand hand) {
    }
}
