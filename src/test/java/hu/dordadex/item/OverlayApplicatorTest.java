/*
 * Tests for the crack and moss applicator items. Each test works on the host's shared server level
 * and player and checks several things together: the style stored in the stack's NBT, per-position
 * overlay saved data, the client overlay caches, packets sent to clients, sounds and item damage.
 * Rendering is checked by posting a render-stage event and reading the vertices recorded under an
 * overlay texture's render type. The client cache follows the saved data through logout, login,
 * respawn and block-break events. Tests pick separate x coordinates so their positions do not
 * collide, and reset() puts the hand and sneaking back after each test.
 */
package hu.dordadex.item;

import static org.junit.jupiter.api.Assertions.*;

import com.mojang.blaze3d.vertex.BufferBuilder;
import com.mojang.blaze3d.vertex.PoseStack;
import hu.dordadex.HostTest;
import hu.dordadex.client.CrackOverlayClientCache;
import hu.dordadex.client.MossOverlayClientCache;
import hu.dordadex.data.CrackOverlaySavedData;
import hu.dordadex.data.MossOverlaySavedData;
import hu.dordadex.network.ModNetwork;
import hu.dordadex.network.UpdateCrackOverlayPacket;
import hu.dordadex.registry.ModBlocks;
import java.util.*;
import net.minecraft.client.Camera;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.client.event.ClientPlayerNetworkEvent;
import net.minecraftforge.client.event.RenderLevelStageEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.network.simple.SimpleChannel;
import org.junit.jupiter.api.*;
import standin.Launcher;
import standin.PlayerActions;

class OverlayApplicatorTest extends HostTest {
    static ServerLevel level;
    static ServerPlayer player;

    /**
     * Cached once, because every test uses the same host level and player.
     */
    @BeforeAll
    static void start() throws Exception {
        level = Launcher.serverLevel;
        player = Launcher.serverPlayer;
    }

    /**
     * Runs after each test so a held applicator or sneaking state cannot change the next test's
     * outcome.
     */
    @AfterEach
    void reset() {
        player.m_21008_(InteractionHand.MAIN_HAND, ItemStack.f_41583_);
        player.setShiftKeyDown(false);
    }

    /**
     * Each call uses y 64, z 0 and only x varies, so tests choose distinct x values to keep their
     * overlays apart.
     */
    static BlockPos stone(int x) {
        BlockPos pos = new BlockPos(x, 64, 0);
        level.m_7731_(pos, Blocks.f_50069_.m_49966_(), 3);
        return pos;
    }

    /**
     * Writes the starting style under the item's own tag key ("CrackVariant" or "MossVariant") and
     * puts the stack in the main hand. The same stack is returned, so later damage and tag changes
     * can be read from it.
     */
    static ItemStack hold(Item item, String tag, int variant) {
        ItemStack stack = new ItemStack(item);
        stack.m_41784_().m_128405_(tag, variant);
        player.m_21008_(InteractionHand.MAIN_HAND, stack);
        return stack;
    }

    /**
     * Reads the newest chat message the player received. It throws if there is none.
     */
    static String lastMessage() {
        return player.messages.get(player.messages.size() - 1).getString();
    }

    /**
     * Joins the parallel snapshot arrays into a map from packed position to variant. The arrays
     * must have the same length.
     */
    static Map<Long, Integer> map(long[] positions, int[] variants) {
        Map<Long, Integer> out = new HashMap<>();
        for (int i = 0; i < positions.length; i++) out.put(positions[i], variants[i]);
        return out;
    }

    /**
     * A position with no overlay reads as 0, the same value the toggle-off case returns.
     */
    static int crackAt(BlockPos pos) {
        var s = CrackOverlaySavedData.get(level).snapshot();
        return map(s.positions(), s.variants()).getOrDefault(pos.m_121878_(), 0);
    }

    static int mossAt(BlockPos pos) {
        var s = MossOverlaySavedData.get(level).snapshot();
        return map(s.positions(), s.variants()).getOrDefault(pos.m_121878_(), 0);
    }

