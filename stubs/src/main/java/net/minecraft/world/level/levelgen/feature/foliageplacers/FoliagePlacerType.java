// Stand-in for the host (Minecraft).
package net.minecraft.world.level.levelgen.feature.foliageplacers;

import com.mojang.serialization.*;

public class FoliagePlacerType<P extends FoliagePlacer> {
    private final MapCodec<P> codec;

    public FoliagePlacerType(MapCodec<P> codec) {
        this.codec = codec;
    }

    public MapCodec<P> codec() {
        return codec;
    }
}
