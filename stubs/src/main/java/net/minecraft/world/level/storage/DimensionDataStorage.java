// Stand-in for the host (Minecraft).
package net.minecraft.world.level.storage;

import java.util.*;
import net.minecraft.core.*;
import net.minecraft.nbt.*;
import net.minecraft.world.level.saveddata.*;

/** A level's saved data by id; {@link #save} writes the dirty ones as tags that a new storage can load from. */
public class DimensionDataStorage {
    private final Map<String, SavedData> cache = new HashMap<>();
    private final Map<String, CompoundTag> saved;

    public DimensionDataStorage() {
        this(new HashMap<>());
    }

    public DimensionDataStorage(Map<String, CompoundTag> saved) {
        this.saved = saved;
    }

    @SuppressWarnings("unchecked")
    public <T extends SavedData> T computeIfAbsent(SavedData.Factory<T> factory, String id) {
        return (T) cache.computeIfAbsent(id, key -> {
            CompoundTag tag = saved.get(key);
            // This stub hands the deserializer null registries, unlike Minecraft, which passes the
            // level's.
            return tag == null ? factory.constructor().get() : factory.deserializer().apply(tag, null);
        });
    }

    public Map<String, CompoundTag> save(HolderLookup.Provider registries) {
        cache.forEach((id, data) -> {
            if (data.isDirty()) {
                saved.put(id, data.save(new CompoundTag(), registries));
                data.setDirty(false);
            }
        });
        return saved;
    }
}
