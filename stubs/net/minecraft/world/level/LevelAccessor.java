// Stand-in for Minecraft 1.20.1 — not the game's code; written from the mod's calls.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.level.material.Fluid;

public interface LevelAccessor extends LevelReader {
    /** setBlock */
    boolean m_7731_(BlockPos pos, BlockState state, int flags);

    /** scheduleTick (block) */
    void m_186460_(BlockPos pos, Block block, int delay);

    /** scheduleTick (fluid) */
    void m_186469_(BlockPos pos, Fluid fluid, int delay);

    /** playSound */
    void m_5594_(Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch);

    /** gameEvent */
    void m_142346_(Entity entity, GameEvent event, BlockPos pos);

    /** getRandom */
    RandomSource m_213780_();
}
