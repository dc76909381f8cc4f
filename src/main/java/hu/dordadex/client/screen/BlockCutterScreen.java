/*
 * Client screen for the block cutter menu that shows the menu's recipe results as a grid of 16x18
 * cells, 4 columns by 3 rows, with a scroll bar and a small "?" marker. startIndex is the first
 * recipe shown and is always a multiple of 4. scrollOffs is the bar position from 0 to 1; dragging
 * and the mouse wheel both turn it into startIndex through getOffscreenRows. Button backgrounds,
 * item icons, tooltips and clicks each repeat the same cell formula, so they line up only while
 * those numbers match. containerChanged runs on menu updates, turning the grid on or off and
 * resetting scrolling when the input goes.
 */
package hu.dordadex.client.screen;

import hu.dordadex.menu.BlockCutterMenu;
import hu.dordadex.recipe.BlockCutterRecipe;

import java.util.List;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.ItemStack;

public class BlockCutterScreen extends AbstractContainerScreen<BlockCutterMenu> {
   private static final ResourceLocation TEXTURE = new ResourceLocation("textures/gui/container/stonecutter.png");
   public static final int JEI_MARKER_X = 22;
   public static final int JEI_MARKER_Y = 54;
   public static final int JEI_MARKER_SIZE = 12;
   /**
    * Scroll position from 0 to 1: 0 shows the first row and 1 shows the last page.
    */
   private float scrollOffs;
   /**
    * Set only when a press lands on the scroll bar area and cleared on the next press; drag events
    * move the bar only while it is set.
    */
   private boolean scrolling;
   private int startIndex;
   /**
    * Mirrors the menu's hasInputItem. Without input, no tooltip or recipe clicks are processed and
    * the bar counts as inactive.
    */
   private boolean displayRecipes;

   public BlockCutterScreen(BlockCutterMenu pMenu, Inventory pPlayerInventory, Component pTitle) {
      super(pMenu, pPlayerInventory, pTitle);
      // containerChanged runs on each menu update, keeping displayRecipes in step with the menu's
      // input.
      pMenu.registerUpdateListener(this::containerChanged);
      --this.f_97729_;
   }

   public void m_88315_(GuiGraphics pGuiGraphics, int pMouseX, int pMouseY, float pPartialTick) {
      super.m_88315_(pGuiGraphics, pMouseX, pMouseY, pPartialTick);
      this.renderRecipeTooltip(pGuiGraphics, pMouseX, pMouseY);
      this.m_280072_(pGuiGraphics, pMouseX, pMouseY);
   }

   protected void m_7286_(GuiGraphics pGuiGraphics, float pPartialTick, int pMouseX, int pMouseY) {
      this.m_280273_(pGuiGraphics);
      int left = this.f_97735_;
      int top = this.f_97736_;
      pGuiGraphics.m_280218_(TEXTURE, left, top, 0, 0, this.f_97726_, this.f_97727_);
      // The knob travels at most 41 pixels: scrollOffs 0.5 gives (int) 20.5 = 20 pixels below its
      // top position at top + 15.
      int scrollOffset = (int)(41.0F * this.scrollOffs);
      // The fifth argument is 176 while scrolling is possible and 188 otherwise, which picks a
      // different knob image.
      pGuiGraphics.m_280218_(TEXTURE, left + 119, top + 15 + scrollOffset, 176 + (this.isScrollBarActive() ? 0 : 12), 0, 12, 15);
      this.renderJeiMarker(pGuiGraphics, pMouseX, pMouseY, left, top);
      int recipeLeft = this.f_97735_ + 52;
      int recipeTop = this.f_97736_ + 14;
      // Twelve cells are candidates: with startIndex 4, indices 4 to 15, cut short by the recipe
      // count.
      int maxIndex = this.startIndex + 12;
      // Backgrounds are drawn before icons so items appear on top of their buttons.
      this.renderButtons(pGuiGraphics, pMouseX, pMouseY, recipeLeft, recipeTop, maxIndex);
      this.renderRecipes(pGuiGraphics, recipeLeft, recipeTop, maxIndex);
   }

   protected void m_280072_(GuiGraphics pGuiGraphics, int pMouseX, int pMouseY) {
      super.m_280072_(pGuiGraphics, pMouseX, pMouseY);
   }

