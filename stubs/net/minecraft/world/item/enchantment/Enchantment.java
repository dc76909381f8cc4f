// Stand-in for Minecraft 1.20.1 — not the game's code; written from the mod's calls.
package net.minecraft.world.item.enchantment;

import java.util.function.Predicate;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

/** An enchantment: a name and the items it fits. */
public class Enchantment {
    private final String name;
    private final Predicate<Item> fits;

    public Enchantment(String name, Predicate<Item> fits) {
        this.name = name;
        this.fits = fits;
    }

    /** Whether the enchantment fits the stack's item (the enchanting table's test). */
    public boolean canEnchant(ItemStack stack) {
        return fits.test(stack.m_41720_());
    }

    @Override
    public String toString() {
        return name;
    }
}
