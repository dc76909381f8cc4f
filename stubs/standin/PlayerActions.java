// Stand-in host (not the game's code): the few player actions the game turns clicks into, so runs and tests act
// as a player does. Each acts on the given player's own level; a server level then runs its tick.
package standin;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.client.extensions.common.IClientBlockExtensions;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.level.BlockEvent;

public final class PlayerActions {
    private PlayerActions() {
    }

    /** Right-click with the main hand on a block face: the block's m_6227_ first unless sneaking, then the item's m_6225_. */
    public static InteractionResult useOn(Player player, BlockPos pos, Direction face) {
        Level level = player.m_9236_();
        Vec3 hitPoint = Vec3.m_82512_(pos).m_82520_(face.m_122429_() * 0.5, face.m_122430_() * 0.5, face.m_122431_() * 0.5);
        BlockHitResult hit = new BlockHitResult(hitPoint, face, pos, false);
        InteractionResult result = InteractionResult.PASS;
        if (!player.m_6144_()) {
            BlockState state = level.m_8055_(pos);
            result = state.m_60734_().m_6227_(state, level, pos, player, InteractionHand.MAIN_HAND, hit);
        }
        ItemStack stack = player.m_21120_(InteractionHand.MAIN_HAND);
        if (!result.m_19077_() && !stack.m_41619_()) {
            result = stack.m_41720_().m_6225_(new UseOnContext(player, InteractionHand.MAIN_HAND, hit));
        }
        tick(level);
        return result;
    }

    /** Right-click with the main hand in the air. */
    public static InteractionResultHolder<ItemStack> use(Player player) {
        InteractionResultHolder<ItemStack> result = player.m_21120_(InteractionHand.MAIN_HAND).m_41720_()
                .m_7203_(player.m_9236_(), player, InteractionHand.MAIN_HAND);
        player.m_21008_(InteractionHand.MAIN_HAND, result.m_19095_());
        tick(player.m_9236_());
        return result;
    }

    /** Breaks a block as the player does: Forge's break event, m_5707_, the client's destroy effects, removal, drops. */
    public static void breakBlock(Player player, BlockPos pos) {
        Level level = player.m_9236_();
        BlockState state = level.m_8055_(pos);
        BlockEntity blockEntity = level.m_7702_(pos);
        if (!level.f_46443_) MinecraftForge.EVENT_BUS.post(new BlockEvent.BreakEvent(level, pos, state, player));
        state.m_60734_().m_5707_(level, pos, state, player);
        if (level.f_46443_) {
            IClientBlockExtensions.of(state).addDestroyEffects(state, level, pos, Minecraft.m_91087_().particleEngine);
        }
        level.m_7471_(pos, false);
        if (!level.f_46443_ && !player.m_7500_()) Block.m_49881_(state, level, pos, blockEntity);
        tick(level);
    }

    /** Types the characters into the open screen's focused widget. */
    public static void type(String text) {
        for (char c : text.toCharArray()) screen().m_5534_(c, 0);
    }

    /** Presses a key (GLFW key code) in the open screen. */
    public static boolean key(int keyCode) {
        return screen().m_7933_(keyCode, 0, 0);
    }

    /** Left-clicks the open screen at the given point. */
    public static boolean click(double x, double y) {
        return screen().m_6375_(x, y, 0);
    }

    private static Screen screen() {
        return Minecraft.m_91087_().f_91080_;
    }

    private static void tick(Level level) {
        if (level instanceof ServerLevel serverLevel) serverLevel.tick();
    }
}
