// Stand-in for the host (Minecraft).
package net.minecraft.world.level.levelgen.feature;

import com.mojang.serialization.*;
import net.minecraft.core.*;
import net.minecraft.util.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.levelgen.feature.configurations.*;

/** A huge mushroom: a stem 4 to 6 blocks tall under a flat cap of the configured radius, without its corners. */
public class HugeMushroomFeature extends Feature<HugeMushroomFeatureConfiguration> {
    public HugeMushroomFeature(Codec<HugeMushroomFeatureConfiguration> codec) {
        super(codec);
    }

    @Override
    public boolean place(FeaturePlaceContext<HugeMushroomFeatureConfiguration> context) {
        WorldGenLevel level = context.level();
        RandomSource random = context.random();
        BlockPos origin = context.origin();
        HugeMushroomFeatureConfiguration config = context.config();
        // Height is always 4 to 6 in this stub; Minecraft also doubles it one time in twelve.
        int height = 4 + random.nextInt(3);
        int r = config.foliageRadius();
        // Any solid block below is accepted in this stub; Minecraft requires dirt or a mushroom
        // grow block.
        if (!level.getBlockState(origin.below()).isSolid()) return false;
        for (int y = 0; y <= height; y++) {
            for (int dx = -r; dx <= r; dx++) {
                for (int dz = -r; dz <= r; dz++) {
                    boolean inColumn = dx == 0 && dz == 0;
                    if ((y == height || inColumn) && !level.isEmptyBlock(origin.offset(dx, y, dz))) return false;
                }
            }
        }
        for (int y = 0; y < height; y++) {
            BlockPos pos = origin.above(y);
            level.setBlock(pos, config.stemProvider().getState(random, pos), 3);
        }
        for (int dx = -r; dx <= r; dx++) {
            for (int dz = -r; dz <= r; dz++) {
                if (Math.abs(dx) == r && Math.abs(dz) == r) continue;
                BlockPos pos = origin.offset(dx, height, dz);
                level.setBlock(pos, config.capProvider().getState(random, pos), 3);
            }
        }
        return true;
    }
}
