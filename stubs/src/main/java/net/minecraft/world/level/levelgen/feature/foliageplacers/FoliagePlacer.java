// Stand-in for the host (Minecraft).
package net.minecraft.world.level.levelgen.feature.foliageplacers;

import com.mojang.datafixers.*;
import com.mojang.serialization.*;
import com.mojang.serialization.codecs.*;
import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.util.*;
import net.minecraft.util.valueproviders.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.levelgen.feature.*;
import net.minecraft.world.level.levelgen.feature.configurations.*;

public abstract class FoliagePlacer {
    /** {"type": placer type id, ...its fields}. */
    public static final Codec<FoliagePlacer> CODEC = json -> {
        ResourceLocation type = ResourceLocation.parse(json.getAsJsonObject().get("type").getAsString());
        FoliagePlacerType<?> placerType = BuiltInRegistries.FOLIAGE_PLACER_TYPE.get(type);
        if (placerType == null) throw new IllegalArgumentException("Unknown foliage placer " + type);
        return placerType.codec().decode(json.getAsJsonObject());
    };

    protected final IntProvider radius;
    protected final IntProvider offset;

    public FoliagePlacer(IntProvider radius, IntProvider offset) {
        this.radius = radius;
        this.offset = offset;
    }

    protected static <P extends FoliagePlacer> Products.P2<RecordCodecBuilder.Mu<P>, IntProvider, IntProvider> foliagePlacerParts(
            RecordCodecBuilder.Instance<P> instance) {
        return instance.group(
                IntProvider.codec(0, 16).fieldOf("radius").forGetter((P p) -> p.radius),
                IntProvider.codec(0, 16).fieldOf("offset").forGetter((P p) -> p.offset));
    }

    protected abstract FoliagePlacerType<?> type();

    public void createFoliage(LevelSimulatedReader level, FoliageSetter setter, RandomSource random,
                              TreeConfiguration config, int maxFreeTreeHeight, FoliageAttachment attachment,
                              int foliageHeight, int foliageRadius) {
        createFoliage(level, setter, random, config, maxFreeTreeHeight, attachment, foliageHeight, foliageRadius,
                offset.sample(random));
    }

    protected abstract void createFoliage(LevelSimulatedReader level, FoliageSetter setter, RandomSource random,
                                          TreeConfiguration config, int maxFreeTreeHeight, FoliageAttachment attachment,
                                          int foliageHeight, int foliageRadius, int offset);

    public abstract int foliageHeight(RandomSource random, int height, TreeConfiguration config);

    public int foliageRadius(RandomSource random, int height) {
        return radius.sample(random);
    }

    protected abstract boolean shouldSkipLocation(RandomSource random, int localX, int localY, int localZ, int range,
                                                  boolean large);

    /** One square row of leaves around {@code center}, at {@code localY} above it. */
    protected void placeLeavesRow(LevelSimulatedReader level, FoliageSetter setter, RandomSource random,
                                  TreeConfiguration config, BlockPos center, int range, int localY, boolean large) {
        // The square always spans -range to range in this stub, even when large is set; Minecraft
        // widens large rows by one on the positive side and adjusts the skip distances to match.
        for (int dx = -range; dx <= range; dx++) {
            for (int dz = -range; dz <= range; dz++) {
                if (shouldSkipLocation(random, Math.abs(dx), localY, Math.abs(dz), range, large)) continue;
                BlockPos pos = center.offset(dx, localY, dz);
                // Leaves go in exactly as the provider gives them in this stub; Minecraft also
                // sets waterlogged on leaves placed in water.
                if (TreeFeature.validTreePos(level, pos)) setter.set(pos, config.foliageProvider.getState(random, pos));
            }
        }
    }

    public interface FoliageSetter {
        void set(BlockPos pos, BlockState state);

        boolean isSet(BlockPos pos);
    }

    public record FoliageAttachment(BlockPos pos, int radiusOffset, boolean doubleTrunk) {
    }
}
