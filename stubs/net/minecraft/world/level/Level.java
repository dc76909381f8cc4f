// Stand-in for Minecraft 1.20.1 — not the game's code; written from the mod's calls.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.RegistryAccess;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.flag.FeatureFlagSet;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.level.material.Fluid;

/**
 * A map of positions to block states (air elsewhere) and block entities, with no chunks, light or physics.
 * Setting a block replaces the block entity when the block changes (made by the new block's EntityBlock,
 * attached, onLoad), calls onPlace on the server and, unless the flags hold 16, asks the six neighbours
 * m_7417_ and sets what they answer; a neighbour that answers air is destroyed (its fluid stays, its drops fall).
 * Sounds, game events, drops, scheduled ticks and added entities are recorded.
 */
public abstract class Level implements LevelAccessor {
    public final boolean f_46443_;
    public final RandomSource f_46441_ = RandomSource.m_216327_();
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private final Map<BlockPos, BlockEntity> blockEntities = new HashMap<>();
    protected final List<Player> players = new ArrayList<>();

    public record RecordedSound(Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
    }

    public record RecordedEvent(Entity entity, GameEvent event, BlockPos pos) {
    }

    public final List<RecordedSound> sounds = new ArrayList<>();
    public final List<RecordedEvent> gameEvents = new ArrayList<>();
    /** Items dropped into the level (block drops, items a player drops). */
    public final List<ItemStack> droppedItems = new ArrayList<>();
    /** Positions with a block tick scheduled (ServerLevel.tick() runs and clears them). */
    public final List<BlockPos> scheduledTicks = new ArrayList<>();
    /** Entities added through m_7967_ and not yet gone. */
    public final List<Entity> entities = new ArrayList<>();
    /** Game ticks so far: ServerLevel.tick() counts them and hands the count to its client level. */
    public long gameTime;

    protected Level(boolean clientSide) {
        this.f_46443_ = clientSide;
    }

    @Override
    public BlockState m_8055_(BlockPos pos) {
        BlockState state = blocks.get(pos);
        return state != null ? state : Blocks.f_50016_.m_49966_();
    }

    @Override
    public BlockEntity m_7702_(BlockPos pos) { return blockEntities.get(pos); }

    @Override
    public boolean m_7731_(BlockPos pos, BlockState state, int flags) {
        pos = pos.m_7949_();
        if (m_151570_(pos)) return false;
        BlockState old = m_8055_(pos);
        if (old == state) return false;
        if (state.m_60795_()) blocks.remove(pos); else blocks.put(pos, state);

        BlockEntity blockEntity = blockEntities.get(pos);
        if (blockEntity != null && !(state.m_60713_(old.m_60734_()) && state.m_60734_() instanceof EntityBlock)) {
            blockEntities.remove(pos);
            blockEntity.m_7651_();
            blockEntity = null;
        }
        if (blockEntity != null) {
            blockEntity.m_155250_(state);
        } else if (state.m_60734_() instanceof EntityBlock entityBlock) {
            BlockEntity created = entityBlock.m_142194_(pos, state);
            if (created != null) {
                blockEntities.put(pos, created);
                created.m_142339_(this);
                created.onLoad();
            }
        }
        afterSetBlock(pos, state);
        if (!f_46443_) state.m_60696_(this, pos, old, (flags & 64) != 0);
        if ((flags & 16) == 0) {
            for (Direction direction : Direction.values()) {
                BlockPos neighborPos = pos.m_121945_(direction);
                BlockState neighbor = m_8055_(neighborPos);
                BlockState updated = neighbor.m_60728_(direction.m_122424_(), m_8055_(pos), this, neighborPos, pos);
                if (updated == neighbor) continue;
                if (updated.m_60795_()) {
                    Block.m_49881_(neighbor, this, neighborPos, m_7702_(neighborPos));
                    updated = m_6425_(neighborPos).m_76188_();
                }
                m_7731_(neighborPos, updated, flags & ~(1 | 32));
            }
        }
        return true;
    }

    /** Hook after a block was set (the server level mirrors it into its client level). */
    protected void afterSetBlock(BlockPos pos, BlockState state) {
    }

    /** removeBlock */
    public boolean m_7471_(BlockPos pos, boolean moving) {
        return m_7731_(pos, m_6425_(pos).m_76188_(), 3 | (moving ? 64 : 0));
    }

    /** sendBlockUpdated: only the server level has a client to send to. */
    public void m_7260_(BlockPos pos, BlockState oldState, BlockState newState, int flags) {
    }

    /** blockUpdated: tells the six neighbours (m_6861_) that the block at pos changed. */
    public void m_46672_(BlockPos pos, Block block) {
        for (Direction direction : Direction.values()) {
            BlockPos neighborPos = pos.m_121945_(direction);
            BlockState neighbor = m_8055_(neighborPos);
            neighbor.m_60734_().m_6861_(neighbor, this, neighborPos, block, pos, false);
        }
    }

    @Override
    public void m_186460_(BlockPos pos, Block block, int delay) { scheduledTicks.add(pos.m_7949_()); }

    /** The stand-in has no fluid flow, so fluid ticks have nothing to run. */
    @Override
    public void m_186469_(BlockPos pos, Fluid fluid, int delay) {
    }

    @Override
    public void m_5594_(Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
        sounds.add(new RecordedSound(player, pos, sound, source, volume, pitch));
    }

    @Override
    public void m_142346_(Entity entity, GameEvent event, BlockPos pos) { gameEvents.add(new RecordedEvent(entity, event, pos)); }

    /** addFreshEntity */
    public boolean m_7967_(Entity entity) {
        entities.add(entity);
        return true;
    }

    @Override
    public RandomSource m_213780_() { return f_46441_; }

    /** players */
    public List<? extends Player> m_6907_() { return players; }

    /** Stand-in: a player joins this level. */
    public void addPlayer(Player player) { players.add(player); }

    @Override
    public int m_141937_() { return -64; }

    @Override
    public int m_151558_() { return 320; }

    /** getGameTime */
    public long m_46467_() { return gameTime; }

    /** getRecipeManager */
    public RecipeManager m_7465_() { return RecipeManager.shared(); }

    /** registryAccess */
    public RegistryAccess m_9598_() { return RegistryAccess.f_243945_; }

    /** enabledFeatures */
    public FeatureFlagSet m_246046_() { return FeatureFlagSet.ALL; }
}
