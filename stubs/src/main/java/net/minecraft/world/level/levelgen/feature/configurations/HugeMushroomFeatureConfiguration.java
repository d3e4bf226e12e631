// Stand-in for the host (Minecraft).
package net.minecraft.world.level.levelgen.feature.configurations;

import com.mojang.serialization.*;
import com.mojang.serialization.codecs.*;
import net.minecraft.world.level.levelgen.feature.stateproviders.*;

public record HugeMushroomFeatureConfiguration(BlockStateProvider capProvider, BlockStateProvider stemProvider,
                                               int foliageRadius) implements FeatureConfiguration {
    public static final Codec<HugeMushroomFeatureConfiguration> CODEC = RecordCodecBuilder.create(i -> i.group(
            BlockStateProvider.CODEC.fieldOf("cap_provider").forGetter(HugeMushroomFeatureConfiguration::capProvider),
            BlockStateProvider.CODEC.fieldOf("stem_provider").forGetter(HugeMushroomFeatureConfiguration::stemProvider),
            Codec.INT.optionalFieldOf("foliage_radius", 2).forGetter(HugeMushroomFeatureConfiguration::foliageRadius)
    ).apply(i, HugeMushroomFeatureConfiguration::new));
}
