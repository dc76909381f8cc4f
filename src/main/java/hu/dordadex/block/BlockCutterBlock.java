/*
 * A stonecutter-based block that opens its own BlockCutterMenu. On the server, interaction opens
 * the screen through Forge's NetworkHooks, which also sends the block position to the client. The
 * menu provider builds the menu bound to this level and position.
 */
package hu.dordadex.block;

import hu.dordadex.menu.BlockCutterMenu;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.stats.Stats;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.SimpleMenuProvider;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.ContainerLevelAccess;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.StonecutterBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.network.NetworkHooks;

public class BlockCutterBlock extends StonecutterBlock {
    /**
     * The title is a translation key, so the shown text comes from the language files.
     */
    private static final Component CONTAINER_TITLE = Component.m_237115_("container.dordadex.block_cutter");

    public BlockCutterBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    /**
     * On the client this returns SUCCESS straight away and opens nothing. On the server it opens
     * the screen with the provider below, awards a statistic to the player, and returns CONSUME. A
     * non-server player on a server level gets CONSUME with no screen.
     */
    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand,
            BlockHitResult hit) {
        if (level.f_46443_) {
            return InteractionResult.SUCCESS;
        }
        if (player instanceof ServerPlayer serverPlayer) {
            NetworkHooks.openScreen(serverPlayer, m_7246_(state, level, pos), pos);
            player.m_36220_(Stats.f_12978_);
        }
        return InteractionResult.CONSUME;
    }

    /**
     * A new provider is made on every call. Its factory captures level and pos, so each menu it
     * builds is tied to this block's position.
     */
    @Override
    public MenuProvider m_7246_(BlockState state, Level level, BlockPos pos) {
        return new SimpleMenuProvider(
                (containerId, inventory, player) -> new BlockCutterMenu(containerId, inventory, ContainerLevelAccess.m_39289_(level, pos)),
                CONTAINER_TITLE);
    }
}