    /** Renders one frame with the camera at pos and returns the overlay vertices drawn on that block. */
    static List<BufferBuilder.Vertex> renderAt(BlockPos pos, String texture) {
        // The shared buffer source's record is cleared first, so only this frame's vertices are
        // counted.
        var buffers = Launcher.minecraft.m_91269_().m_110104_();
        buffers.drawn.clear();
        // The camera sits at the block's corner, so the block spans 0..1 in view coordinates and
        // its centre is at 0.5.
        MinecraftForge.EVENT_BUS.post(new RenderLevelStageEvent(RenderLevelStageEvent.Stage.AFTER_CUTOUT_BLOCKS, new PoseStack(),
                new Camera(new Vec3(pos.m_123341_(), pos.m_123342_(), pos.m_123343_()))));
        // Keeps vertices within 0.6 of the centre on every axis. Faces of this block (0.5 from the
        // centre) pass, and far-off blocks are dropped.
        return buffers.drawn.getOrDefault(RenderType.m_110473_(new ResourceLocation("dordadex", "textures/block/" + texture + ".png")), List.of())
                .stream().filter(v -> Math.max(Math.abs(v.x() - 0.5), Math.max(Math.abs(v.y() - 0.5), Math.abs(v.z() - 0.5))) < 0.6).toList();
    }

    @Test
    void crackApplicatorCyclesStyleTogglesOverlayForEveryPlayerAndWears() {
        // Sneaking uses change only the style. One on a block and one in the air take the style
        // from 1 to 3 and place no overlay.
        BlockPos pos = stone(3500);
        ItemStack stack = hold(ModBlocks.CRACK_APPLICATOR.get(), "CrackVariant", 1);
        player.setShiftKeyDown(true);
        PlayerActions.useOn(player, pos, Direction.UP);
        PlayerActions.use(player);
        assertEquals("Crack style: Crack 3 (3/14)", lastMessage());
        assertEquals(3, stack.m_41783_().m_128451_("CrackVariant"));
        assertEquals(0, crackAt(pos));

        player.setShiftKeyDown(false);
        // A second player in the level shows that the update packet goes to every player, not only
        // the user.
        ServerPlayer other = new ServerPlayer(level);
        level.addPlayer(other);
        List<SimpleChannel.Sent> sent = ModNetwork.CHANNEL.sentToClients;
        sent.clear();
        level.sounds.clear();
        try {
            // The extra player is removed in finally, so a failed assertion does not leave it in
            // the shared level.
            assertTrue(PlayerActions.useOn(player, pos, Direction.UP).m_19077_());
        } finally {
            level.m_6907_().remove(other);
        }
        // Both players must receive an equal packet with the position and variant 3, in player
        // order.
        var packet = new UpdateCrackOverlayPacket(pos, 3);
        assertEquals(List.of(new SimpleChannel.Sent(player, packet), new SimpleChannel.Sent(other, packet)), sent);
        assertEquals(List.of(3, 3), List.of(crackAt(pos), CrackOverlayClientCache.positions().get(pos.m_121878_())));
        // Applying an overlay plays a sound at volume 0.8 and pitch 0.85, records a game event at
        // the block and costs 1 durability.
        assertEquals(List.of(SoundType.f_56742_.m_56775_(), 0.8F, 0.85F), List.of(level.sounds.get(0).sound(), level.sounds.get(0).volume(), level.sounds.get(0).pitch()));
        assertEquals(pos, level.gameEvents.get(level.gameEvents.size() - 1).pos());
        assertEquals(1, stack.m_41773_());

        // Using the same style on the same block toggles it off in both saved and client data.
        // This plays pitch 1.1 and costs another point, for 2.
        PlayerActions.useOn(player, pos, Direction.UP);
        assertEquals(List.of(0, 0, 1.1F, 2), List.of(crackAt(pos), CrackOverlayClientCache.positions().get(pos.m_121878_()), level.sounds.get(1).pitch(), stack.m_41773_()));

        BlockPos barrel = new BlockPos(3502, 65, 0);
        stone(3502);
        level.m_7731_(barrel, ModBlocks.METAL_BARREL.get().m_49966_(), 3);
        // The barrel is not a full cube, so the use fails with a chat message. No overlay is
        // stored and durability stays at 2.
        assertEquals(InteractionResult.FAIL, PlayerActions.useOn(player, barrel, Direction.UP));
        assertEquals("Overlays require a full cube block.", lastMessage());
        assertEquals(List.of(0, 2), List.of(crackAt(barrel), stack.m_41773_()));

        Item item = stack.m_41720_();
        // m_8120_ is true for a single applicator and false for a stack of two.
        assertTrue(item.m_8120_(stack));
        assertFalse(item.m_8120_(new ItemStack(item, 2)));
        assertTrue(item.canApplyAtEnchantingTable(stack, Enchantments.f_44986_) && item.canApplyAtEnchantingTable(stack, Enchantments.f_44962_));
    }

