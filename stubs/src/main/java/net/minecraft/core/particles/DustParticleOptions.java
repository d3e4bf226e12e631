// Stand-in for the host (Minecraft).
package net.minecraft.core.particles;

import org.joml.*;

/** Coloured dust (the host's own particle; its type is not needed by the stand-in's server). */
public record DustParticleOptions(Vector3f color, float scale) implements ParticleOptions {
    @Override
    public ParticleType<?> getType() {
        // Null here; Minecraft gives the dust particle type.
        return null;
    }
}