   private void renderRecipeTooltip(GuiGraphics pGuiGraphics, int pMouseX, int pMouseY) {
      if (this.displayRecipes) {
         int recipeLeft = this.f_97735_ + 52;
         int recipeTop = this.f_97736_ + 14;
         int maxIndex = this.startIndex + 12;
         List<BlockCutterRecipe> list = this.f_97732_.getRecipes();

         // Cell for index 5 with startIndex 0: column 5 % 4 = 1 and row 5 / 4 = 1, so x =
         // recipeLeft + 16 and y = recipeTop + 18 + 2. The loop stops at the first hovered cell.
         for(int index = this.startIndex; index < maxIndex && index < this.f_97732_.getNumRecipes(); ++index) {
            int buttonIndex = index - this.startIndex;
            int recipeX = recipeLeft + buttonIndex % 4 * 16;
            int recipeY = recipeTop + buttonIndex / 4 * 18 + 2;
            if (pMouseX >= recipeX && pMouseX < recipeX + 16 && pMouseY >= recipeY && pMouseY < recipeY + 18) {
               pGuiGraphics.m_280153_(this.f_96547_, list.get(index).m_8043_(this.f_96541_.f_91073_.m_9598_()), pMouseX, pMouseY);
               break;
            }
         }
      }

   }

   private void renderButtons(GuiGraphics pGuiGraphics, int pMouseX, int pMouseY, int pX, int pY, int pLastVisibleIndex) {
      for(int index = this.startIndex; index < pLastVisibleIndex && index < this.f_97732_.getNumRecipes(); ++index) {
         int buttonIndex = index - this.startIndex;
         int recipeX = pX + buttonIndex % 4 * 16;
         int recipeRow = buttonIndex / 4;
         int recipeY = pY + recipeRow * 18 + 2;
         // v starts at f_97727_ and gains 18 for the selected recipe or 36 for a hovered one, so
         // selection wins over hover.
         int textureV = this.f_97727_;
         if (index == this.f_97732_.getSelectedRecipeIndex()) {
            textureV += 18;
         } else if (pMouseX >= recipeX && pMouseY >= recipeY && pMouseX < recipeX + 16 && pMouseY < recipeY + 18) {
            textureV += 36;
         }

         // Drawn one pixel above recipeY so the 18-pixel button frames the 16-pixel icon drawn at
         // recipeY.
         pGuiGraphics.m_280218_(TEXTURE, recipeX, recipeY - 1, 0, textureV, 16, 18);
      }

   }

   private void renderRecipes(GuiGraphics pGuiGraphics, int pX, int pY, int pLastVisibleIndex) {
      List<BlockCutterRecipe> list = this.f_97732_.getRecipes();

      for(int index = this.startIndex; index < pLastVisibleIndex && index < this.f_97732_.getNumRecipes(); ++index) {
         int buttonIndex = index - this.startIndex;
         int recipeX = pX + buttonIndex % 4 * 16;
         int recipeRow = buttonIndex / 4;
         int recipeY = pY + recipeRow * 18 + 2;
         ItemStack itemstack = list.get(index).m_8043_(this.f_96541_.f_91073_.m_9598_());
         pGuiGraphics.m_280480_(itemstack, recipeX, recipeY);
      }

   }

   public boolean m_6375_(double pMouseX, double pMouseY, int pButton) {
      // Cleared on every press so a later drag scrolls only if this press started on the bar.
      this.scrolling = false;
      if (this.displayRecipes) {
         int recipeLeft = this.f_97735_ + 52;
         int recipeTop = this.f_97736_ + 14;
         int maxIndex = this.startIndex + 12;

         for(int index = this.startIndex; index < maxIndex && index < this.f_97732_.getNumRecipes(); ++index) {
            int buttonIndex = index - this.startIndex;
            double relativeX = pMouseX - (recipeLeft + buttonIndex % 4 * 16);
            double relativeY = pMouseY - (recipeTop + buttonIndex / 4 * 18 + 2);
            // A hit also needs the menu's m_6366_ to accept the index; only then is the index
            // passed to m_105208_ with the menu's f_38840_ and the click consumed.
            if (relativeX >= 0.0D && relativeY >= 0.0D && relativeX < 16.0D && relativeY < 18.0D && this.f_97732_.m_6366_(this.f_96541_.f_91074_, index)) {
               this.f_96541_.f_91072_.m_105208_(this.f_97732_.f_38840_, index);
               return true;
            }
         }

         int scrollBarX = this.f_97735_ + 119;
         int scrollBarY = this.f_97736_ + 9;
         // The bar's hit area is 12 wide and 54 tall from top + 9; a press here still falls
         // through to the superclass.
         if (pMouseX >= scrollBarX && pMouseX < scrollBarX + 12 && pMouseY >= scrollBarY && pMouseY < scrollBarY + 54) {
            this.scrolling = true;
         }
      }

      return super.m_6375_(pMouseX, pMouseY, pButton);
   }

