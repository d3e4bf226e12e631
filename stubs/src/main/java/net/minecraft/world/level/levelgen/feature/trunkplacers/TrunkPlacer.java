// Stand-in for the host (Minecraft).
package net.minecraft.world.level.levelgen.feature.trunkplacers;

import com.mojang.datafixers.*;
import com.mojang.serialization.*;
import com.mojang.serialization.codecs.*;
import java.util.*;
import java.util.function.*;
import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.util.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.levelgen.feature.*;
import net.minecraft.world.level.levelgen.feature.configurations.*;
import net.minecraft.world.level.levelgen.feature.foliageplacers.*;

public abstract class TrunkPlacer {
    /** {"type": placer type id, ...its fields}. */
    public static final Codec<TrunkPlacer> CODEC = json -> {
        ResourceLocation type = ResourceLocation.parse(json.getAsJsonObject().get("type").getAsString());
        TrunkPlacerType<?> placerType = BuiltInRegistries.TRUNK_PLACER_TYPE.get(type);
        // An unknown type id throws here, while Minecraft's registry dispatch codec reports it as
        // an error result instead of throwing.
        if (placerType == null) throw new IllegalArgumentException("Unknown trunk placer " + type);
        return placerType.codec().decode(json.getAsJsonObject());
    };

    protected final int baseHeight;
    protected final int heightRandA;
    protected final int heightRandB;

    public TrunkPlacer(int baseHeight, int heightRandA, int heightRandB) {
        this.baseHeight = baseHeight;
        this.heightRandA = heightRandA;
        this.heightRandB = heightRandB;
    }

    protected static <P extends TrunkPlacer> Products.P3<RecordCodecBuilder.Mu<P>, Integer, Integer, Integer> trunkPlacerParts(
            RecordCodecBuilder.Instance<P> instance) {
        return instance.group(
                Codec.intRange(0, 32).fieldOf("base_height").forGetter((P p) -> p.baseHeight),
                Codec.intRange(0, 24).fieldOf("height_rand_a").forGetter((P p) -> p.heightRandA),
                Codec.intRange(0, 24).fieldOf("height_rand_b").forGetter((P p) -> p.heightRandB));
    }

    protected abstract TrunkPlacerType<?> type();

    public abstract List<FoliagePlacer.FoliageAttachment> placeTrunk(LevelSimulatedReader level,
            BiConsumer<BlockPos, BlockState> blockSetter, RandomSource random, int freeTreeHeight, BlockPos pos,
            TreeConfiguration config);

    public int getTreeHeight(RandomSource random) {
        return baseHeight + random.nextInt(heightRandA + 1) + random.nextInt(heightRandB + 1);
    }

    protected boolean placeLog(LevelSimulatedReader level, BiConsumer<BlockPos, BlockState> blockSetter,
                               RandomSource random, BlockPos pos, TreeConfiguration config) {
        if (!TreeFeature.validTreePos(level, pos)) return false;
        blockSetter.accept(pos, config.trunkProvider.getState(random, pos));
        return true;
    }
}
