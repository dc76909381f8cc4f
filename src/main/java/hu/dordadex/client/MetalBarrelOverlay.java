/*
 * Draws a one-line fluid readout under the crosshair while the player looks at a metal barrel
 * block entity. The handler runs after GUI overlays are rendered and reads the barrel's tank. It
 * formats either an empty line or "name: amount / capacity mB", then centers that line
 * horizontally and draws it in white with a shadow.
 */
package hu.dordadex.client;

import hu.dordadex.blockentity.MetalBarrelBlockEntity;

import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderGuiOverlayEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "dordadex", bus = Mod.EventBusSubscriber.Bus.FORGE, value = Dist.CLIENT)
public final class MetalBarrelOverlay {
    private MetalBarrelOverlay() {
    }

    @SubscribeEvent
    public static void onRenderOverlay(RenderGuiOverlayEvent.Post event) {
        // Reagálj bármilyen GUI-overlay után (pl. hotbar)
        Minecraft minecraft = Minecraft.m_91087_();

        // Nothing is drawn when f_91073_ or f_91074_ is null, when the f_92062_ option flag is
        // set, or when f_91080_ is non-null.
        if (minecraft.f_91073_ == null || minecraft.f_91074_ == null || minecraft.f_91066_.f_92062_ || minecraft.f_91080_ != null) {
            return;
        }

        // Ellenőrizd a nézett blokkot
        HitResult hitResult = minecraft.f_91077_;
        // Non-block hit results are ignored, since only a block hit gives the position to look up.
        if (!(hitResult instanceof BlockHitResult blockHit)) {
            return;
        }

        BlockEntity blockEntity = minecraft.f_91073_.m_7702_(blockHit.m_82425_());

        // Any other block entity, or none at all, ends the handler here.
        if (!(blockEntity instanceof MetalBarrelBlockEntity barrel)) {
            return; // Csak ha MetalBarrel BlockEntity
        }

        FluidStack fluid = barrel.getTank().getFluid();

        // Készítsd el a szöveget
        Component text;
        // The tank reports emptiness through isEmpty rather than null, so the empty case needs no
        // null check.
        if (fluid.isEmpty()) {
            // An empty tank still shows the capacity, giving "Empty: 0 / capacity mB".
            text = Component.m_237113_("Empty: 0 / " + MetalBarrelBlockEntity.CAPACITY + " mB");
        } else {
            String fluidName = fluid.getDisplayName().getString();
            int amount = fluid.getAmount();
            text = Component.m_237113_(fluidName + ": " + amount + " / " + MetalBarrelBlockEntity.CAPACITY + " mB");
        }

        // Pozíció számítás – vízszintesen középen, a célkereszt alatt
        int screenWidth = event.getWindow().m_85445_();
        int screenHeight = event.getWindow().m_85446_();

        int x = (screenWidth - minecraft.f_91062_.m_92852_(text)) / 2;
        // Places the text 12 pixels below the vertical midpoint, for example y = 132 on a window
        // 240 high.
        int y = screenHeight / 2 + 12;

        // Renderelés
        event.getGuiGraphics().m_280614_(minecraft.f_91062_, text, x, y, 0xFFFFFF, true);
    }
}
