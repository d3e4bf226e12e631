// Stand-in for the host (Minecraft).
package net.minecraft.core.particles;

import com.mojang.serialization.*;
import net.minecraft.network.*;
import net.minecraft.network.codec.*;

/** A particle with no options: the type is its own options, with nothing to read or write. */
public class SimpleParticleType extends ParticleType<SimpleParticleType> implements ParticleOptions {
    private final MapCodec<SimpleParticleType> codec = obj -> this;
    private final StreamCodec<RegistryFriendlyByteBuf, SimpleParticleType> streamCodec = new StreamCodec<>() {
        @Override public SimpleParticleType decode(RegistryFriendlyByteBuf buf) { return SimpleParticleType.this; }
        // Ignores the value; Minecraft's unit codec throws for any other value.
        @Override public void encode(RegistryFriendlyByteBuf buf, SimpleParticleType value) { }
    };

    public SimpleParticleType(boolean overrideLimiter) {
        super(overrideLimiter);
    }

    @Override
    public SimpleParticleType getType() {
        return this;
    }

    @Override
    public MapCodec<SimpleParticleType> codec() {
        return codec;
    }

    @Override
    public StreamCodec<? super RegistryFriendlyByteBuf, SimpleParticleType> streamCodec() {
        return streamCodec;
    }
}
