// Stand-in for the host (Minecraft).
package net.minecraft.core.cauldron;

import java.util.*;
import java.util.function.*;
import net.minecraft.core.*;
import net.minecraft.sounds.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.*;

@FunctionalInterface
public interface CauldronInteraction {
    /** The empty cauldron's interactions (the vanilla liquids' entries are the host's and left out). */
    InteractionMap EMPTY = newInteractionMap("empty");

    ItemInteractionResult interact(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, ItemStack stack);

    record InteractionMap(String name, Map<net.minecraft.world.item.Item, CauldronInteraction> map) {
    }

    static InteractionMap newInteractionMap(String name) {
        // An unlisted item gives null here; Minecraft's map answers with a pass-to-default
        // interaction.
        return new InteractionMap(name, new HashMap<>());
    }

    /** Takes the cauldron's liquid into the held empty container, when the state allows it. */
    static ItemInteractionResult fillBucket(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand,
                                            ItemStack emptyStack, ItemStack filledStack,
                                            Predicate<BlockState> statePredicate, SoundEvent fillSound) {
        if (!statePredicate.test(state)) return ItemInteractionResult.PASS_TO_DEFAULT_BLOCK_INTERACTION;
        // No statistics or game events here, unlike Minecraft.
        if (!level.isClientSide) {
            player.setItemInHand(hand, ItemUtils.createFilledResult(emptyStack, player, filledStack));
            level.setBlockAndUpdate(pos, Blocks.CAULDRON.defaultBlockState());
            level.playSound(null, pos, fillSound, SoundSource.BLOCKS, 1.0F, 1.0F);
        }
        return ItemInteractionResult.sidedSuccess(level.isClientSide);
    }

    /** Pours the held bucket into the cauldron, which becomes {@code state}; an empty bucket is given back. */
    static ItemInteractionResult emptyBucket(Level level, BlockPos pos, Player player, InteractionHand hand,
                                             ItemStack filledStack, BlockState state, SoundEvent emptySound) {
        if (!level.isClientSide) {
            player.setItemInHand(hand, ItemUtils.createFilledResult(filledStack, player, new ItemStack(Items.BUCKET)));
            level.setBlockAndUpdate(pos, state);
            level.playSound(null, pos, emptySound, SoundSource.BLOCKS, 1.0F, 1.0F);
        }
        return ItemInteractionResult.sidedSuccess(level.isClientSide);
    }
}
