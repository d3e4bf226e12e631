/*
 * Harvests a lemon by hand from fruiting lemon leaves. On the server the player receives one
 * citron, and the block turns back into plain lemon leaves that keep this block's leaf state, so
 * decay and waterlogging carry on as before.
 */
package com.belrotia.block;

import com.belrotia.init.BelrotiaModBlocks;
import com.belrotia.init.BelrotiaModItems;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.LeavesBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.neoforged.neoforge.items.ItemHandlerHelper;

/** Feuilles de citronnier en fruit : cueillies, elles donnent un citron et redeviennent de simples feuilles. */
public class LemonTreeLeavesFruitBlock extends LeavesBlock {
    public LemonTreeLeavesFruitBlock() {
        // Leaf-like sound, hardness 0.5 and blast resistance 5.0; noOcclusion lets blocks behind
        // the leaves show through.
        super(BlockBehaviour.Properties.of()
                .sound(SoundType.CHERRY_LEAVES)
                .strength(0.5f, 5.0f)
                .noOcclusion()
        );
    }

    @Override
    protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player,
                                               BlockHitResult hitResult) {
        // Only the server changes the inventory and the block; clients see both through sync.
        if (!level.isClientSide) {
            // What does not fit in the inventory is dropped at the player.
            ItemHandlerHelper.giveItemToPlayer(player, new ItemStack(BelrotiaModItems.CITRON.get()));
            // Reverse of LemonTreeLeavesBlock's fruiting: decay and water stay unchanged.
            BlockState leaves = BelrotiaModBlocks.LEMON_TREE_LEAVES.get().defaultBlockState()
                    .setValue(DISTANCE, state.getValue(DISTANCE))
                    .setValue(PERSISTENT, state.getValue(PERSISTENT))
                    .setValue(WATERLOGGED, state.getValue(WATERLOGGED));
            // UPDATE_CLIENTS sends the new state to clients without neighbour updates.
            level.setBlock(pos, leaves, Block.UPDATE_CLIENTS);
        }
        // Success is returned on both sides, so the click is consumed and the client swings the
        // arm even though it changes nothing itself.
        return InteractionResult.SUCCESS;
    }
}
