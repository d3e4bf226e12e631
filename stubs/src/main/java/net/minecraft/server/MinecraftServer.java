// Stand-in for the host (Minecraft).
package net.minecraft.server;

import java.util.*;

/** The server: its advancements and the tasks queued for its main thread. */
public class MinecraftServer {
    private final Queue<Runnable> tasks = new ArrayDeque<>();
    private final ServerAdvancementManager advancements = new ServerAdvancementManager();

    public void execute(Runnable task) {
        tasks.add(task);
    }

    public void runAllTasks() {
        Runnable task;
        while ((task = tasks.poll()) != null) task.run();
    }

    public ServerAdvancementManager getAdvancements() {
        return advancements;
    }
}
