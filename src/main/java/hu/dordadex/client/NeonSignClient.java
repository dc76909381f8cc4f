/*
 * Opens the neon sign editing screen for the block at a given position, doing nothing unless
 * f_91073_ is set and the block entity found there is a NeonSignBlockEntity.
 */
package hu.dordadex.client;

import hu.dordadex.blockentity.NeonSignBlockEntity;
import hu.dordadex.client.screen.NeonSignScreen;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;

public final class NeonSignClient {

    private NeonSignClient() {
    }

    public static void openEditor(BlockPos pos) {
        Minecraft minecraft = Minecraft.m_91087_();
        if (minecraft.f_91073_ == null) {
            return;
        }
        BlockEntity blockEntity = minecraft.f_91073_.m_7702_(pos);
        if (blockEntity instanceof NeonSignBlockEntity neonSignBlockEntity) {
            minecraft.m_91152_(new NeonSignScreen(pos, neonSignBlockEntity));
        }
    }
}
