// Stand-in for the host (DataFixerUpper).
package com.mojang.serialization;

import com.google.gson.*;
import java.util.*;
import java.util.function.*;

/** Reads a value of type A from gson JSON; bad input throws IllegalArgumentException. */
@FunctionalInterface
public interface Codec<A> {
    /**
     * Where DataFixerUpper decodes through a DynamicOps and returns a DataResult, this stub reads
     * gson JSON directly and reports failure by throwing.
     */
    A decode(JsonElement json);

    Codec<Integer> INT = json -> {
        double d = number(json).doubleValue();
        if (d != Math.rint(d) || d < Integer.MIN_VALUE || d > Integer.MAX_VALUE) {
            throw new IllegalArgumentException("Not an int: " + json);
        }
        return (int) d;
    };
    Codec<Float> FLOAT = json -> number(json).floatValue();
    Codec<Double> DOUBLE = json -> number(json).doubleValue();
    Codec<Boolean> BOOL = json -> {
        if (json instanceof JsonPrimitive p && p.isBoolean()) {
            return p.getAsBoolean();
        }
        throw new IllegalArgumentException("Not a boolean: " + json);
    };
    Codec<String> STRING = json -> {
        if (json instanceof JsonPrimitive p && p.isString()) {
            return p.getAsString();
        }
        throw new IllegalArgumentException("Not a string: " + json);
    };

    static Codec<Integer> intRange(int min, int max) {
        return json -> checkRange(INT.decode(json), min, max);
    }

    static Codec<Float> floatRange(float min, float max) {
        return json -> checkRange(FLOAT.decode(json), min, max);
    }

    /**
     * The from function is ignored because this stub only decodes; DataFixerUpper uses it when
     * encoding.
     */
    default <B> Codec<B> xmap(Function<? super A, ? extends B> to, Function<? super B, ? extends A> from) {
        return json -> to.apply(decode(json));
    }

    /** A required field: a missing key is an error naming it. */
    default MapCodec<A> fieldOf(String name) {
        return obj -> {
            if (!obj.has(name)) {
                throw new IllegalArgumentException("No key " + name + " in " + obj);
            }
            return decodeField(this, name, obj.get(name));
        };
    }

    /** An optional field: absent (or null) gives the default, a present but bad value is still an error. */
    default MapCodec<A> optionalFieldOf(String name, A defaultValue) {
        return obj -> {
            JsonElement value = obj.get(name);
            return value == null || value.isJsonNull() ? defaultValue : decodeField(this, name, value);
        };
    }

    default Codec<List<A>> listOf() {
        return json -> {
            if (!(json instanceof JsonArray array)) {
                throw new IllegalArgumentException("Not a list: " + json);
            }
            List<A> out = new ArrayList<>(array.size());
            for (int i = 0; i < array.size(); i++) {
                out.add(decodeField(this, "[" + i + "]", array.get(i)));
            }
            return out;
        };
    }

    private static Number number(JsonElement json) {
        if (json instanceof JsonPrimitive p && p.isNumber()) {
            return p.getAsNumber();
        }
        throw new IllegalArgumentException("Not a number: " + json);
    }

    private static <N extends Comparable<N>> N checkRange(N value, N min, N max) {
        if (value.compareTo(min) < 0 || value.compareTo(max) > 0) {
            throw new IllegalArgumentException("Value " + value + " outside of range [" + min + ":" + max + "]");
        }
        return value;
    }

    private static <A> A decodeField(Codec<A> codec, String name, JsonElement value) {
        try {
            return codec.decode(value);
        } catch (IllegalArgumentException e) {
            throw new IllegalArgumentException(name + ": " + e.getMessage(), e);
        }
    }
}
