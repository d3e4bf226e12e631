// Stand-in for the host (Minecraft).
package net.minecraft.network.codec;

import java.util.function.*;

/** Writes a value V to a buffer B and reads it back. */
public interface StreamCodec<B, V> {
    V decode(B buf);

    void encode(B buf, V value);

    default <O> StreamCodec<B, O> map(Function<? super V, ? extends O> to, Function<? super O, ? extends V> from) {
        StreamCodec<B, V> inner = this;
        return new StreamCodec<>() {
            @Override
            public O decode(B buf) {
                return to.apply(inner.decode(buf));
            }

            @Override
            public void encode(B buf, O value) {
                inner.encode(buf, from.apply(value));
            }
        };
    }
}