   public boolean m_7979_(double pMouseX, double pMouseY, int pButton, double pDragX, double pDragY) {
      if (this.scrolling && this.isScrollBarActive()) {
         int scrollTop = this.f_97736_ + 14;
         int scrollBottom = scrollTop + 54;
         // Keeps the 15-pixel knob centred on the pointer over a 54 - 15 = 39 pixel track: mouseY
         // at top + 21.5 gives 0 and top + 60.5 gives 1 before clamping.
         this.scrollOffs = ((float)pMouseY - scrollTop - 7.5F) / (scrollBottom - scrollTop - 15.0F);
         this.scrollOffs = Mth.m_14036_(this.scrollOffs, 0.0F, 1.0F);
         // Rounds to the nearest whole row, then converts rows to an index: 2 offscreen rows and
         // scrollOffs 0.7 give (int)(1.4 + 0.5) = 1, so startIndex 4.
         this.startIndex = (int)(this.scrollOffs * this.getOffscreenRows() + 0.5F) * 4;
         return true;
      } else {
         return super.m_7979_(pMouseX, pMouseY, pButton, pDragX, pDragY);
      }
   }

   public boolean m_6050_(double pMouseX, double pMouseY, double pDelta) {
      if (this.isScrollBarActive()) {
         int offscreenRows = this.getOffscreenRows();
         // One wheel step moves by one row's share of the track; the divisor is at least 1 here
         // because an active bar needs 13 or more recipes, giving (13 + 3) / 4 - 3 = 1.
         this.scrollOffs = this.scrollOffs - (float)pDelta / offscreenRows;
         this.scrollOffs = Mth.m_14036_(this.scrollOffs, 0.0F, 1.0F);
         this.startIndex = (int)(this.scrollOffs * offscreenRows + 0.5F) * 4;
      }

      // Reports the wheel event as handled even when nothing scrolled.
      return true;
   }

   private void renderJeiMarker(GuiGraphics pGuiGraphics, int pMouseX, int pMouseY, int pLeftPos, int pTopPos) {
      // The marker is a 12-pixel square at (22, 54) from the panel origin; the constants are
      // public so other code can find the same spot.
      int markerLeft = pLeftPos + JEI_MARKER_X;
      int markerTop = pTopPos + JEI_MARKER_Y;
      boolean hovered = pMouseX >= markerLeft && pMouseX < markerLeft + JEI_MARKER_SIZE && pMouseY >= markerTop && pMouseY < markerTop + JEI_MARKER_SIZE;
      int borderColor = hovered ? -11908534 : -13948117;
      // A full square in the border colour, then one inset by 1 pixel, leaves a 1-pixel border;
      // hovering changes both colours.
      pGuiGraphics.m_280509_(markerLeft, markerTop, markerLeft + JEI_MARKER_SIZE, markerTop + JEI_MARKER_SIZE, borderColor);
      pGuiGraphics.m_280509_(markerLeft + 1, markerTop + 1, markerLeft + JEI_MARKER_SIZE - 1, markerTop + JEI_MARKER_SIZE - 1, hovered ? -8730664 : -10855846);
      pGuiGraphics.m_280056_(this.f_96547_, "?", markerLeft + 4, markerTop + 2, -1, false);
   }

   private boolean isScrollBarActive() {
      // More than 12 recipes means more than one 4x3 page.
      return this.displayRecipes && this.f_97732_.getNumRecipes() > 12;
   }

   protected int getOffscreenRows() {
      // Rows beyond the 3 visible ones, a partial row counting as whole: 14 recipes give (14 + 3)
      // / 4 - 3 = 1. For 12 or fewer the result is zero or negative, so the scrolling code checks
      // isScrollBarActive before using it.
      return (this.f_97732_.getNumRecipes() + 4 - 1) / 4 - 3;
   }

   private void containerChanged() {
      this.displayRecipes = this.f_97732_.hasInputItem();
      // Without input, scrolling returns to the first page so the next input starts at the top.
      if (!this.displayRecipes) {
         this.scrollOffs = 0.0F;
         this.startIndex = 0;
      }

   }
}
