// Stand-in for the host (Minecraft).
package net.minecraft.util;

import com.google.gson.*;
import com.mojang.serialization.*;
import org.joml.*;

public final class ExtraCodecs {
    /** A vector written as a JSON array of exactly three numbers. */
    public static final Codec<Vector3f> VECTOR3F = json -> {
        if (!(json instanceof JsonArray array) || array.size() != 3) {
            throw new IllegalArgumentException("Expected an array of 3 numbers: " + json);
        }
        return new Vector3f(Codec.FLOAT.decode(array.get(0)), Codec.FLOAT.decode(array.get(1)),
                Codec.FLOAT.decode(array.get(2)));
    };

    private ExtraCodecs() {
    }
}