    @Test
    void crackOverlayIsDrawnClearedOnLogoutResentOnLoginAndRespawnAndDroppedWithTheBlock() {
        BlockPos pos = stone(3510);
        // The block above covers the top face, so only five faces should render.
        level.m_7731_(pos.m_7494_(), Blocks.f_50069_.m_49966_(), 3);
        hold(ModBlocks.CRACK_APPLICATOR.get(), "CrackVariant", 4);
        PlayerActions.useOn(player, pos, Direction.UP);
        List<BufferBuilder.Vertex> quads = renderAt(pos, "crack_overlay_4");
        // 20 vertices are 5 faces of 4 vertices each.
        assertEquals(20, quads.size(), "five faces; the top is covered by the stone above");
        assertTrue(quads.stream().allMatch(v -> v.alpha() == 190));

        // Logging out clears the client cache, and with it the rendered overlay. Login and respawn
        // each resend the server's data.
        MinecraftForge.EVENT_BUS.post(new ClientPlayerNetworkEvent.LoggingOut());
        assertTrue(CrackOverlayClientCache.positions().isEmpty());
        assertEquals(List.of(), renderAt(pos, "crack_overlay_4"));
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
        assertEquals(4, CrackOverlayClientCache.positions().get(pos.m_121878_()));
        MinecraftForge.EVENT_BUS.post(new ClientPlayerNetworkEvent.LoggingOut());
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerRespawnEvent(player));
        assertEquals(4, CrackOverlayClientCache.positions().get(pos.m_121878_()));

