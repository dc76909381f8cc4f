// Stand-in for Minecraft 1.20.1 — not the game's code; written from the mod's calls.
package net.minecraft.nbt;

import java.util.Arrays;
import java.util.List;
import java.util.Objects;

/** Stand-in for the game's primitive, string and array tags: one immutable value with its type id. */
public final class ValueTag implements Tag {
    private static final List<Class<?>> TYPES = List.of(Byte.class, Short.class, Integer.class, Long.class, Float.class,
            Double.class, byte[].class, String.class, Void.class, Void.class, int[].class, long[].class);
    final Object value;
    private final byte id;

    ValueTag(Object value) {
        this.value = Objects.requireNonNull(value);
        int i = TYPES.indexOf(value.getClass());
        if (i < 0) throw new IllegalArgumentException("Not a tag value: " + value.getClass());
        this.id = (byte) (i + 1);
    }

    @Override public byte m_7060_() { return id; }

    @Override
    public Tag m_6426_() {
        return switch (id) {
            case 7 -> new ValueTag(((byte[]) value).clone());
            case 11 -> new ValueTag(((int[]) value).clone());
            case 12 -> new ValueTag(((long[]) value).clone());
            default -> this;
        };
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ValueTag t && t.id == id && Objects.deepEquals(t.value, value);
    }

    @Override
    public int hashCode() { return Arrays.deepHashCode(new Object[]{value}); }

    @Override
    public String toString() {
        return switch (id) {
            case 1 -> value + "b";
            case 2 -> value + "s";
            case 4 -> value + "L";
            case 5 -> value + "f";
            case 6 -> value + "d";
            // Elements get no B suffix here; the game prints each one with it, as in [B;1B,2B].
            case 7 -> "[B;" + Arrays.toString((byte[]) value).replaceAll("[\\[\\] ]", "") + "]";
            case 8 -> '"' + ((String) value).replace("\\", "\\\\").replace("\"", "\\\"") + '"';
            case 11 -> "[I;" + Arrays.toString((int[]) value).replaceAll("[\\[\\] ]", "") + "]";
            // Elements get no L suffix here, unlike the game's [L;1L,2L].
            case 12 -> "[L;" + Arrays.toString((long[]) value).replaceAll("[\\[\\] ]", "") + "]";
            default -> String.valueOf(value);
        };
    }
}
