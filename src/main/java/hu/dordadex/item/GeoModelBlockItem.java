/*
 * Hands Forge a client item extension whose custom renderer is a GeoModelItemRenderer, so the
 * block item is drawn by that renderer rather than by a standard item model. The extension holds
 * the renderer in a single field.
 */
package hu.dordadex.item;

import hu.dordadex.client.render.GeoModelItemRenderer;

import java.util.function.Consumer;

import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;

/**
 * Block item drawn by GeoModelItemRenderer.
 */
public class GeoModelBlockItem extends BlockItem {

    public GeoModelBlockItem(Block block, Item.Properties properties) {
        super(block, properties);
    }

    @Override
    public void initializeClient(Consumer<IClientItemExtensions> consumer) {
        consumer.accept(new IClientItemExtensions() {
            // Created on first use: the renderer needs the running client instance.
            private GeoModelItemRenderer renderer;

            @Override
            public BlockEntityWithoutLevelRenderer getCustomRenderer() {
                // The first call creates the renderer and every later call returns that same
                // instance, so each extension holds at most one renderer.
                if (renderer == null) {
                    renderer = new GeoModelItemRenderer();
                }
                return renderer;
            }
        });
    }
}
