// Stand-in for the host (NeoForge).
package net.neoforged.neoforge.items;

import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;

public final class ItemHandlerHelper {
    private ItemHandlerHelper() {
    }

    /** Puts the stack in the player's inventory; what does not fit is dropped at the player. */
    public static void giveItemToPlayer(Player player, ItemStack stack) {
        // No pickup sound here, unlike NeoForge.
        if (!player.getInventory().add(stack)) player.drop(stack);
    }
}
