/*
 * Bootstraps the mod and keeps each client's crack and moss overlay data in step with the server's
 * saved data. The constructor registers the content registries on the mod event bus, sets up the
 * network channel, adds client-only setup listeners on the physical client, and subscribes this
 * instance to the Forge game bus for the player and block handlers below. When a player logs in,
 * changes dimension or respawns, the complete overlay snapshots of their current level are sent to
 * that player alone. When a block is broken, any overlay entry at that position is removed, and
 * every player in the level is sent an update for it.
 */
package hu.dordadex;

import com.mojang.logging.LogUtils;

import hu.dordadex.client.DordaDexClient;
import hu.dordadex.data.CrackOverlaySavedData;
import hu.dordadex.data.MossOverlaySavedData;
import hu.dordadex.network.ModNetwork;
import hu.dordadex.network.SyncCrackOverlayPacket;
import hu.dordadex.network.SyncMossOverlayPacket;
import hu.dordadex.network.UpdateCrackOverlayPacket;
import hu.dordadex.network.UpdateMossOverlayPacket;
import hu.dordadex.registry.ModBlockEntities;
import hu.dordadex.registry.ModBlocks;
import hu.dordadex.registry.ModCreativeTabs;
import hu.dordadex.registry.ModMenuTypes;
import hu.dordadex.registry.ModRecipes;
import hu.dordadex.registry.ModSounds;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.network.PacketDistributor;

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
        // The double-lambda DistExecutor form only touches DordaDexClient on a physical client, so
        // a dedicated server never loads that client class.
        DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () -> () -> modBus.addListener(DordaDexClient::onClientSetup));
        DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () -> () -> modBus.addListener(DordaDexClient::onRegisterRenderers));

        // The instance is registered rather than the class because the @SubscribeEvent handlers
        // below are instance methods.
        MinecraftForge.EVENT_BUS.register(this);
        LOGGER.info("Decor Blocks loaded.");
    }

    @SubscribeEvent
    public void onPlayerLoggedIn(PlayerEvent.PlayerLoggedInEvent event) {
        // Each of these three events re-sends the full overlays, because the player may now be in
        // a level whose saved data differs from what their client last received.
        syncOverlays(event.getEntity());
    }

    @SubscribeEvent
    public void onPlayerChangedDimension(PlayerEvent.PlayerChangedDimensionEvent event) {
        syncOverlays(event.getEntity());
    }

    @SubscribeEvent
    public void onPlayerRespawn(PlayerEvent.PlayerRespawnEvent event) {
        syncOverlays(event.getEntity());
    }

    @SubscribeEvent
    public void onBlockBreak(BlockEvent.BreakEvent event) {
        // Only server levels hold the saved data, so the event is ignored on a client level.
        if (event.getLevel() instanceof ServerLevel level) {
            BlockPos pos = event.getPos();
            // remove returns true only when an entry existed, so packets go out only for positions
            // that had an overlay. Each player in the level gets its own update with variant 0 for
            // that position. Crack and moss are checked separately, so one break can send both
            // updates.
            if (CrackOverlaySavedData.get(level).remove(pos)) {
                for (ServerPlayer player : level.m_6907_()) ModNetwork.CHANNEL.send(PacketDistributor.PLAYER.with(() -> player), new UpdateCrackOverlayPacket(pos, 0));
            }
            if (MossOverlaySavedData.get(level).remove(pos)) {
                for (ServerPlayer player : level.m_6907_()) ModNetwork.CHANNEL.send(PacketDistributor.PLAYER.with(() -> player), new UpdateMossOverlayPacket(pos, 0));
            }
        }
    }

    private static void syncOverlays(Player player) {
        // The snapshot is taken from the player's current level, so after a dimension change the
        // player receives that dimension's overlays.
        if (player instanceof ServerPlayer serverPlayer && serverPlayer.m_9236_() instanceof ServerLevel level) {
            CrackOverlaySavedData.CrackOverlaySnapshot crack = CrackOverlaySavedData.get(level).snapshot();
            MossOverlaySavedData.MossOverlaySnapshot moss = MossOverlaySavedData.get(level).snapshot();
            // Two full-sync packets are sent, crack first and then moss, each built from its
            // snapshot's positions and variants.
            ModNetwork.CHANNEL.send(PacketDistributor.PLAYER.with(() -> serverPlayer), new SyncCrackOverlayPacket(crack.positions(), crack.variants()));
            ModNetwork.CHANNEL.send(PacketDistributor.PLAYER.with(() -> serverPlayer), new SyncMossOverlayPacket(moss.positions(), moss.variants()));
        }
    }
}
