// Stand-in for the host (Minecraft).
package net.minecraft.world.item;

import net.minecraft.world.entity.player.*;

public final class ItemUtils {
    private ItemUtils() {
    }

    /** Takes one of the held stack and gives the filled item; in creative the held stack stays. */
    public static ItemStack createFilledResult(ItemStack emptyStack, Player player, ItemStack filledStack) {
        if (player.getAbilities().instabuild) {
            player.getInventory().add(filledStack);
            return emptyStack;
        }
        emptyStack.shrink(1);
        if (emptyStack.isEmpty()) return filledStack;
        if (!player.getInventory().add(filledStack)) player.drop(filledStack);
        return emptyStack;
    }
}
