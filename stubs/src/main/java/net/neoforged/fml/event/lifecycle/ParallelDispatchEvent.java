// Stand-in for the host (NeoForge).
package net.neoforged.fml.event.lifecycle;

import java.util.*;
import net.neoforged.bus.api.*;

/** A setup event; work queued on it runs on the main thread once every listener has run. */
public abstract class ParallelDispatchEvent extends Event {
    private final List<Runnable> work = new ArrayList<>();

    /**
     * NeoForge returns a CompletableFuture; this returns nothing.
     */
    public void enqueueWork(Runnable runnable) {
        work.add(runnable);
    }

    public void runQueuedWork() {
        work.forEach(Runnable::run);
        work.clear();
    }
}
