package com.belrotia.block;

import java.util.function.BiPredicate;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

/** Propagation commune aux champignons du mod, vers les quatre voisins horizontaux. */
final class MushroomSpread {
    /**
     * The order is fixed, so predicate calls and random draws always happen north, south, west,
     * east.
     */
    private static final Direction[] HORIZONTAL = {
            Direction.NORTH, Direction.SOUTH, Direction.WEST, Direction.EAST};

    /**
     * Static helpers only; this class is never instantiated.
     */
    private MushroomSpread() {
    }

    /**
     * Places the same state on each horizontal neighbour that is air, where the state survives
     * and the caller's predicate accepts; the predicate is asked last, so a coin flip is only
     * drawn for a free spot.
     */
    static void spreadToNeighbors(ServerLevel level, BlockPos pos, BlockState state,
                                  BiPredicate<LevelReader, BlockPos> accept) {
        for (Direction direction : HORIZONTAL) {
            // Spread stays on the same layer, never up or down.
            BlockPos target = pos.relative(direction);
            // isEmptyBlock accepts air only, so water or plants block the spot.
            if (level.isEmptyBlock(target) && state.canSurvive(level, target)
                    && accept.test(level, target)) {
                // UPDATE_CLIENTS, as vanilla mushroom spread: clients synced, no neighbour updates.
                level.setBlock(target, state, Block.UPDATE_CLIENTS);
            }
        }
    }
}
