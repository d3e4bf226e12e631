// Stand-in for the host (Minecraft).
package net.minecraft.core;

import java.util.*;
import net.minecraft.resources.*;
import net.minecraft.tags.*;

/** An id to value map in registration order, with tags. */
public class Registry<T> {
    private final ResourceKey<? extends Registry<T>> key;
    private final Map<ResourceLocation, Holder.Reference<T>> byId = new LinkedHashMap<>();
    private final Map<T, Holder.Reference<T>> byValue = new LinkedHashMap<>();

    public Registry(ResourceKey<? extends Registry<T>> key) {
        this.key = key;
    }

    public ResourceKey<? extends Registry<T>> key() {
        return key;
    }

    /**
     * Never frozen, so registration works at any time, unlike the game's frozen built-in
     * registries.
     */
    public <V extends T> V register(ResourceLocation id, V value) {
        if (byId.containsKey(id)) throw new IllegalStateException("Duplicate registration " + id);
        Holder.Reference<T> holder = new Holder.Reference<>(ResourceKey.create(key, id), value);
        byId.put(id, holder);
        byValue.put(value, holder);
        return value;
    }

    public T get(ResourceLocation id) {
        Holder.Reference<T> holder = byId.get(id);
        return holder == null ? null : holder.value();
    }

    public ResourceLocation getKey(T value) {
        Holder.Reference<T> holder = byValue.get(value);
        return holder == null ? null : holder.key().location();
    }

    public Holder.Reference<T> getHolderOrThrow(ResourceKey<T> key) {
        Holder.Reference<T> holder = byId.get(key.location());
        if (holder == null) throw new IllegalStateException("Missing key in " + this.key.location() + ": " + key.location());
        return holder;
    }

    public Holder.Reference<T> wrapAsHolder(T value) {
        // Gives null for an unregistered value, where the game wraps it as a direct holder.
        return byValue.get(value);
    }

    public boolean containsKey(ResourceLocation id) {
        return byId.containsKey(id);
    }

    public Collection<T> values() {
        return byValue.keySet();
    }

    /** Adds a value to a tag (the host's tag loading). */
    public void bindTag(TagKey<T> tag, ResourceLocation id) {
        Holder.Reference<T> holder = byId.get(id);
        if (holder != null) holder.tags.add(tag);
    }

    public boolean isInTag(TagKey<T> tag, T value) {
        Holder.Reference<T> holder = byValue.get(value);
        return holder != null && holder.is(tag);
    }
}
