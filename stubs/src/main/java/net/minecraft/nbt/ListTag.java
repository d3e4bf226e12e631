// Stand-in for the host (Minecraft).
package net.minecraft.nbt;

import java.util.*;

/** Tags of a single type, in order. */
public class ListTag implements Tag {
    private final List<Tag> tags = new ArrayList<>();

    @Override
    public byte getId() {
        return 9;
    }

    /** Refuses (returns false) a tag whose type differs from the elements already held. */
    public boolean add(Tag tag) {
        // Minecraft's ListTag throws on a mismatched add; this one returns false.
        if (!tags.isEmpty() && tag.getId() != getElementType()) {
            return false;
        }
        return tags.add(tag);
    }

    public int size() {
        return tags.size();
    }

    /** The compound at the index, or a new empty one when out of range or of another type. */
    public CompoundTag getCompound(int index) {
        return index >= 0 && index < tags.size() && tags.get(index) instanceof CompoundTag compound
                ? compound : new CompoundTag();
    }

    byte getElementType() {
        return tags.isEmpty() ? 0 : tags.get(0).getId();
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ListTag list && tags.equals(list.tags);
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