        // Breaking the block drops its overlay from both the saved data and the client cache.
        PlayerActions.breakBlock(player, pos);
        assertEquals(List.of(0, 0), List.of(crackAt(pos), CrackOverlayClientCache.positions().get(pos.m_121878_())));
    }

    @Test
    void mossApplicatorHasTwelveNamedStylesAndItsOwnDataSoundRenderAndEvents() {
        BlockPos pos = stone(3600);
        // Style 8 plus one sneaking use gives 9, which shows the display name and position out of
        // 12.
        ItemStack stack = hold(ModBlocks.MOSS_APPLICATOR.get(), "MossVariant", 8);
        player.setShiftKeyDown(true);
        PlayerActions.useOn(player, pos, Direction.UP);
        assertEquals("Moss style: Moss Top Drip (9/12)", lastMessage());
        player.setShiftKeyDown(false);
        level.sounds.clear();
        PlayerActions.useOn(player, pos, Direction.UP);
        assertEquals(List.of(9, 9, 1), List.of(mossAt(pos), MossOverlayClientCache.positions().get(pos.m_121878_()), stack.m_41773_()));
        // Moss uses its own sound, at volume 0.7 and pitch 0.7, unlike crack's 0.8/0.85.
        assertEquals(List.of(SoundType.f_154669_.m_56775_(), 0.7F, 0.7F),
                List.of(level.sounds.get(0).sound(), level.sounds.get(0).volume(), level.sounds.get(0).pitch()));
        List<BufferBuilder.Vertex> quads = renderAt(pos, "moss_overlay_9");
        // All 24 drawn vertices have an upward normal (ny 1) and alpha 220, where crack uses 190.
        assertEquals(24, quads.size());
        assertTrue(quads.stream().allMatch(v -> v.alpha() == 220 && v.ny() == 1.0F));

        MinecraftForge.EVENT_BUS.post(new ClientPlayerNetworkEvent.LoggingOut());
        assertTrue(MossOverlayClientCache.positions().isEmpty());
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
        assertEquals(9, MossOverlayClientCache.positions().get(pos.m_121878_()));
        PlayerActions.breakBlock(player, pos);
        assertEquals(List.of(0, 0), List.of(mossAt(pos), MossOverlayClientCache.positions().get(pos.m_121878_())));
    }

    @Test
    void styleCyclingWrapsAndOutOfRangeStylesResetToOne() {
        player.setShiftKeyDown(true);
        // Each row holds the item, its tag key, its highest style and the name of style 1.
        for (Object[] c : new Object[][] {{ModBlocks.CRACK_APPLICATOR.get(), "CrackVariant", 14, "Crack 1"}, {ModBlocks.MOSS_APPLICATOR.get(), "MossVariant", 12, "Moss 1"}}) {
            Item item = (Item) c[0];
            String tag = (String) c[1];
            int max = (Integer) c[2];
            ItemStack stack = hold(item, tag, max);
            // From the highest style, a sneaking use in the air wraps to 1.
            PlayerActions.use(player);
            assertEquals(1, stack.m_41783_().m_128451_(tag));
            hold(item, tag, -3);
            // An out-of-range style such as -3 is first treated as 1 and then advanced, giving 2.
            PlayerActions.use(player);
            assertEquals(2, player.m_21205_().m_41783_().m_128451_(tag));

            stack = new ItemStack(item);
            stack.m_41784_().m_128405_(tag, max + 1);
            List<Component> tooltip = new ArrayList<>();
            item.m_7373_(stack, level, tooltip, TooltipFlag.f_256752_);
            assertEquals("Style: " + c[3] + " (1/" + max + ")", tooltip.get(4).getString());
            assertEquals(1, stack.m_41783_().m_128451_(tag));

            player.setShiftKeyDown(false);
            hold(item, tag, 5);
            // Without sneaking, use in the air neither applies nor cycles, so the style stays at
            // 5.
            PlayerActions.use(player);
            assertEquals(5, player.m_21205_().m_41783_().m_128451_(tag), "a plain use in the air changes nothing");
            player.setShiftKeyDown(true);
        }
    }

    @Test
    void overlaySavedDataTogglesReplacesRemovesAndLoadsValidEntries() {
        long a = new BlockPos(3700, 64, 0).m_121878_(), b = new BlockPos(3701, 64, 0).m_121878_(), c = new BlockPos(3702, 64, 0).m_121878_();
        CrackOverlaySavedData crack = new CrackOverlaySavedData();
        // apply returns the stored variant: 5 sets it, 7 replaces it, 7 again toggles it off (0),
        // 2 sets it anew and 14 is accepted for crack.
        assertEquals(List.of(5, 7, 0, 2, 14), List.of(crack.apply(BlockPos.m_122022_(a), 5), crack.apply(BlockPos.m_122022_(a), 7),
                crack.apply(BlockPos.m_122022_(a), 7), crack.apply(BlockPos.m_122022_(a), 2), crack.apply(BlockPos.m_122022_(b), 14)));
        // remove reports whether an entry existed: c never had one, and b is gone after the first
        // removal.
        assertEquals(List.of(false, true, false), List.of(crack.remove(BlockPos.m_122022_(c)), crack.remove(BlockPos.m_122022_(b)), crack.remove(BlockPos.m_122022_(b))));
        var saved = CrackOverlaySavedData.load(crack.m_7176_(new CompoundTag())).snapshot();
        assertEquals(Map.of(a, 2), map(saved.positions(), saved.variants()));

        // A hand-built tag with three positions but only two variants. b's variant 0 and c's
        // missing variant are both dropped on load.
        CompoundTag tag = new CompoundTag();
        tag.m_128388_("Positions", new long[] {a, b, c});
        tag.m_128385_("Variants", new int[] {3, 0});
        var loaded = CrackOverlaySavedData.load(tag).snapshot();
        assertEquals(Map.of(a, 3), map(loaded.positions(), loaded.variants()));

        MossOverlaySavedData moss = new MossOverlaySavedData();
        moss.apply(BlockPos.m_122022_(a), 4);
        moss.apply(BlockPos.m_122022_(b), 6);
        // The repeated 6 toggles b off, so only a is saved.
        moss.apply(BlockPos.m_122022_(b), 6);
        // Crack's tag is reused for moss with variants -1, 0 and 12. Only c's 12 falls in moss's
        // 1..12 range.
        tag.m_128385_("Variants", new int[] {-1, 0, 12});
        var mossSaved = MossOverlaySavedData.load(moss.m_7176_(new CompoundTag())).snapshot();
        var mossLoaded = MossOverlaySavedData.load(tag).snapshot();
        assertEquals(List.of(Map.of(a, 4), Map.of(c, 12)), List.of(map(mossSaved.positions(), mossSaved.variants()), map(mossLoaded.positions(), mossLoaded.variants())));
    }
}
