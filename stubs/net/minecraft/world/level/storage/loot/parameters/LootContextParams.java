// Stand-in for Minecraft 1.20.1 — not the game's code; written from the mod's calls.
package net.minecraft.world.level.storage.loot.parameters;

import net.minecraft.world.level.block.entity.BlockEntity;

public final class LootContextParams {
    private LootContextParams() {
    }

    /** block_entity */
    public static final LootContextParam<BlockEntity> f_81462_ = new LootContextParam<>("block_entity");
}
