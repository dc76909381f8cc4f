// Stand-in for Minecraft 1.20.1 — not the game's code; written from the mod's calls.
package net.minecraft.world.item.enchantment;

/** The vanilla enchantments the mod names; both fit items that wear out. */
public class Enchantments {
    /** UNBREAKING */
    public static final Enchantment f_44986_ = new Enchantment("unbreaking", item -> item.m_41462_() > 0);
    /** MENDING */
    public static final Enchantment f_44962_ = new Enchantment("mending", item -> item.m_41462_() > 0);
}
