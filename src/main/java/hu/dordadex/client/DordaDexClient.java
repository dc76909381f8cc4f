/*
 * Client setup hooks for Forge. onClientSetup queues one task that creates the neon sign glyph
 * override file, binds two menu types to their screens and assigns render types to eight blocks.
 * onRegisterRenderers attaches custom renderers to the geo model and neon sign block entity types.
 */
package hu.dordadex.client;

import hu.dordadex.client.render.GeoModelBlockEntityRenderer;
import hu.dordadex.client.render.NeonSignBlockEntityRenderer;
import hu.dordadex.client.screen.BlockCutterScreen;
import hu.dordadex.client.screen.CrateScreen;
import hu.dordadex.registry.ModBlockEntities;
import hu.dordadex.registry.ModBlocks;
import hu.dordadex.registry.ModMenuTypes;

import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.renderer.ItemBlockRenderTypes;
import net.minecraft.client.renderer.RenderType;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

public final class DordaDexClient {
    private DordaDexClient() {
    }

    public static void onClientSetup(FMLClientSetupEvent event) {
        // Setup runs in parallel with other mods, so this work goes through enqueueWork to run
        // later on the main thread.
        event.enqueueWork(() -> {
            // Runs first in the queued task, before any screen or render type is registered.
            NeonSignGlyphs.ensureOverrideFileExists();
            // Each factory receives the opened menu, the player inventory and the title, and
            // builds the matching screen from them.
            MenuScreens.m_96206_(ModMenuTypes.BLOCK_CUTTER.get(), (menu, inventory, title) -> new BlockCutterScreen(menu, inventory, title));
            MenuScreens.m_96206_(ModMenuTypes.CRATE.get(), (menu, inventory, title) -> new CrateScreen(menu, inventory, title));
            // The cutter, the fence and bar blocks and the glow line share the m_110463_ render
            // type. The three glass walls below use m_110466_ instead.
            ItemBlockRenderTypes.setRenderLayer(ModBlocks.BLOCK_CUTTER.get(), RenderType.m_110463_());
            ItemBlockRenderTypes.setRenderLayer(ModBlocks.IRON_FENCE.get(), RenderType.m_110463_());
            ItemBlockRenderTypes.setRenderLayer(ModBlocks.RUSTED_BARS.get(), RenderType.m_110463_());
            ItemBlockRenderTypes.setRenderLayer(ModBlocks.RUSTED_FENCE.get(), RenderType.m_110463_());
            ItemBlockRenderTypes.setRenderLayer(ModBlocks.GLASSWALL1.get(), RenderType.m_110466_());
            ItemBlockRenderTypes.setRenderLayer(ModBlocks.GLASSWALL2.get(), RenderType.m_110466_());
            ItemBlockRenderTypes.setRenderLayer(ModBlocks.GLASSWALL3.get(), RenderType.m_110466_());
            ItemBlockRenderTypes.setRenderLayer(ModBlocks.GLOW_LINE.get(), RenderType.m_110463_());
        });
    }

    public static void onRegisterRenderers(EntityRenderersEvent.RegisterRenderers event) {
        // Constructor references act as the renderer factories Forge calls for each block entity
        // type.
        event.registerBlockEntityRenderer(ModBlockEntities.GEO_MODEL.get(), GeoModelBlockEntityRenderer::new);
        event.registerBlockEntityRenderer(ModBlockEntities.NEON_SIGN.get(), NeonSignBlockEntityRenderer::new);
    }
}
