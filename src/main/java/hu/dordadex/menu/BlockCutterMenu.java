/*
 * Menu for a cutting block with one input slot that takes only the decor base item, one output
 * slot, and the 36 player inventory slots. Every change to the input container re-runs matching:
 * the block-cutting recipes for the input are gathered, recipes with duplicate results are
 * dropped, and the rest are sorted by result path. A recipe index chosen through m_6366_ is stored
 * in a DataSlot and drives setupResultSlot, which fills the output. Taking the output consumes one
 * input item, recomputes the output and plays a sound at most once per game tick.
 */
package hu.dordadex.menu;

import com.google.common.collect.Lists;

import hu.dordadex.recipe.BlockCutterRecipe;
import hu.dordadex.registry.ModBlocks;
import hu.dordadex.registry.ModMenuTypes;
import hu.dordadex.registry.ModRecipes;

import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.minecraft.core.RegistryAccess;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.Container;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerLevelAccess;
import net.minecraft.world.inventory.DataSlot;
import net.minecraft.world.inventory.ResultContainer;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class BlockCutterMenu extends AbstractContainerMenu {
   /**
    * The lazy first group leaves every trailing digit to the second group, so "panel_12" splits
    * into "panel_" and "12".
    */
   private static final Pattern TRAILING_NUMBER = Pattern.compile("^(.*?)(\\d+)$");
   private final ContainerLevelAccess access;
   private final DataSlot selectedRecipeIndex;
   private final Level level;
   /**
    * Filtered and sorted recipes for the current input; selectedRecipeIndex is an index into this
    * list.
    */
   private List<BlockCutterRecipe> recipes;
   /**
    * Copy of the last input seen, used by m_6199_ to rebuild the list only when the item type
    * changes.
    */
   private ItemStack input;
   /**
    * Game time of the last sound, so several outputs taken in one tick play it once.
    */
   private long lastSoundTime;
   private final Slot inputSlot;
   private final Slot resultSlot;
   /**
    * Starts as a no-op so the container callback can run it before registerUpdateListener is ever
    * called.
    */
   private Runnable slotUpdateListener;
   public final Container container;
   final ResultContainer resultContainer;

   public BlockCutterMenu(int containerId, Inventory inventory, FriendlyByteBuf buffer) {
      // Builds the access from the player's level and the block position read from the buffer.
      this(containerId, inventory, ContainerLevelAccess.m_39289_(inventory.f_35978_.m_9236_(), buffer.m_130135_()));
   }

   public BlockCutterMenu(int containerId, Inventory inventory, ContainerLevelAccess access) {
      super(ModMenuTypes.BLOCK_CUTTER.get(), containerId);
      this.selectedRecipeIndex = DataSlot.m_39401_();
      this.recipes = Lists.newArrayList();
      this.input = ItemStack.f_41583_;
      this.slotUpdateListener = () -> {
      };
      // Every change notification re-runs matching through m_6199_ and then runs the listener.
      this.container = new SimpleContainer(1) {
         @Override
         public void m_6596_() {
            super.m_6596_();
            BlockCutterMenu.this.m_6199_(this);
            BlockCutterMenu.this.slotUpdateListener.run();
         }
      };
      this.resultContainer = new ResultContainer();
      this.access = access;
      this.level = inventory.f_35978_.m_9236_();
      // The order of these calls fixes the slot layout: 0 is the input, 1 the output, 2 to 28 the
      // main inventory and 29 to 37 the hotbar; m_7648_ relies on these indexes.
      this.inputSlot = this.m_38897_(new Slot(this.container, 0, 20, 33) {
         public boolean m_5857_(ItemStack stack) {
            return stack.m_150930_(ModBlocks.DECOR_BASE.get().m_5456_());
         }
      });
      this.resultSlot = this.m_38897_(new Slot(this.resultContainer, 1, 143, 33) {
         public boolean m_5857_(ItemStack stack) {
            return false;
         }

         @Override
         public void m_142406_(Player player, ItemStack stack) {
            stack.m_41678_(player.m_9236_(), player, stack.m_41613_());
            BlockCutterMenu.this.resultContainer.m_58395_(player, List.of(BlockCutterMenu.this.inputSlot.m_7993_()));
            // Exactly one input item is consumed per take, however many items the recipe gives;
            // setupResultSlot then refills the output from what is left.
            BlockCutterMenu.this.inputSlot.m_6201_(1);
            BlockCutterMenu.this.setupResultSlot();
            access.m_39292_((level, pos) -> {
               long gameTime = level.m_46467_();
               // Comparing with the stored tick means several outputs taken within one tick play
               // only one sound.
               if (BlockCutterMenu.this.lastSoundTime != gameTime) {
                  level.m_5594_(null, pos, SoundEvents.f_12494_, SoundSource.BLOCKS, 1.0F, 1.0F);
                  BlockCutterMenu.this.lastSoundTime = gameTime;
               }

            });
            super.m_142406_(player, stack);
         }
      });

      int i;
      // Main inventory rows use inventory indexes 9 to 35; for example row 1, column 2 is index
      // 20, drawn at x 44, y 102.
      for(i = 0; i < 3; ++i) {
         for(int j = 0; j < 9; ++j) {
            this.m_38897_(new Slot(inventory, j + i * 9 + 9, 8 + j * 18, 84 + i * 18));
         }
      }

      // The hotbar uses inventory indexes 0 to 8 on the bottom row.
      for(i = 0; i < 9; ++i) {
         this.m_38897_(new Slot(inventory, i, 8 + i * 18, 142));
      }

      this.m_38895_(this.selectedRecipeIndex);
   }

   public int getSelectedRecipeIndex() {
      return this.selectedRecipeIndex.m_6501_();
   }

   public List<BlockCutterRecipe> getRecipes() {
      return this.recipes;
   }

   public int getNumRecipes() {
      return this.recipes.size();
   }

   /**
    * False when an item sits in the input but no recipe matched.
    */
   public boolean hasInputItem() {
      return this.inputSlot.m_6657_() && !this.recipes.isEmpty();
   }

   public boolean m_6875_(Player player) {
      return m_38889_(this.access, player, ModBlocks.BLOCK_CUTTER.get());
   }

   public boolean m_6366_(Player player, int id) {
      // Out-of-range ids, including -1, are ignored, yet the call still returns true.
      if (this.isValidRecipeIndex(id)) {
         this.selectedRecipeIndex.m_6422_(id);
         this.setupResultSlot();
      }

      return true;
   }

   private boolean isValidRecipeIndex(int index) {
      return index >= 0 && index < this.recipes.size();
   }

   public void m_6199_(Container container) {
      ItemStack currentInput = this.inputSlot.m_7993_();
      // Only a change of item type triggers a rebuild; adding or removing items of the same type
      // keeps the list and the selection.
      if (!currentInput.m_150930_(this.input.m_41720_())) {
         this.input = currentInput.m_41777_();
         this.setupRecipeList(container, currentInput);
      }

   }

   private void setupRecipeList(Container container, ItemStack inputStack) {
      this.recipes.clear();
      // Resetting to -1 means no selection, so setupResultSlot leaves the output empty until a new
      // id is picked.
      this.selectedRecipeIndex.m_6422_(-1);
      this.resultSlot.m_5852_(ItemStack.f_41583_);
      if (!inputStack.m_41619_()) {
         List<BlockCutterRecipe> allRecipes = this.level.m_7465_().m_44056_(ModRecipes.BLOCK_CUTTING_TYPE.get(), container, this.level);

         // Keep only the first recipe for each distinct result (item, count, tag)
         Set<String> seenOutputs = new LinkedHashSet<>();
         for (BlockCutterRecipe r : allRecipes) {
            ItemStack out = r.m_8043_(this.level.m_9598_());
            // The key joins the item's string form, the count and the tag's string form, so
            // recipes that differ in any of these stay separate.
            String key = out.m_41720_().toString() + "|" + out.m_41613_() + "|" + out.m_41783_();
            if (seenOutputs.add(key)) {
               this.recipes.add(r);
            }
         }

         // Sort into a stable order by result item path
         this.recipes.sort(Comparator.comparing(BlockCutterMenu::sortKey));
      }

   }


   /**
    * Sort key for recipe ordering: the result item's path, with any trailing digits
    * zero-padded to eight places so numeric suffixes sort in numeric order.
    */
   private static String sortKey(BlockCutterRecipe recipe) {
      ItemStack stack = recipe.m_8043_(RegistryAccess.f_243945_);
      ResourceLocation rl = stack.m_41720_().m_204114_().m_205785_().m_135782_();
      String path = rl.m_135815_();
      // Keep the three "factory" entries together in a fixed order
      if (path.equals("factory_block")) return "factory_block!00000000";
      if (path.equals("factory_block_blue")) return "factory_block!00000001";
      if (path.equals("factory_block_red")) return "factory_block!00000002";
      Matcher m = TRAILING_NUMBER.matcher(path);
      if (m.matches()) {
         String prefix = m.group(1);
         // Example: "tile9" becomes "tile00000009" and "tile10" becomes "tile00000010", so 9 sorts
         // before 10; runs longer than eight digits keep their length.
         int n = Integer.parseInt(m.group(2));
         return prefix + String.format("%08d", n);
      }
      return path;
   }

   void setupResultSlot() {
      // The output is empty whenever no recipe is selected or the index no longer fits the list.
      if (!this.recipes.isEmpty() && this.isValidRecipeIndex(this.selectedRecipeIndex.m_6501_())) {
         BlockCutterRecipe recipe = this.recipes.get(this.selectedRecipeIndex.m_6501_());
         ItemStack result = recipe.m_5874_(this.container, this.level.m_9598_());
         // The output appears only if the result passes the level check; otherwise it is cleared
         // even though a recipe is selected.
         if (result.m_246617_(this.level.m_246046_())) {
            this.resultContainer.m_6029_(recipe);
            this.resultSlot.m_5852_(result);
         } else {
            this.resultSlot.m_5852_(ItemStack.f_41583_);
         }
      } else {
         this.resultSlot.m_5852_(ItemStack.f_41583_);
      }

      this.m_38946_();
   }

   public void registerUpdateListener(Runnable listener) {
      this.slotUpdateListener = listener;
   }

   public boolean m_5882_(ItemStack stack, Slot slot) {
      // Slots backed by the output container are excluded.
      return slot.f_40218_ != this.resultContainer && super.m_5882_(stack, slot);
   }

   public ItemStack m_7648_(Player player, int index) {
      ItemStack result = ItemStack.f_41583_;
      Slot slot = this.f_38839_.get(index);
      if (slot != null && slot.m_6657_()) {
         ItemStack slotStack = slot.m_7993_();
         Item item = slotStack.m_41720_();
         result = slotStack.m_41777_();
         // Index 1 is the output: m_7836_ is called on the item before the stack moves to player
         // slots 2 to 37, and m_40234_ then gets the stack after the move and the copy from before
         // it.
         if (index == 1) {
            item.m_7836_(slotStack, player.m_9236_(), player);
            if (!this.m_38903_(slotStack, 2, 38, true)) {
               return ItemStack.f_41583_;
            }

            slot.m_40234_(slotStack, result);
         } else if (index == 0) {
            if (!this.m_38903_(slotStack, 2, 38, false)) {
               return ItemStack.f_41583_;
            }
         } else if (this.inputSlot.m_5857_(slotStack)) {
            if (!this.m_38903_(slotStack, 0, 1, false)) {
               return ItemStack.f_41583_;
            }
         } else if (index >= 2 && index < 29) {
            if (!this.m_38903_(slotStack, 29, 38, false)) {
               return ItemStack.f_41583_;
            }
         } else if (index >= 29 && index < 38 && !this.m_38903_(slotStack, 2, 29, false)) {
            return ItemStack.f_41583_;
         }

         if (slotStack.m_41619_()) {
            slot.m_269060_(ItemStack.f_41583_);
         } else {
            slot.m_6654_();
         }

         // An unchanged count means nothing moved, so empty is returned.
         if (slotStack.m_41613_() == result.m_41613_()) {
            return ItemStack.f_41583_;
         }

         slot.m_142406_(player, slotStack);
         this.m_38946_();
      }

      return result;
   }

   public void m_6877_(Player player) {
      super.m_6877_(player);
      // The output item is discarded on close; only the input container is passed to m_150411_
      // with the player.
      this.resultContainer.m_8016_(1);
      this.access.m_39292_((level, pos) -> {
         this.m_150411_(player, this.container);
      });
   }
}
