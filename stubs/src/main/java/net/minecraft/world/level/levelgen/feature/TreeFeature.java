// Stand-in for the host (Minecraft).
package net.minecraft.world.level.levelgen.feature;

import com.mojang.serialization.*;
import java.util.*;
import net.minecraft.core.*;
import net.minecraft.tags.*;
import net.minecraft.util.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.levelgen.feature.configurations.*;
import net.minecraft.world.level.levelgen.feature.foliageplacers.*;

/** A tree: the configured trunk placer sets the trunk, then the foliage placer a crown at each attachment. */
public class TreeFeature extends Feature<TreeConfiguration> {
    public TreeFeature(Codec<TreeConfiguration> codec) {
        super(codec);
    }

    public static boolean validTreePos(LevelSimulatedReader level, BlockPos pos) {
        return level.isStateAtPosition(pos, state -> state.isAir() || state.is(BlockTags.LEAVES));
    }

    @Override
    public boolean place(FeaturePlaceContext<TreeConfiguration> context) {
        WorldGenLevel level = context.level();
        RandomSource random = context.random();
        BlockPos origin = context.origin();
        TreeConfiguration config = context.config();
        int height = config.trunkPlacer.getTreeHeight(random);
        // Only the trunk column is checked in this stub; Minecraft also checks the ground and
        // measures the free height against the configured minimum size.
        for (int i = 0; i < height; i++) {
            if (!validTreePos(level, origin.above(i))) return false;
        }
        int foliageHeight = config.foliagePlacer.foliageHeight(random, height, config);
        int radius = config.foliagePlacer.foliageRadius(random, height);
        List<FoliagePlacer.FoliageAttachment> attachments = config.trunkPlacer.placeTrunk(level,
                (pos, state) -> level.setBlock(pos, state, 19), random, height, origin, config);
        Set<BlockPos> leaves = new HashSet<>();
        FoliagePlacer.FoliageSetter setter = new FoliagePlacer.FoliageSetter() {
            @Override
            public void set(BlockPos pos, BlockState state) {
                leaves.add(pos.immutable());
                level.setBlock(pos, state, 19);
            }

            @Override
            public boolean isSet(BlockPos pos) {
                return leaves.contains(pos);
            }
        };
        for (FoliagePlacer.FoliageAttachment attachment : attachments) {
            config.foliagePlacer.createFoliage(level, setter, random, config, height, attachment, foliageHeight, radius);
        }
        return true;
    }
}
