// Stand-in for the host (Minecraft).
package net.minecraft.core;

import java.util.*;
import net.minecraft.resources.*;

/** The registries of a running game: the built-in ones plus those loaded from data. */
public class RegistryAccess implements HolderLookup.Provider {
    private final Map<ResourceLocation, Registry<?>> registries;

    public RegistryAccess(Map<ResourceLocation, Registry<?>> registries) {
        this.registries = registries;
    }

    @SuppressWarnings("unchecked")
    public <T> Registry<T> registryOrThrow(ResourceKey<? extends Registry<? extends T>> key) {
        Registry<?> registry = registries.get(key.location());
        if (registry == null) throw new IllegalStateException("Missing registry: " + key.location());
        return (Registry<T>) registry;
    }
}
