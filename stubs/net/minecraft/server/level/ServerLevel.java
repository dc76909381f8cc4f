// Stand-in for Minecraft 1.20.1 — not the game's code; written from the mod's calls.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.BlockPos;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.item.FallingBlockEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.DimensionDataStorage;

/**
 * The server side of a dimension. Stand-in members: the constructor, setClientMirror (every block set here is
 * set in the client level too, which makes its own block entities) and tick() (counts the game time, on the client
 * level too, runs the scheduled block ticks,
 * lets falling blocks come down, then, as the game does at the end of a tick, hands the update packet of every
 * block entity at a position set since the last tick to the client's entity).
 */
public class ServerLevel extends Level {
    private final DimensionDataStorage dataStorage = new DimensionDataStorage();
    private ClientLevel client;
    private final Set<BlockPos> changedSinceTick = new LinkedHashSet<>();

    public ServerLevel() { super(false); }

    public void setClientMirror(ClientLevel client) { this.client = client; }

    @Override
    protected void afterSetBlock(BlockPos pos, BlockState state) {
        if (client != null) client.m_7731_(pos, state, 16 | 2);
        changedSinceTick.add(pos);
    }

    /** sendBlockUpdated: hands the block entity's update packet to the client level's block entity. */
    @Override
    public void m_7260_(BlockPos pos, BlockState oldState, BlockState newState, int flags) {
        BlockEntity blockEntity = m_7702_(pos);
        if (client == null || blockEntity == null) return;
        BlockEntity clientEntity = client.m_7702_(pos);
        if (clientEntity != null && blockEntity.m_58483_() instanceof ClientboundBlockEntityDataPacket packet) {
            clientEntity.onDataPacket(null, packet);
        }
    }

    /** getDataStorage */
    public DimensionDataStorage m_8895_() { return dataStorage; }

    /** players */
    @Override
    @SuppressWarnings("unchecked")
    public List<ServerPlayer> m_6907_() { return (List<ServerPlayer>) (List<?>) players; }

    /** Stand-in: one game tick (see the class comment). */
    public void tick() {
        gameTime++;
        if (client != null) client.gameTime = gameTime;
        List<BlockPos> due = new ArrayList<>(scheduledTicks);
        scheduledTicks.clear();
        for (BlockPos pos : due) {
            BlockState state = m_8055_(pos);
            state.m_60734_().m_213897_(state, this, pos, f_46441_);
        }
        for (Entity entity : new ArrayList<>(entities)) {
            if (entity instanceof FallingBlockEntity falling) {
                entities.remove(falling);
                falling.land();
            }
        }
        for (BlockPos pos : new ArrayList<>(changedSinceTick)) m_7260_(pos, m_8055_(pos), m_8055_(pos), 3);
        changedSinceTick.clear();
    }
}
