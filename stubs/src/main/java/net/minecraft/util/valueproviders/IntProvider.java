// Stand-in for the host (Minecraft).
package net.minecraft.util.valueproviders;

import com.google.gson.*;
import com.mojang.serialization.*;
import net.minecraft.util.*;

/** An int drawn per use; data gives a plain number (a constant) or {"type": "minecraft:constant", "value": n}. */
public abstract class IntProvider {
    public static Codec<IntProvider> codec(int min, int max) {
        Codec<Integer> range = Codec.intRange(min, max);
        return json -> {
            if (json.isJsonObject()) {
                JsonObject obj = json.getAsJsonObject();
                // Only constant is read here, while Minecraft also reads uniform and other types.
                if (!obj.get("type").getAsString().equals("minecraft:constant")) throw new IllegalArgumentException("Unknown int provider " + obj);
                return ConstantInt.of(range.decode(obj.get("value")));
            }
            return ConstantInt.of(range.decode(json));
        };
    }

    public abstract int sample(RandomSource random);
}
