// Stand-in for the host (Minecraft).
package net.minecraft.server.level;

import java.util.*;
import net.minecraft.network.chat.*;
import net.minecraft.server.*;
import net.minecraft.world.entity.player.*;

/** A connected player; what it is told is kept in order. */
public class ServerPlayer extends Player {
    private final MinecraftServer server;
    /**
     * Fresh per player here, where the game loads it from the server's saved progress.
     */
    private final PlayerAdvancements advancements = new PlayerAdvancements();
    public final List<Component> messages = new ArrayList<>();

    public ServerPlayer(MinecraftServer server, ServerLevel level) {
        super(level);
        this.server = server;
    }

    @Override
    public MinecraftServer getServer() {
        return server;
    }

    public ServerLevel serverLevel() {
        return (ServerLevel) level();
    }

    public PlayerAdvancements getAdvancements() {
        return advancements;
    }

    @Override
    public void sendSystemMessage(Component message) {
        messages.add(message);
    }
}
