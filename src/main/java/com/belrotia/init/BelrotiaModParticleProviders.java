/*
 * On the client only, binds each of the two particle types to a provider while the particle
 * provider registration event runs. The providers let the game render each particle when it is
 * spawned.
 */
package com.belrotia.init;

import com.belrotia.client.particle.NoyauDustParticle;
import com.belrotia.client.particle.OrchideeEtoileParticle;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.RegisterParticleProvidersEvent;

@EventBusSubscriber(bus = EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class BelrotiaModParticleProviders {
  /**
   * This mod-bus event fires after particle types are registered, so get() resolves here.
   */
  @SubscribeEvent
  public static void registerParticleProviders(RegisterParticleProvidersEvent event) {
    // Each provider's textures come from the sprite set named after the particle id.
    event.registerSpriteSet(BelrotiaModParticles.NOYAU_DUST.get(), NoyauDustParticle.Provider::new);
    event.registerSpriteSet(BelrotiaModParticles.ORCHIDEE_ETOILE.get(), OrchideeEtoileParticle.Provider::new);
  }
}
