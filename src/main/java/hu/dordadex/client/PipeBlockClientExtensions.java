/*
 * Replaces the breaking-particle effect for a pipe-shaped block with particles spread across the
 * pieces of its actual shape instead of its full cube. addDestroyEffects always returns true,
 * which under the Forge extension contract suppresses the default particles.
 */
package hu.dordadex.client;

import java.util.List;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.ParticleEngine;
import net.minecraft.client.particle.TerrainParticle;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.client.extensions.common.IClientBlockExtensions;

public final class PipeBlockClientExtensions implements IClientBlockExtensions {
    @Override
    public boolean addDestroyEffects(BlockState state, Level level, BlockPos pos, ParticleEngine manager) {
        // Returns true even outside a client level, so no particles of any kind appear there.
        if (!(level instanceof ClientLevel clientLevel)) {
            return true;
        }

        List<AABB> boxes = state.m_60808_(level, pos).m_83299_();
        if (boxes.isEmpty()) {
            return true;
        }

        // Six particles are spawned. Each picks a random box from the shape and a random point
        // inside it, so thin pipe segments get debris only where material exists. Horizontal
        // speeds fall in [-0.06, 0.06) and vertical speed in [0, 0.10), so pieces drift sideways
        // and never start moving downward.
        for (int i = 0; i < 6; i++) {
            AABB box = boxes.get(level.f_46441_.m_188503_(boxes.size()));
            double x = box.f_82288_ + level.f_46441_.m_188500_() * box.m_82362_();
            double y = box.f_82289_ + level.f_46441_.m_188500_() * box.m_82376_();
            double z = box.f_82290_ + level.f_46441_.m_188500_() * box.m_82385_();
            manager.m_107344_(new TerrainParticle(
                    clientLevel,
                    pos.m_123341_() + x,
                    pos.m_123342_() + y,
                    pos.m_123343_() + z,
                    (level.f_46441_.m_188500_() - 0.5D) * 0.12D,
                    level.f_46441_.m_188500_() * 0.10D,
                    (level.f_46441_.m_188500_() - 0.5D) * 0.12D,
                    state,
                    pos
            ));
        }
        return true;
    }
}
