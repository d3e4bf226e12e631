// Stand-in for the host (DataFixerUpper).
package com.mojang.serialization;

import com.google.gson.*;
import com.mojang.serialization.codecs.*;
import java.util.function.*;

/** Reads a value of type A from (some of) the fields of a JSON object. */
@FunctionalInterface
public interface MapCodec<A> {
    A decode(JsonObject obj);

    default <O> RecordCodecBuilder<O, A> forGetter(Function<O, A> getter) {
        return RecordCodecBuilder.of(getter, this);
    }

    default Codec<A> codec() {
        return json -> {
            if (!(json instanceof JsonObject obj)) {
                throw new IllegalArgumentException("Not a JSON object: " + json);
            }
            return decode(obj);
        };
    }
}
