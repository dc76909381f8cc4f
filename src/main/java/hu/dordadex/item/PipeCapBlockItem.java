/*
 * Changes where the pipe cap is placed: the target is always the block directly in front of the
 * clicked face, worked out from the hit point. The rebuilt placement context is returned to the
 * parent GeoModelBlockItem in place of the original one.
 */
package hu.dordadex.item;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.phys.Vec3;

public class PipeCapBlockItem extends GeoModelBlockItem {

    public PipeCapBlockItem(Block block, Item.Properties properties) {

        super(block, properties);

    }

    @Override
    public BlockPlaceContext m_7732_(BlockPlaceContext context) {

        Direction face = context.m_43719_();
        Vec3 hitLocation = context.m_43720_();
        // Takes the hit coordinate along the face's axis; for example, clicking the top of a block
        // at y=63 gives about 64.0.
        double planeCoordinate = face.m_122434_().m_6150_(hitLocation.f_82479_, hitLocation.f_82480_, hitLocation.f_82481_);
        double snappedCoordinate = Math.rint(planeCoordinate);

        // Snap hits close to a block boundary onto it, so the small offset below lands in the block in front of the face.
        if (Math.abs(planeCoordinate - snappedCoordinate) < 0.15D) {

            // Example: a hit at 63.92 on a vertical-axis face rounds to 64, which is within 0.15,
            // so y becomes exactly 64.0.
            hitLocation = switch (face.m_122434_()) {

                case X -> new Vec3(snappedCoordinate, hitLocation.f_82480_, hitLocation.f_82481_);
                case Y -> new Vec3(hitLocation.f_82479_, snappedCoordinate, hitLocation.f_82481_);
                case Z -> new Vec3(hitLocation.f_82479_, hitLocation.f_82480_, snappedCoordinate);

            };

        }

        // Moves 0.001 along the face's step values, so flooring picks the cell in front of the
        // face: 64.001 floors to 64.
        Vec3 offsetLocation = hitLocation.m_82520_(
                face.m_122429_() * 0.001D,
                face.m_122430_() * 0.001D,
                face.m_122431_() * 0.001D
        );

        BlockPos targetPos = BlockPos.m_274446_(offsetLocation);

        // The rebuilt context keeps the clicked face but targets the computed position.
        return BlockPlaceContext.m_43644_(context, targetPos, face);

    }

}
