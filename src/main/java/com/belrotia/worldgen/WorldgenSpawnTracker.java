package com.belrotia.worldgen;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Simple toggle on whether world-gen features announce their spawns in chat.
 */
public final class WorldgenSpawnTracker {
    /**
     * Process-wide flag shared by every level; starts off and is not persisted.
     */
    private static final AtomicBoolean ACTIVE = new AtomicBoolean(false);

    private WorldgenSpawnTracker() {
    }

    public static boolean isActive() {
        return ACTIVE.get();
    }

    /** Toggles the flag and returns the new value. */
    public static boolean toggle() {
        // Returns the new state so the caller can report it.
        boolean newValue = !ACTIVE.get();
        ACTIVE.set(newValue);
        return newValue;
    }
}
