// Stand-in for the host (Minecraft).
package net.minecraft.server.level;

import net.minecraft.core.*;
import net.minecraft.world.*;
import net.minecraft.world.item.*;
import net.minecraft.world.item.context.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.phys.*;
import net.neoforged.neoforge.common.*;
import net.neoforged.neoforge.event.entity.player.*;

/** A player's use of a held item on a block, in the host's order. */
public final class ServerPlayerGameMode {
    private ServerPlayerGameMode() {
    }

    /**
     * The RightClickBlock event first (a cancelled one stops there), then the block's use with the
     * item, then, when that passes to the default, its use without an item, then the item's own use.
     */
    public static InteractionResult useItemOn(ServerPlayer player, Level level, ItemStack stack, InteractionHand hand,
                                              BlockHitResult hit) {
        BlockPos pos = hit.getBlockPos();
        if (NeoForge.EVENT_BUS.post(new PlayerInteractEvent.RightClickBlock(player, hand, pos)).isCanceled()) {
            return InteractionResult.PASS;
        }
        // No sneaking, spectator or cooldown checks here, unlike Minecraft's.
        BlockState state = level.getBlockState(pos);
        ItemInteractionResult itemResult = state.useItemOn(stack, level, player, hand, hit);
        if (itemResult.consumesAction()) return InteractionResult.SUCCESS;
        if (itemResult == ItemInteractionResult.PASS_TO_DEFAULT_BLOCK_INTERACTION && hand == InteractionHand.MAIN_HAND) {
            InteractionResult result = state.useWithoutItem(level, player, hit);
            if (result.consumesAction()) return result;
        }
        return stack.isEmpty() ? InteractionResult.PASS : stack.useOn(new UseOnContext(player, hand, hit));
    }
}
