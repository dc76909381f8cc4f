// Stand-in for Minecraft 1.20.1 — not the game's code; written from the mod's calls.
package net.minecraft.nbt;

import java.util.Map;
import java.util.TreeMap;
import java.util.stream.Collectors;

/** Named tags; getters give 0/""/empty when the key is missing or of another type, as the game does. */
public class CompoundTag implements Tag {
    /**
     * Keys stay in sorted order, so copying and toString walk them alphabetically, where the game
     * keeps them in a hash map with no set order; a null tag given to put is stored here, while
     * the game throws IllegalArgumentException.
     */
    final Map<String, Tag> tags = new TreeMap<>();

    @Override public byte m_7060_() { return 10; }

    @Override
    public CompoundTag m_6426_() {
        CompoundTag copy = new CompoundTag();
        tags.forEach((k, v) -> copy.tags.put(k, v.m_6426_()));
        return copy;
    }

    /** put */
    public Tag m_128365_(String key, Tag tag) { return tags.put(key, tag); }
    public void m_128405_(String key, int v) { tags.put(key, new ValueTag(v)); }
    public void m_128359_(String key, String v) { tags.put(key, new ValueTag(v)); }
    public void m_128385_(String key, int[] v) { tags.put(key, new ValueTag(v)); }
    public void m_128388_(String key, long[] v) { tags.put(key, new ValueTag(v)); }

    public boolean m_128441_(String key) { return tags.containsKey(key); }

    /** contains(key, type); type 99 is any number. */
    public boolean m_128425_(String key, int type) {
        Tag t = tags.get(key);
        if (t == null) return false;
        return t.m_7060_() == type || type == 99 && t.m_7060_() >= 1 && t.m_7060_() <= 6;
    }

    private Number number(String key) {
        return tags.get(key) instanceof ValueTag t && t.value instanceof Number n ? n : 0;
    }

    private Object value(String key, Class<?> type) {
        return tags.get(key) instanceof ValueTag t && type.isInstance(t.value) ? t.value : null;
    }

    public byte m_128445_(String key) { return number(key).byteValue(); }
    public int m_128451_(String key) { return number(key).intValue(); }
    public boolean m_128471_(String key) { return m_128445_(key) != 0; }
    public String m_128461_(String key) { Object v = value(key, String.class); return v == null ? "" : (String) v; }
    public int[] m_128465_(String key) { Object v = value(key, int[].class); return v == null ? new int[0] : (int[]) v; }
    public long[] m_128467_(String key) { Object v = value(key, long[].class); return v == null ? new long[0] : (long[]) v; }

    public CompoundTag m_128469_(String key) {
        return tags.get(key) instanceof CompoundTag c ? c : new CompoundTag();
    }

    /** getList(key, element type) */
    public ListTag m_128437_(String key, int elementType) {
        return tags.get(key) instanceof ListTag l && (l.isEmpty() || l.get(0).m_7060_() == elementType) ? l : new ListTag();
    }

    public void m_128473_(String key) { tags.remove(key); }
    public boolean m_128456_() { return tags.isEmpty(); }

    @Override
    public boolean equals(Object o) { return o instanceof CompoundTag c && c.tags.equals(tags); }

    @Override
    public int hashCode() { return tags.hashCode(); }

    @Override
    public String toString() {
        return tags.entrySet().stream().map(e -> e.getKey() + ":" + e.getValue()).collect(Collectors.joining(",", "{", "}"));
    }
}
