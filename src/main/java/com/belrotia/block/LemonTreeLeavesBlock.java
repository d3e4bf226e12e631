/*
 * Lemon leaves that take a random tick in every state. On each tick there is a 1-in-60 chance to
 * turn into the fruit variant, keeping the leaf properties; otherwise the normal leaves tick runs.
 */
package com.belrotia.block;

import com.belrotia.init.BelrotiaModBlocks;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.LeavesBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

public class LemonTreeLeavesBlock extends LeavesBlock {
    public LemonTreeLeavesBlock() {
        super(BlockBehaviour.Properties.of()
                .sound(SoundType.CHERRY_LEAVES)
                .strength(0.5f, 5.0f)
                .noOcclusion()
        );
    }

    /**
     * Vanilla leaves tick only when they are not persistent and are at maximum distance. Returning
     * true lets placed and attached leaves bear fruit too.
     */
    @Override
    protected boolean isRandomlyTicking(BlockState state) {
        return true;
    }

    @Override
    protected void randomTick(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        if (random.nextInt(60) == 0) {
            // DISTANCE, PERSISTENT and WATERLOGGED are copied so the fruit block keeps the decay
            // and water state of the leaf it replaces.
            BlockState fruitState = BelrotiaModBlocks.LEMON_TREE_LEAVES_FRUIT.get().defaultBlockState()
                    .setValue(DISTANCE, state.getValue(DISTANCE))
                    .setValue(PERSISTENT, state.getValue(PERSISTENT))
                    .setValue(WATERLOGGED, state.getValue(WATERLOGGED));
            // UPDATE_CLIENTS syncs clients without neighbour updates, because the leaf shape stays
            // the same.
            level.setBlock(pos, fruitState, Block.UPDATE_CLIENTS);
        } else {
            // A fruiting tick skips this call, so that tick does no leaf decay.
            super.randomTick(state, level, pos, random);
        }
    }
}
