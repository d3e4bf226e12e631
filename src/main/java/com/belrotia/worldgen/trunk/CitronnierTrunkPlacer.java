package com.belrotia.worldgen.trunk;

import com.belrotia.init.BelrotiaModTrunkPlacerTypes;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.List;
import java.util.function.BiConsumer;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.LevelSimulatedReader;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.feature.configurations.TreeConfiguration;
import net.minecraft.world.level.levelgen.feature.foliageplacers.FoliagePlacer;
import net.minecraft.world.level.levelgen.feature.trunkplacers.TrunkPlacer;
import net.minecraft.world.level.levelgen.feature.trunkplacers.TrunkPlacerType;

/** Tronc du citronnier : une colonne droite de bûches, le feuillage posé juste au-dessus. */
public class CitronnierTrunkPlacer extends TrunkPlacer {
    /** Reads base_height, height_rand_a and height_rand_b. */
    public static final MapCodec<CitronnierTrunkPlacer> CODEC = RecordCodecBuilder.mapCodec(
            instance -> trunkPlacerParts(instance).apply(instance, CitronnierTrunkPlacer::new));

    /**
     * Trunk height is base_height plus random parts from height_rand_a and height_rand_b, drawn by
     * TrunkPlacer.
     */
    public CitronnierTrunkPlacer(int baseHeight, int heightRandA, int heightRandB) {
        super(baseHeight, heightRandA, heightRandB);
    }

    @Override
    protected TrunkPlacerType<?> type() {
        return BelrotiaModTrunkPlacerTypes.CITRONNIER.get();
    }

    /**
     * Returns one attachment with radius offset 0 and no double trunk. The foliage placer reads
     * only its position.
     */
    @Override
    public List<FoliagePlacer.FoliageAttachment> placeTrunk(LevelSimulatedReader level,
                                                            BiConsumer<BlockPos, BlockState> blockSetter,
                                                            RandomSource random, int freeTreeHeight,
                                                            BlockPos pos, TreeConfiguration config) {
        // The ground under the sapling is left as it is (no setDirtAt).
        for (int i = 0; i < freeTreeHeight; i++) {
            // Logs go from pos.above(0) to pos.above(freeTreeHeight - 1). Height 5 gives logs at
            // y+0..y+4, the sapling's spot included, and the crown attaches at y+5.
            placeLog(level, blockSetter, random, pos.above(i), config);
        }
        // The crown is centred on the block just above the last log, as vanilla straight trunks do.
        return List.of(new FoliagePlacer.FoliageAttachment(pos.above(freeTreeHeight), 0, false));
    }
}
