/*
 * A ladder block that behaves like the game's own ladder apart from the properties passed in.
 */
package hu.dordadex.block;

import net.minecraft.world.level.block.LadderBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class SteelLadderBlock extends LadderBlock {
    public SteelLadderBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }
}
