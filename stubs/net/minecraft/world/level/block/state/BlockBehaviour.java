// Stand-in for Minecraft 1.20.1 — not the game's code; written from the mod's calls.
package net.minecraft.world.level.block.state;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;
import java.util.function.ToIntFunction;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.level.material.MapColor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

/** The overridable per-block behaviour (defaults as a plain full block), its Properties and the state base. */
public abstract class BlockBehaviour {
    protected final Properties f_60439_;

    protected BlockBehaviour(Properties properties) {
        this.f_60439_ = properties;
    }

    /** use */
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        return InteractionResult.PASS;
    }

    /** getMenuProvider */
    public MenuProvider m_7246_(BlockState state, Level level, BlockPos pos) { return null; }

    /** getRenderShape */
    public RenderShape m_7514_(BlockState state) { return RenderShape.MODEL; }

    /** getShape */
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) { return Shapes.m_83144_(); }

    /** getCollisionShape */
    public VoxelShape m_5939_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        // The caller's context is passed on to m_5940_; Minecraft's default calls the state's
        // getShape instead, which uses an empty collision context.
        return f_60439_.hasCollision ? m_5940_(state, level, pos, context) : Shapes.m_83040_();
    }

    /** rotate */
    public BlockState m_6843_(BlockState state, Rotation rotation) { return state; }

    /** mirror */
    public BlockState m_6943_(BlockState state, Mirror mirror) { return state; }

    /** updateShape: the state this block takes after a neighbour changed. */
    public BlockState m_7417_(BlockState state, Direction direction, BlockState neighbor, LevelAccessor level, BlockPos pos, BlockPos neighborPos) {
        return state;
    }

    /** neighborChanged */
    public void m_6861_(BlockState state, Level level, BlockPos pos, Block neighborBlock, BlockPos neighborPos, boolean moving) {
    }

    /** onPlace */
    public void m_6807_(BlockState state, Level level, BlockPos pos, BlockState oldState, boolean moving) {
    }

    /** tick (scheduled) */
    public void m_213897_(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
    }

    /** getFluidState */
    public FluidState m_5888_(BlockState state) { return Fluids.f_76191_.m_76145_(); }

    /** canBeReplaced(state, context): replaceable blocks give way to any other item. */
    public boolean m_6864_(BlockState state, BlockPlaceContext context) {
        return f_60439_.replaceable && (context.m_43722_().m_41619_() || !context.m_43722_().m_150930_(state.m_60734_().m_5456_()));
    }

    /** getSoundType(state) */
    public SoundType m_49962_(BlockState state) { return f_60439_.soundType; }

    /** canSurvive */
    public boolean m_7898_(BlockState state, LevelReader level, BlockPos pos) { return true; }

    /** True when the boxes cover the unit cube (gaps under 1e-7 ignored). */
    protected static boolean covers(List<AABB> boxes) {
        List<double[]> b = new ArrayList<>();
        for (AABB a : boxes) b.add(new double[]{a.f_82288_, a.f_82289_, a.f_82290_, a.f_82291_, a.f_82292_, a.f_82293_});
        List<double[]> cuts = new ArrayList<>();
        for (int axis = 0; axis < 3; axis++) {
            TreeSet<Double> set = new TreeSet<>(List.of(0.0, 1.0));
            for (double[] box : b) for (double c : new double[]{box[axis], box[axis + 3]}) if (c > 0 && c < 1) set.add(c);
            cuts.add(set.stream().mapToDouble(Double::doubleValue).toArray());
        }
        for (int i = 0; i + 1 < cuts.get(0).length; i++)
            for (int j = 0; j + 1 < cuts.get(1).length; j++)
                for (int k = 0; k + 1 < cuts.get(2).length; k++) {
                    double[] mid = {(cuts.get(0)[i] + cuts.get(0)[i + 1]) / 2, (cuts.get(1)[j] + cuts.get(1)[j + 1]) / 2, (cuts.get(2)[k] + cuts.get(2)[k + 1]) / 2};
                    if (cuts.get(0)[i + 1] - cuts.get(0)[i] < 1e-7 || cuts.get(1)[j + 1] - cuts.get(1)[j] < 1e-7 || cuts.get(2)[k + 1] - cuts.get(2)[k] < 1e-7) continue;
                    if (b.stream().noneMatch(box -> box[0] <= mid[0] && mid[0] <= box[3] && box[1] <= mid[1] && mid[1] <= box[4] && box[2] <= mid[2] && mid[2] <= box[5])) return false;
                }
        return true;
    }

    /** True when the shape's boxes touching the given side cover that whole side. */
    protected static boolean coversFace(VoxelShape shape, Direction side) {
        // Callers such as m_60783_ pass the outline shape; Minecraft's isFaceSturdy tests the
        // support shape, which by default is the collision shape, so blocks without collision can
        // differ.
        int axis = side.m_122434_().ordinal();
        boolean positive = side.m_122429_() + side.m_122430_() + side.m_122431_() > 0;
        List<AABB> touching = new ArrayList<>();
        for (AABB a : shape.m_83299_()) {
            double[] c = {a.f_82288_, a.f_82289_, a.f_82290_, a.f_82291_, a.f_82292_, a.f_82293_};
            if (positive ? c[axis + 3] < 1 - 1e-7 : c[axis] > 1e-7) continue;
            c[axis] = 0;
            c[axis + 3] = 1;
            touching.add(new AABB(c[0], c[1], c[2], c[3], c[4], c[5]));
        }
        return !touching.isEmpty() && covers(touching);
    }

    public static class Properties {
        /**
         * Null until m_284180_ sets it, unlike Minecraft, whose properties default to
         * MapColor.NONE.
         */
        MapColor mapColor;
        float destroyTime;
        float explosionResistance;
        SoundType soundType = SoundType.f_56742_;
        ToIntFunction<BlockState> lightEmission = state -> 0;
        boolean canOcclude = true;
        boolean hasCollision = true;
        boolean replaceable;
        boolean isAir;

        /** of */
        public static Properties m_284310_() { return new Properties(); }

        /** copy: the other block's settings */
        public static Properties m_60926_(BlockBehaviour block) {
            Properties from = block.f_60439_, p = new Properties();
            p.mapColor = from.mapColor;
            p.destroyTime = from.destroyTime;
            p.explosionResistance = from.explosionResistance;
            p.soundType = from.soundType;
            p.lightEmission = from.lightEmission;
            p.canOcclude = from.canOcclude;
            p.hasCollision = from.hasCollision;
            p.replaceable = from.replaceable;
            p.isAir = from.isAir;
            return p;
        }

        public Properties m_284180_(MapColor color) { mapColor = color; return this; }

        /**
         * A negative resistance is kept as given; Minecraft clamps explosion resistance to at
         * least zero.
         */
        public Properties m_60913_(float destroyTime, float resistance) { this.destroyTime = destroyTime; explosionResistance = resistance; return this; }

        public Properties m_60978_(float strength) { return m_60913_(strength, strength); }

        public Properties m_60918_(SoundType sound) { soundType = sound; return this; }

        public Properties m_60953_(ToIntFunction<BlockState> light) { lightEmission = light; return this; }

        /** noOcclusion */
        public Properties m_60955_() { canOcclude = false; return this; }

        /** noCollission */
        public Properties m_60910_() { hasCollision = false; canOcclude = false; return this; }

        /** replaceable */
        public Properties m_280170_() { replaceable = true; return this; }

        /** air */
        public Properties m_222994_() { isAir = true; return this; }
    }

    public abstract static class BlockStateBase {
        private final Block owner;
        private final Map<Property<?>, Comparable<?>> values;

        protected BlockStateBase(Block owner, Map<Property<?>, Comparable<?>> values) {
            this.owner = owner;
            this.values = values;
        }

        private Properties props() { return ((BlockBehaviour) owner).f_60439_; }

        /** getBlock */
        public Block m_60734_() { return owner; }

        /** is */
        public boolean m_60713_(Block block) { return owner == block; }

        /** isAir */
        public boolean m_60795_() { return props().isAir; }

        /** getValue */
        @SuppressWarnings("unchecked")
        public <T extends Comparable<T>> T m_61143_(Property<T> property) {
            Comparable<?> value = values.get(property);
            if (value == null) throw new IllegalArgumentException("Cannot get property " + property + " as it does not exist in " + owner);
            return (T) value;
        }

        /** setValue: the canonical state with the one value changed */
        public <T extends Comparable<T>, V extends T> BlockState m_61124_(Property<T> property, V value) {
            if (!values.containsKey(property)) throw new IllegalArgumentException("Cannot set property " + property + " as it does not exist in " + owner);
            Map<Property<?>, Comparable<?>> changed = new HashMap<>(values);
            changed.put(property, value);
            BlockState state = owner.m_49965_().lookup(changed);
            if (state == null) throw new IllegalArgumentException("Cannot set property " + property + " to " + value + " on " + owner);
            return state;
        }

        /** getValues */
        public Map<Property<?>, Comparable<?>> m_61148_() { return values; }

        /** hasProperty */
        public boolean m_61138_(Property<?> property) { return values.containsKey(property); }

        /** getShape */
        public VoxelShape m_60808_(BlockGetter level, BlockPos pos) { return owner.m_5940_(asState(), level, pos, null); }

        /** rotate */
        public BlockState m_60717_(Rotation rotation) { return owner.m_6843_(asState(), rotation); }

        /** Forge: rotate in a level */
        public BlockState rotate(LevelAccessor level, BlockPos pos, Rotation rotation) { return owner.rotate(asState(), level, pos, rotation); }

        /** Forge: getSoundType */
        public SoundType getSoundType(LevelReader level, BlockPos pos, Entity entity) { return owner.getSoundType(asState(), level, pos, entity); }

        /** canBeReplaced(context) */
        public boolean m_60629_(BlockPlaceContext context) { return owner.m_6864_(asState(), context); }

        /** canBeReplaced() */
        public boolean m_247087_() { return props().replaceable; }

        /** canSurvive */
        public boolean m_60710_(LevelReader level, BlockPos pos) { return owner.m_7898_(asState(), level, pos); }

        /** isFaceSturdy: the shape covers the whole given side. */
        public boolean m_60783_(BlockGetter level, BlockPos pos, Direction side) { return coversFace(m_60808_(level, pos), side); }

        /** canOcclude */
        public boolean m_60815_() { return props().canOcclude; }

        /** getFluidState */
        public FluidState m_60819_() { return owner.m_5888_(asState()); }

        /** updateShape */
        public BlockState m_60728_(Direction direction, BlockState neighbor, LevelAccessor level, BlockPos pos, BlockPos neighborPos) {
            return owner.m_7417_(asState(), direction, neighbor, level, pos, neighborPos);
        }

        /** onPlace */
        public void m_60696_(Level level, BlockPos pos, BlockState oldState, boolean moving) { owner.m_6807_(asState(), level, pos, oldState, moving); }

        private BlockState asState() { return (BlockState) this; }

        @Override
        public String toString() {
            StringBuilder s = new StringBuilder(owner.toString());
            if (!values.isEmpty()) {
                s.append('[');
                values.forEach((p, v) -> s.append(p.m_61708_()).append('=').append(v.toString().toLowerCase(java.util.Locale.ROOT)).append(','));
                s.setCharAt(s.length() - 1, ']');
            }
            return s.toString();
        }
    }
}
