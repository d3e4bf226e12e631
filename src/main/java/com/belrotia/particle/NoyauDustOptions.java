/*
 * Holds one color vector as particle options and gives it two serializers that must stay in step:
 * a map codec stored under the "color" key, and a stream codec that writes it to a byte buffer for
 * the network.
 */
package com.belrotia.particle;

import com.belrotia.init.BelrotiaModParticles;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import io.netty.buffer.ByteBuf;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.util.ExtraCodecs;

import org.joml.Vector3f;

/** Colored dust particle data for the Noyau dust particle. */
public record NoyauDustOptions(Vector3f color) implements ParticleOptions {
    public static final MapCodec<NoyauDustOptions> CODEC = RecordCodecBuilder.mapCodec(instance -> instance.group(
            ExtraCodecs.VECTOR3F.fieldOf("color").forGetter(NoyauDustOptions::color)
    ).apply(instance, NoyauDustOptions::new));

    /**
     * Decoding wraps the read vector in a new record, and encoding writes only the color accessor,
     * so the wire form is just the vector.
     */
    public static final StreamCodec<ByteBuf, NoyauDustOptions> STREAM_CODEC =
            ByteBufCodecs.VECTOR3F.map(NoyauDustOptions::new, NoyauDustOptions::color);

    @Override
    public ParticleType<NoyauDustOptions> getType() {
        // getType links these options to the mod's registered Noyau dust particle type.
        return BelrotiaModParticles.NOYAU_DUST.get();
    }
}
