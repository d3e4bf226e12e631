/*
 * Registers two particle types. Noyau dust carries NoyauDustOptions data, which is read and
 * written through a map codec and sent to clients through a stream codec. The orchid star particle
 * carries no extra data.
 */
package com.belrotia.init;

import com.belrotia.particle.NoyauDustOptions;
import com.mojang.serialization.MapCodec;

import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

/**
 * Particle types shared by both sides. The client-side visuals are attached separately in
 * BelrotiaModParticleProviders.
 */
public class BelrotiaModParticles {
  public static final DeferredRegister<ParticleType<?>> REGISTRY = DeferredRegister.create(Registries.PARTICLE_TYPE, "belrotia");

  /**
   * ParticleType is abstract, so an anonymous subclass supplies both codecs for the options type.
   * Passing false leaves the normal particle limiter in effect.
   */
  public static final DeferredHolder<ParticleType<?>, ParticleType<NoyauDustOptions>> NOYAU_DUST =
      REGISTRY.register("noyau_dust", () -> new ParticleType<NoyauDustOptions>(false) {
        @Override
        public MapCodec<NoyauDustOptions> codec() {
          return NoyauDustOptions.CODEC;
        }

        @Override
        public StreamCodec<? super RegistryFriendlyByteBuf, NoyauDustOptions> streamCodec() {
          return NoyauDustOptions.STREAM_CODEC;
        }
      });

  /**
   * SimpleParticleType has no extra data, so the type itself serves as the particle options when
   * spawning.
   */
  public static final DeferredHolder<ParticleType<?>, SimpleParticleType> ORCHIDEE_ETOILE =
      REGISTRY.register("orchidee_etoile", () -> new SimpleParticleType(false));
}
