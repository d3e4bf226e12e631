package com.belrotia.worldgen.foliage;

import com.belrotia.init.BelrotiaModFoliagePlacerTypes;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.util.RandomSource;
import net.minecraft.util.valueproviders.IntProvider;
import net.minecraft.world.level.LevelSimulatedReader;
import net.minecraft.world.level.levelgen.feature.configurations.TreeConfiguration;
import net.minecraft.world.level.levelgen.feature.foliageplacers.FoliagePlacer;
import net.minecraft.world.level.levelgen.feature.foliageplacers.FoliagePlacerType;

/**
 * Couronne du citronnier : une boule de feuilles, plus étroite en haut et en bas, sans coins.
 * With radius 2 and offset 1: rows from one above the attachment down to two below it,
 * 3x3, 5x5, 5x5, 3x3, each without its corners.
 */
public class CitronnierFoliagePlacer extends FoliagePlacer {
    /** Reads radius and offset. */
    public static final MapCodec<CitronnierFoliagePlacer> CODEC = RecordCodecBuilder.mapCodec(
            instance -> foliagePlacerParts(instance).apply(instance, CitronnierFoliagePlacer::new));

    /** Rows run from offset down to offset - HEIGHT, so the crown is HEIGHT + 1 rows tall. */
    private static final int HEIGHT = 3;

    /**
     * Radius and offset come from the codec. The height is always HEIGHT.
     */
    public CitronnierFoliagePlacer(IntProvider radius, IntProvider offset) {
        super(radius, offset);
    }

    @Override
    protected FoliagePlacerType<?> type() {
        return BelrotiaModFoliagePlacerTypes.CITRONNIER.get();
    }

    @Override
    protected void createFoliage(LevelSimulatedReader level, FoliagePlacer.FoliageSetter foliageSetter,
                                 RandomSource random, TreeConfiguration config, int maxFreeTreeHeight,
                                 FoliagePlacer.FoliageAttachment attachment, int foliageHeight,
                                 int foliageRadius, int offset) {
        // The citronnier trunk is single and gives no radius offset, so the attachment's position
        // is all that is read.
        for (int y = offset; y >= offset - foliageHeight; y--) {
            // The top and bottom rows are one narrower. Radius 2 gives 3x3 there and 5x5 between.
            boolean edgeRow = y == offset || y == offset - foliageHeight;
            // Clamped at 0, so a radius 0 or 1 still gives single-leaf edge rows.
            int range = Math.max(0, edgeRow ? foliageRadius - 1 : foliageRadius);
            // Range r covers -r..r around the attachment. Range 2 is 5x5 minus 4 corners, giving
            // 21 leaves.
            placeLeavesRow(level, foliageSetter, random, config, attachment.pos(), range, y, false);
        }
    }

    @Override
    public int foliageHeight(RandomSource random, int height, TreeConfiguration config) {
        // Ignores tree height and config, so every crown has HEIGHT + 1 = 4 rows.
        return HEIGHT;
    }

    /**
     * Receives absolute offsets, so this one test covers all four corners.
     */
    @Override
    protected boolean shouldSkipLocation(RandomSource random, int localX, int localY, int localZ,
                                         int range, boolean large) {
        // Corners are skipped for roundness; a single-leaf row (range 0) is kept.
        return range > 0 && localX == range && localZ == range;
    }
}
