// Stand-in for the host (Minecraft).
package net.minecraft.world.level.levelgen.feature;

import com.google.gson.*;
import com.mojang.serialization.*;
import java.util.*;
import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.util.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.chunk.*;
import net.minecraft.world.level.levelgen.feature.configurations.*;

/** A feature with its configuration, as data gives it: {"type": feature id, "config": {...}}. */
public record ConfiguredFeature<FC extends FeatureConfiguration, F extends Feature<FC>>(F feature, FC config) {
    public static final Codec<ConfiguredFeature<?, ?>> DIRECT_CODEC = json -> {
        JsonObject obj = json.getAsJsonObject();
        ResourceLocation type = ResourceLocation.parse(obj.get("type").getAsString());
        Feature<?> feature = BuiltInRegistries.FEATURE.get(type);
        if (feature == null) throw new IllegalArgumentException("Unknown feature type " + type);
        return configure(feature, obj.get("config"));
    };

    private static <C extends FeatureConfiguration> ConfiguredFeature<C, Feature<C>> configure(Feature<C> feature, JsonElement config) {
        return new ConfiguredFeature<>(feature, feature.configCodec().decode(config));
    }

    public boolean place(WorldGenLevel level, ChunkGenerator generator, RandomSource random, BlockPos origin) {
        // This stub places directly; Minecraft first checks that the level can write at the origin
        // and returns false if it cannot.
        return feature.place(new FeaturePlaceContext<>(Optional.of(this), level, generator, random, origin, config));
    }
}
