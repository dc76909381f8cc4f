package hu.dordadex;

import com.mojang.logging.LogUtils;

import hu.dordadex.client.DordaDexClient;
import hu.dordadex.network.ModNetwork;
import hu.dordadex.registry.ModBlockEntities;
import hu.dordadex.registry.ModBlocks;
import hu.dordadex.registry.ModCreativeTabs;
import hu.dordadex.registry.ModMenuTypes;
import hu.dordadex.registry.ModRecipes;
import hu.dordadex.registry.ModSounds;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import org.slf4j.Logger;

@Mod(DordaDexMod.MOD_ID)
public class DordaDexMod {
    public static final String MOD_ID = "dordadex";
    public static final Logger LOGGER = LogUtils.getLogger();

    public DordaDexMod() {
        IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
        ModBlocks.register(modBus);
        ModBlockEntities.register(modBus);
        ModMenuTypes.register(modBus);
        ModCreativeTabs.register(modBus);
        ModRecipes.register(modBus);
        ModSounds.register(modBus);
        ModNetwork.register();
        DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () -> () -> modBus.addListener(DordaDexClient::onClientSetup));

        MinecraftForge.EVENT_BUS.register(this);
        LOGGER.info("Decor Blocks loaded.");
    }
}
