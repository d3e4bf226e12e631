// Stand-in for the host (Minecraft).
package net.minecraft.world.level.levelgen.feature.configurations;

import com.mojang.serialization.*;
import com.mojang.serialization.codecs.*;
import net.minecraft.world.level.levelgen.feature.foliageplacers.*;
import net.minecraft.world.level.levelgen.feature.stateproviders.*;
import net.minecraft.world.level.levelgen.feature.trunkplacers.*;

/** A tree's blocks and placers (sizes, decorators and dirt are the host's and not read). */
public class TreeConfiguration implements FeatureConfiguration {
    /**
     * Missing minimum_size or dirt_provider passes here; Minecraft's codec requires both.
     */
    public static final Codec<TreeConfiguration> CODEC = RecordCodecBuilder.create(i -> i.group(
            BlockStateProvider.CODEC.fieldOf("trunk_provider").forGetter((TreeConfiguration c) -> c.trunkProvider),
            TrunkPlacer.CODEC.fieldOf("trunk_placer").forGetter((TreeConfiguration c) -> c.trunkPlacer),
            BlockStateProvider.CODEC.fieldOf("foliage_provider").forGetter((TreeConfiguration c) -> c.foliageProvider),
            FoliagePlacer.CODEC.fieldOf("foliage_placer").forGetter((TreeConfiguration c) -> c.foliagePlacer)
    ).apply(i, TreeConfiguration::new));

    public final BlockStateProvider trunkProvider;
    public final TrunkPlacer trunkPlacer;
    public final BlockStateProvider foliageProvider;
    public final FoliagePlacer foliagePlacer;

    public TreeConfiguration(BlockStateProvider trunkProvider, TrunkPlacer trunkPlacer,
                             BlockStateProvider foliageProvider, FoliagePlacer foliagePlacer) {
        this.trunkProvider = trunkProvider;
        this.trunkPlacer = trunkPlacer;
        this.foliageProvider = foliageProvider;
        this.foliagePlacer = foliagePlacer;
    }
}
