// Stand-in for the host (Minecraft).
package net.minecraft.world.level.levelgen.feature.trunkplacers;

import com.mojang.serialization.*;

public class TrunkPlacerType<P extends TrunkPlacer> {
    private final MapCodec<P> codec;

    public TrunkPlacerType(MapCodec<P> codec) {
        this.codec = codec;
    }

    public MapCodec<P> codec() {
        return codec;
    }
}
