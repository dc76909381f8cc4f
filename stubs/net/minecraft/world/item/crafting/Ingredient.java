// Stand-in for Minecraft 1.20.1 — not the game's code; written from the mod's calls.
package net.minecraft.world.item.crafting;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;
import java.util.Arrays;
import java.util.function.Predicate;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;

/** A set of accepted items (no tags in the stand-in). */
public class Ingredient implements Predicate<ItemStack> {
    /** EMPTY */
    public static final Ingredient f_43901_ = new Ingredient(new ItemStack[0]);
    private final ItemStack[] items;

    private Ingredient(ItemStack[] items) {
        this.items = items;
    }

    /** of(ItemLike...) */
    public static Ingredient m_43929_(ItemLike... items) {
        return m_43927_(Arrays.stream(items).map(ItemStack::new).toArray(ItemStack[]::new));
    }

    /** of(ItemStack...) */
    public static Ingredient m_43927_(ItemStack... stacks) {
        ItemStack[] kept = Arrays.stream(stacks).filter(s -> !s.m_41619_()).toArray(ItemStack[]::new);
        return kept.length == 0 ? f_43901_ : new Ingredient(kept);
    }

    @Override
    public boolean test(ItemStack stack) {
        if (stack == null) return false;
        // An empty ingredient matches no stack here, not even an empty one; the game's empty
        // ingredient accepts an empty stack.
        for (ItemStack item : items) {
            if (item.m_150930_(stack.m_41720_())) return true;
        }
        return false;
    }

    /** getItems */
    public ItemStack[] m_43908_() {
        return items;
    }

    /** fromJson: {"item": id} or an array of those. */
    public static Ingredient m_288218_(JsonElement json, boolean canBeEmpty) {
        JsonElement[] values = json.isJsonArray() ? json.getAsJsonArray().asList().toArray(JsonElement[]::new) : new JsonElement[]{json};
        if (values.length == 0 && !canBeEmpty) throw new JsonSyntaxException("Item array cannot be empty, at least one item must be defined");
        ItemStack[] stacks = new ItemStack[values.length];
        for (int i = 0; i < values.length; i++) {
            JsonObject object = values[i].getAsJsonObject();
            if (!object.has("item")) throw new JsonSyntaxException("Expected an ingredient with an \"item\", got " + object);
            String id = object.get("item").getAsString();
            Item item = BuiltInRegistries.f_257033_.m_7745_(new ResourceLocation(id));
            if (item == null) throw new JsonSyntaxException("Unknown item '" + id + "'");
            stacks[i] = new ItemStack(item);
        }
        return m_43927_(stacks);
    }

    /** toNetwork */
    public void m_43923_(FriendlyByteBuf buffer) {
        buffer.m_130130_(items.length);
        for (ItemStack item : items) buffer.m_130055_(item);
    }

    /** fromNetwork */
    public static Ingredient m_43940_(FriendlyByteBuf buffer) {
        ItemStack[] stacks = new ItemStack[buffer.m_130242_()];
        for (int i = 0; i < stacks.length; i++) stacks[i] = buffer.m_130267_();
        return m_43927_(stacks);
    }
}
