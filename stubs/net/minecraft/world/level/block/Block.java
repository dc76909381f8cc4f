// Stand-in for Minecraft 1.20.1 — not the game's code; written from the mod's calls.
package net.minecraft.world.level.block;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.function.Consumer;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.extensions.common.IClientBlockExtensions;
import net.minecraftforge.fml.loading.FMLEnvironment;

public class Block extends BlockBehaviour implements ItemLike {
    protected final StateDefinition<Block, BlockState> f_49792_;
    private BlockState defaultState;
    private Object renderProperties;

    public Block(BlockBehaviour.Properties properties) {
        super(properties);
        StateDefinition.Builder<Block, BlockState> builder = new StateDefinition.Builder<>(this);
        m_7926_(builder);
        f_49792_ = builder.create(BlockState::new);
        m_49959_(f_49792_.m_61090_());
        if (FMLEnvironment.dist == Dist.CLIENT) initializeClient(extensions -> renderProperties = extensions);
    }

    /** createBlockStateDefinition */
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
    }

    /** registerDefaultState */
    protected final void m_49959_(BlockState state) { defaultState = state; }

    /** defaultBlockState */
    public final BlockState m_49966_() { return defaultState; }

    /** getStateDefinition */
    public StateDefinition<Block, BlockState> m_49965_() { return f_49792_; }

    /** Forge: client extensions are handed over here on the client. */
    public void initializeClient(Consumer<IClientBlockExtensions> consumer) {
    }

    public Object getRenderPropertiesInternal() { return renderProperties; }

    /** getStateForPlacement */
    public BlockState m_5573_(BlockPlaceContext context) { return m_49966_(); }

    /** setPlacedBy */
    public void m_6402_(Level level, BlockPos pos, BlockState state, LivingEntity placer, ItemStack stack) {
    }

    /** playerWillDestroy */
    public void m_5707_(Level level, BlockPos pos, BlockState state, Player player) {
    }

    /**
     * getDrops: the item entries of the block's loot table, data/<ns>/loot_tables/blocks/<path>.json on the class path,
     * from each pool whose block_state_property conditions the state meets; no table gives nothing.
     */
    public List<ItemStack> m_49635_(BlockState state, LootParams.Builder builder) {
        // Unlike the game's loot tables, rolls, weights, functions and every condition other than
        // block state properties are ignored, as is the builder. Each entry gives one stack of the
        // named item, and an unregistered block gives nothing.
        ResourceLocation id = BuiltInRegistries.f_256975_.m_7981_(this);
        InputStream in = id == null ? null
                : Block.class.getResourceAsStream("/data/" + id.m_135827_() + "/loot_tables/blocks/" + id.m_135815_() + ".json");
        if (in == null) return List.of();
        List<ItemStack> drops = new ArrayList<>();
        try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            for (JsonElement element : JsonParser.parseReader(reader).getAsJsonObject().getAsJsonArray("pools")) {
                JsonObject pool = element.getAsJsonObject();
                if (pool.has("conditions") && !pool.getAsJsonArray("conditions").asList().stream()
                        .allMatch(c -> meets(state, c.getAsJsonObject().getAsJsonObject("properties")))) continue;
                for (JsonElement entry : pool.getAsJsonArray("entries")) {
                    drops.add(new ItemStack(BuiltInRegistries.f_257033_.m_7745_(new ResourceLocation(entry.getAsJsonObject().get("name").getAsString()))));
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return drops;
    }

    /** block_state_property: each named property of the state holds the named value. */
    private static boolean meets(BlockState state, JsonObject properties) {
        return properties.entrySet().stream().allMatch(wanted -> state.m_61148_().entrySet().stream()
                .anyMatch(has -> has.getKey().m_61708_().equals(wanted.getKey())
                        && has.getValue().toString().toLowerCase(Locale.ROOT).equals(wanted.getValue().getAsString())));
    }

    /** Forge: getSoundType */
    public SoundType getSoundType(BlockState state, LevelReader level, BlockPos pos, Entity entity) { return m_49962_(state); }

    /** Forge: rotate in a level */
    public BlockState rotate(BlockState state, LevelAccessor level, BlockPos pos, Rotation rotation) { return m_6843_(state, rotation); }

    /** asItem */
    @Override
    public Item m_5456_() { return Item.BY_BLOCK.getOrDefault(this, Items.f_41852_); }

    /** byItem */
    public static Block m_49814_(Item item) { return item instanceof BlockItem blockItem ? blockItem.m_40614_() : Blocks.f_50016_; }

    /** getDescriptionId */
    public String m_7705_() {
        ResourceLocation id = BuiltInRegistries.f_256975_.m_7981_(this);
        return id == null ? "block.unregistered" : "block." + id.m_135827_() + "." + id.m_135815_();
    }

    /** box in pixels (0..16) */
    public static VoxelShape m_49796_(double x0, double y0, double z0, double x1, double y1, double z1) {
        return Shapes.m_83048_(x0 / 16, y0 / 16, z0 / 16, x1 / 16, y1 / 16, z1 / 16);
    }

    /** isShapeFullBlock */
    public static boolean m_49916_(VoxelShape shape) { return covers(shape.m_83299_()); }

    /** shouldRenderFace: hidden only behind an occluding neighbour whose touching side is full. */
    public static boolean m_152444_(BlockState state, BlockGetter level, BlockPos pos, Direction face, BlockPos neighborPos) {
        // The game also asks the state whether it skips rendering beside this neighbour, as glass
        // does beside glass; this stub never asks.
        BlockState neighbor = level.m_8055_(neighborPos);
        return !(neighbor.m_60815_() && coversFace(neighbor.m_60808_(level, neighborPos), face.m_122424_()));
    }

    /** dropResources: the drops go to the level's droppedItems, on the server only. */
    public static void m_49881_(BlockState state, Level level, BlockPos pos, BlockEntity blockEntity) {
        // The game spawns item entities into the world, but here drops only go into the level's
        // droppedItems list, and a client level drops nothing.
        if (!(level instanceof ServerLevel server)) return;
        LootParams.Builder builder = new LootParams.Builder(server).m_287289_(LootContextParams.f_81462_, blockEntity);
        for (ItemStack stack : state.m_60734_().m_49635_(state, builder)) {
            if (!stack.m_41619_()) level.droppedItems.add(stack);
        }
    }

    public static void m_49881_(BlockState state, Level level, BlockPos pos, BlockEntity blockEntity, Entity breaker, ItemStack tool) {
        // Breaker and tool are ignored, so silk touch or fortune never changes the drops.
        m_49881_(state, level, pos, blockEntity);
    }

    @Override
    public String toString() {
        ResourceLocation id = BuiltInRegistries.f_256975_.m_7981_(this);
        return "Block{" + (id == null ? getClass().getSimpleName() : id) + "}";
    }
}
