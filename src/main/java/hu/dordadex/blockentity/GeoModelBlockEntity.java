/*
 * Block entity for model blocks. On load on the server it restores a long pipe's missing
 * extension, and it widens the render box for pipes and the iron wall beyond their own cell.
 */
package hu.dordadex.blockentity;

import hu.dordadex.block.IndustrialPipeBlock;
import hu.dordadex.block.LongIndustrialPipeBlock;
import hu.dordadex.registry.ModBlockEntities;
import hu.dordadex.registry.ModBlocks;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;

public class GeoModelBlockEntity extends BlockEntity {
    public GeoModelBlockEntity(final BlockPos pos, final BlockState state) {
        super(ModBlockEntities.GEO_MODEL.get(), pos, state);
    }

    public void onLoad() {
        super.onLoad();
        // Runs only with a level attached and level.f_46443_ false; for a long pipe this entity
        // exists only on the base half, so ensureExtension always starts from the base.
        if (this.f_58857_ != null
                && !this.f_58857_.f_46443_
                && this.m_58900_().m_60734_() instanceof LongIndustrialPipeBlock pipe) {
            pipe.ensureExtension(this.f_58857_, this.f_58858_, this.m_58900_());
        }
    }

    public AABB getRenderBoundingBox() {
        // Any IndustrialPipeBlock, the long variant included, takes this branch before the
        // IRON_WALL check.
        if (this.m_58900_().m_60734_() instanceof IndustrialPipeBlock) {
            return new AABB(this.f_58858_).m_82400_(1.1);
        }
        if (this.m_58900_().m_60713_(ModBlocks.IRON_WALL.get())) {
            return new AABB(this.f_58858_).m_82363_(0.0, 1.1, 0.0);
        }
        return super.getRenderBoundingBox();
    }
}
