// Stand-in for the host (Minecraft).
package net.minecraft.world.level.levelgen.feature.stateproviders;

import com.google.gson.*;
import com.mojang.serialization.*;
import net.minecraft.core.*;
import net.minecraft.util.*;
import net.minecraft.world.level.block.state.*;

public abstract class BlockStateProvider {
    /** Only the simple provider: {"type": "minecraft:simple_state_provider", "state": {...}}. */
    public static final Codec<BlockStateProvider> CODEC = json -> {
        JsonObject obj = json.getAsJsonObject();
        String type = obj.get("type").getAsString();
        if (!type.equals("minecraft:simple_state_provider")) throw new IllegalArgumentException("Unknown state provider " + type);
        return new SimpleStateProvider(BlockState.CODEC.decode(obj.get("state")));
    };

    public abstract BlockState getState(RandomSource random, BlockPos pos);
}
