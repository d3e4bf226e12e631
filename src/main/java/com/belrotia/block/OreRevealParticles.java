/*
 * Sends coloured dust from the server above a block to show which ores a chunk still holds.
 * colorFor picks a fixed RGB colour for each ore type, and spawnDrift sends that many rising
 * particles in it.
 */
package com.belrotia.block;

import com.belrotia.worldgen.OreDepositSavedData;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.DustParticleOptions;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;

import org.joml.Vector3f;

/**
 * Particules de révélation des minerais : poussière colorée selon le type de minerai.
 */
final class OreRevealParticles {
    private static final float PARTICLE_SCALE = 0.8F;

    private OreRevealParticles() {
    }

    /** Dérive douce au-dessus du bloc, de couleur propre au type de minerai. */
    static void spawnDrift(ServerLevel level, BlockPos pos, Vector3f color, int count) {
        RandomSource random = level.getRandom();
        for (int i = 0; i < count; i++) {
            double x = pos.getX() + 0.5 + (random.nextDouble() - 0.5) * 1.4;
            double y = pos.getY() + 0.7 + random.nextDouble() * 0.4;
            double z = pos.getZ() + 0.5 + (random.nextDouble() - 0.5) * 1.4;
            // vy always lies between 0.5 and 0.9, so every particle rises, while vx and vz range
            // from -0.5 to 0.5.
            double vy = 0.5 + random.nextDouble() * 0.4; // montée garantie
            double vx = (random.nextDouble() - 0.5) * 1.0;
            double vz = (random.nextDouble() - 0.5) * 1.0;
            // With a count of 0, the client uses vx, vy and vz, scaled by 1.0, as the particle's
            // motion instead of as a random spread.
            level.sendParticles(new DustParticleOptions(color, PARTICLE_SCALE),
                    x, y, z, 0, vx, vy, vz, 1.0);
        }
    }

    static Vector3f colorFor(OreDepositSavedData.OreType type) {
        return switch (type) {
            case IRON -> new Vector3f(0.6F, 0.6F, 0.6F);
            case GOLD -> new Vector3f(1.0F, 0.85F, 0.1F);
            case LAPIS -> new Vector3f(0.2F, 0.3F, 0.9F);
            case REDSTONE -> new Vector3f(0.8F, 0.05F, 0.05F);
        };
    }
}
