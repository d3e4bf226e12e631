/*
 * On each random tick, the mushroom block first looks for a composter next to it. Spread and
 * compost draining happen only when that search succeeds and the 1-in-3 roll passes. The parent's
 * mushroom tick then always runs.
 */
package com.belrotia.block;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.ComposterBlock;
import net.minecraft.world.level.block.MushroomBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Variante de {@link MushroomBlock} avec sa propre logique de contagion -- chaque tick random,
 * s'il jouxte un compost non-vide, il a 1 chance sur 3 de se propager vers les blocs voisins
 * ET de consommer un niveau de compost au passage.
 */
public class ChampignonDetecteurBlock extends MushroomBlock {

    public ChampignonDetecteurBlock() {
        super(
                ResourceKey.create(Registries.CONFIGURED_FEATURE,
                        ResourceLocation.fromNamespaceAndPath("belrotia", "huge_champignon_detecteur")),
                BlockBehaviour.Properties.of()
                        .noCollission()
                        .randomTicks()
                        .instabreak()
                        .sound(SoundType.GRASS)
        );
    }

    /**
     * Survival rests only on mayPlaceOn for the block below; no light level is read here.
     */
    @Override
    protected boolean canSurvive(BlockState state, LevelReader level, BlockPos pos) {
        BlockPos below = pos.below();
        return mayPlaceOn(level.getBlockState(below), level, below);
    }

    @Override
    protected void randomTick(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        BlockPos compostPos = findAdjacentNonEmptyCompost(level, pos);
        if (compostPos != null && random.nextInt(3) == 0) {
            // The predicate ignores its arguments and returns a fresh coin flip each time it is
            // called.
            MushroomSpread.spreadToNeighbors(level, pos, state, (lvl, p) -> random.nextBoolean());
            consumeCompostLevel(level, compostPos);
        }
        // Runs whether or not the contagion fired, so the inherited mushroom behaviour is kept
        // every tick.
        super.randomTick(state, level, pos, random);
    }

    /**
     * Faces are scanned in Direction order (DOWN, UP, NORTH, SOUTH, WEST, EAST), and the first
     * composter with a level above zero wins. With two such composters, the one found earlier is
     * the one drained. The method returns null when none matches.
     */
    private static BlockPos findAdjacentNonEmptyCompost(LevelReader level, BlockPos pos) {
        for (Direction direction : Direction.values()) {
            BlockPos neighborPos = pos.relative(direction);
            BlockState neighborState = level.getBlockState(neighborPos);
            if (neighborState.is(Blocks.COMPOSTER) && neighborState.getValue(ComposterBlock.LEVEL) > 0) {
                return neighborPos;
            }
        }
        return null;
    }

    /**
     * The state is read again and checked, because the spread step ran between the search and this
     * call and may have changed the block at compostPos.
     */
    private static void consumeCompostLevel(ServerLevel level, BlockPos compostPos) {
        BlockState compostState = level.getBlockState(compostPos);
        if (!compostState.is(Blocks.COMPOSTER)) return;
        int compostLevel = compostState.getValue(ComposterBlock.LEVEL);
        if (compostLevel > 0) {
            // UPDATE_ALL updates neighbours and syncs clients, so comparators and the composter's
            // look follow the drop.
            level.setBlock(compostPos, compostState.setValue(ComposterBlock.LEVEL, compostLevel - 1), Block.UPDATE_ALL);
        }
    }
}
