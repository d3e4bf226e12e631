// Stand-in for the host (Minecraft).
package net.minecraft.nbt;

import java.util.*;

/** Named tags; reading a missing key (or one of another type) gives 0, "", false or an empty tag. */
public class CompoundTag implements Tag {
    private final Map<String, Tag> tags = new LinkedHashMap<>();

    /** An int, long, byte or string value. */
    private record Value(byte id, Object value) implements Tag {
        @Override
        public byte getId() {
            return id;
        }

        @Override
        public String toString() {
            return value instanceof String ? '"' + (String) value + '"' : String.valueOf(value);
        }
    }

    @Override
    public byte getId() {
        return TAG_COMPOUND;
    }

    public Tag put(String key, Tag tag) {
        return tags.put(key, tag);
    }

    public void putInt(String key, int value) {
        tags.put(key, new Value((byte) 3, value));
    }

    public void putLong(String key, long value) {
        tags.put(key, new Value((byte) 4, value));
    }

    public void putString(String key, String value) {
        tags.put(key, new Value((byte) 8, value));
    }

    public void putBoolean(String key, boolean value) {
        tags.put(key, new Value((byte) 1, (byte) (value ? 1 : 0)));
    }

    public int getInt(String key) {
        return tags.get(key) instanceof Value v && v.value() instanceof Number n ? n.intValue() : 0;
    }

    public long getLong(String key) {
        return tags.get(key) instanceof Value v && v.value() instanceof Number n ? n.longValue() : 0L;
    }

    public String getString(String key) {
        return tags.get(key) instanceof Value v && v.value() instanceof String s ? s : "";
    }

    public boolean getBoolean(String key) {
        // Reads the whole number; Minecraft reads only its low byte, so an int 256 is false there
        // and true here.
        return getInt(key) != 0;
    }

    /** The stored list when its elements have the given type (or it is empty), else a new empty list. */
    public ListTag getList(String key, int type) {
        if (tags.get(key) instanceof ListTag list && (list.size() == 0 || list.getElementType() == type)) {
            return list;
        }
        return new ListTag();
    }

    public CompoundTag getCompound(String key) {
        return tags.get(key) instanceof CompoundTag compound ? compound : new CompoundTag();
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof CompoundTag compound && tags.equals(compound.tags);
    }

    @Override
    public int hashCode() {
        return tags.hashCode();
    }

    @Override
    public String toString() {
        return tags.toString();
    }
}
