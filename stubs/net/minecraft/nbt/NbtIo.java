// Stand-in for Minecraft 1.20.1 — not the game's code; written from the mod's calls.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.Map;

/** A simple binary form of tags (type id, then payload), used by FriendlyByteBuf. */
public final class NbtIo {
    private NbtIo() {
    }

    public static void write(Tag tag, DataOutput out) throws IOException {
        // No root name follows the type id here, unlike the game's format.
        out.writeByte(tag.m_7060_());
        if (tag instanceof CompoundTag c) {
            // A count comes first here; the game writes each entry's type id and name, then closes
            // the compound with an end tag.
            out.writeInt(c.tags.size());
            for (Map.Entry<String, Tag> e : c.tags.entrySet()) {
                out.writeUTF(e.getKey());
                write(e.getValue(), out);
            }
        } else if (tag instanceof ListTag l) {
            // Each element carries its own type id; the game writes one element type before the
            // count.
            out.writeInt(l.size());
            for (Tag t : l) write(t, out);
        } else {
            Object v = ((ValueTag) tag).value;
            switch (tag.m_7060_()) {
                case 1 -> out.writeByte((Byte) v);
                case 2 -> out.writeShort((Short) v);
                case 3 -> out.writeInt((Integer) v);
                case 4 -> out.writeLong((Long) v);
                case 5 -> out.writeFloat((Float) v);
                case 6 -> out.writeDouble((Double) v);
                case 7 -> { out.writeInt(((byte[]) v).length); out.write((byte[]) v); }
                case 8 -> out.writeUTF((String) v);
                case 11 -> { out.writeInt(((int[]) v).length); for (int i : (int[]) v) out.writeInt(i); }
                default -> { out.writeInt(((long[]) v).length); for (long i : (long[]) v) out.writeLong(i); }
            }
        }
    }

    public static Tag read(DataInput in) throws IOException {
        byte id = in.readByte();
        switch (id) {
            case 10 -> {
                CompoundTag c = new CompoundTag();
                for (int n = in.readInt(); n > 0; n--) c.tags.put(in.readUTF(), read(in));
                return c;
            }
            case 9 -> {
                ListTag l = new ListTag();
                for (int n = in.readInt(); n > 0; n--) l.add(read(in));
                return l;
            }
            case 1 -> { return new ValueTag(in.readByte()); }
            case 2 -> { return new ValueTag(in.readShort()); }
            case 3 -> { return new ValueTag(in.readInt()); }
            case 4 -> { return new ValueTag(in.readLong()); }
            case 5 -> { return new ValueTag(in.readFloat()); }
            case 6 -> { return new ValueTag(in.readDouble()); }
            case 7 -> { byte[] a = new byte[in.readInt()]; in.readFully(a); return new ValueTag(a); }
            case 8 -> { return new ValueTag(in.readUTF()); }
            case 11 -> { int[] a = new int[in.readInt()]; for (int i = 0; i < a.length; i++) a[i] = in.readInt(); return new ValueTag(a); }
            case 12 -> { long[] a = new long[in.readInt()]; for (int i = 0; i < a.length; i++) a[i] = in.readLong(); return new ValueTag(a); }
            default -> throw new IOException("Unknown tag type " + id);
        }
    }
}
