// Stand-in for the host (Minecraft).
package net.minecraft.core.particles;

import net.minecraft.core.registries.*;
import net.minecraft.resources.*;

public final class ParticleTypes {
    public static final SimpleParticleType BUBBLE_POP = BuiltInRegistries.PARTICLE_TYPE.register(
            ResourceLocation.withDefaultNamespace("bubble_pop"), new SimpleParticleType(false));

    private ParticleTypes() {
    }
}
