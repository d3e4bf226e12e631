// Stand-in for the host (Minecraft).
package net.minecraft.world.level.levelgen.feature;

import com.mojang.serialization.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.world.level.levelgen.feature.configurations.*;

public abstract class Feature<FC extends FeatureConfiguration> {
    public static final Feature<TreeConfiguration> TREE = register("tree", new TreeFeature(TreeConfiguration.CODEC));
    public static final Feature<HugeMushroomFeatureConfiguration> HUGE_BROWN_MUSHROOM =
            register("huge_brown_mushroom", new HugeMushroomFeature(HugeMushroomFeatureConfiguration.CODEC));

    private final Codec<FC> configCodec;

    public Feature(Codec<FC> configCodec) {
        this.configCodec = configCodec;
    }

    public Codec<FC> configCodec() {
        return configCodec;
    }

    public abstract boolean place(FeaturePlaceContext<FC> context);

    private static <C extends FeatureConfiguration, F extends Feature<C>> F register(String name, F feature) {
        return BuiltInRegistries.FEATURE.register(ResourceLocation.withDefaultNamespace(name), feature);
    }
}
