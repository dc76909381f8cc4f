// Stand-in for Minecraft 1.20.1 — not the game's code; written from the mod's calls.
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;
import net.minecraftforge.fml.loading.FMLEnvironment;

public class Item implements ItemLike {
    /** Block to its item; BlockItem adds itself (Block.m_5456_ reads it). */
    public static final Map<Block, Item> BY_BLOCK = new HashMap<>();
    private final int maxStackSize;
    private final int maxDamage;
    private Object renderProperties;

    public Item(Properties properties) {
        this.maxStackSize = properties.maxStackSize;
        this.maxDamage = properties.maxDamage;
        if (FMLEnvironment.dist == Dist.CLIENT) {
            initializeClient(e -> renderProperties = e);
        }
    }

    /** Forge: client extensions, called at construction on the client. */
    public void initializeClient(Consumer<IClientItemExtensions> consumer) {
    }

    public Object getRenderPropertiesInternal() {
        return renderProperties;
    }

    /** asItem */
    @Override
    public Item m_5456_() {
        return this;
    }

    /** builtInRegistryHolder: the item's entry in BuiltInRegistries.f_257033_. */
    public Holder.Reference<Item> m_204114_() {
        // A new holder each call in this stub; the game makes one when the item is built and
        // returns that one every time.
        return new Holder.Reference<>(BuiltInRegistries.f_257033_, this);
    }

    /** useOn */
    public InteractionResult m_6225_(UseOnContext context) {
        return InteractionResult.PASS;
    }

    /** use */
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        // Always passes here; the game's Item starts eating first when the item is edible, and
        // this stub has no food.
        return InteractionResultHolder.m_19098_(player.m_21120_(hand));
    }

    /** appendHoverText */
    public void m_7373_(ItemStack stack, Level level, List<Component> tooltip, TooltipFlag flag) {
    }

    /** onCraftedBy */
    public void m_7836_(ItemStack stack, Level level, Player player) {
    }

    /** isEnchantable */
    public boolean m_8120_(ItemStack stack) {
        return maxStackSize == 1 && maxDamage > 0;
    }

    /** getEnchantmentValue */
    public int m_6473_() {
        return 0;
    }

    /** Forge: whether the enchanting table may put this enchantment on the stack. */
    public boolean canApplyAtEnchantingTable(ItemStack stack, Enchantment enchantment) {
        return enchantment.canEnchant(stack);
    }

    /** getMaxStackSize */
    public int m_41459_() {
        return maxStackSize;
    }

    /** getMaxDamage */
    public int m_41462_() {
        return maxDamage;
    }

    /** getDescriptionId: "item.<ns>.<path>" */
    public String m_5524_() {
        ResourceLocation id = BuiltInRegistries.f_257033_.m_7981_(this);
        return "item." + id.m_135827_() + "." + id.m_135815_().replace('/', '.');
    }

    /** getName */
    public Component m_7626_(ItemStack stack) {
        return Component.m_237115_(m_5524_());
    }

    @Override
    public String toString() {
        ResourceLocation id = BuiltInRegistries.f_257033_.m_7981_(this);
        return id == null ? super.toString() : id.m_135815_();
    }

    public static class Properties {
        int maxStackSize = 64;
        int maxDamage;

        /** stacksTo */
        public Properties m_41487_(int size) {
            // Takes the size even after a durability was set; the game throws then, as an item
            // cannot both wear out and stack.
            maxStackSize = size;
            return this;
        }

        /** durability */
        public Properties m_41503_(int damage) {
            maxDamage = damage;
            maxStackSize = 1;
            return this;
        }
    }
}
