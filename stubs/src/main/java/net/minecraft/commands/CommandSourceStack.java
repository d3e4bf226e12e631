// Stand-in for the host (Minecraft).
package net.minecraft.commands;

import com.mojang.brigadier.exceptions.*;
import java.util.function.*;
import net.minecraft.network.chat.*;
import net.minecraft.server.level.*;

/** Who runs a command: a player (or none), where, and with which permission level. */
public class CommandSourceStack {
    private final ServerPlayer player;
    private final ServerLevel level;
    private final int permissionLevel;

    public CommandSourceStack(ServerPlayer player, ServerLevel level, int permissionLevel) {
        this.player = player;
        this.level = level;
        this.permissionLevel = permissionLevel;
    }

    public boolean hasPermission(int level) {
        return permissionLevel >= level;
    }

    public ServerLevel getLevel() {
        return level;
    }

    public ServerPlayer getPlayerOrException() throws CommandSyntaxException {
        if (player == null) throw new CommandSyntaxException("A player is required to run this command here");
        return player;
    }

    /** Tells the player (a source with no player has no one to tell). */
    public void sendSuccess(Supplier<Component> message, boolean allowLogging) {
        // allowLogging is ignored here; in Minecraft, true also echoes the message to operators.
        if (player != null) player.sendSystemMessage(message.get());
    }
}
