package com.belrotia.client.particle;

import com.belrotia.particle.NoyauDustOptions;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.client.particle.ParticleRenderType;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.client.particle.TextureSheetParticle;
import net.minecraft.util.Mth;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;

import org.joml.Vector3f;

/**
 * Poussière colorée qui part de sa position de départ et parcourt le vecteur fourni
 * ({@code vx, vy, vz}) sur sa durée de vie, avec une chute croissante en fin de course.
 * La durée de vie est dimensionnée sur la longueur du vecteur à vitesse constante.
 */
@OnlyIn(Dist.CLIENT)
public class NoyauDustParticle extends TextureSheetParticle {

    /** Vitesse cible en blocs/tick. */
    private static final double BLOCKS_PER_TICK = 0.1D;
    /**
     * Bounds for the lifetime in ticks; a vector of length 5 gives 5 / 0.1 = 50 ticks, while very
     * short or very long vectors are held between 25 and 120.
     */
    private static final int MIN_LIFETIME = 25;
    private static final int MAX_LIFETIME = 120;

    /**
     * Start point kept fixed, so each tick rebuilds the position from it instead of adding up
     * speed.
     */
    private final double xStart;
    private final double yStart;
    private final double zStart;

    private NoyauDustParticle(ClientLevel level, double x, double y, double z,
                              double vx, double vy, double vz, Vector3f color) {
        super(level, x, y, z);
        this.xd = vx;
        this.yd = vy;
        this.zd = vz;
        this.xStart = x;
        this.yStart = y;
        this.zStart = z;
        // Setting the previous position equal to the start stops the first frame from
        // interpolating from somewhere else.
        this.xo = x;
        this.yo = y;
        this.zo = z;
        this.x = x;
        this.y = y;
        this.z = z;
        // Size between 0.02 and 0.07 (0.1 × [0.2, 0.7)).
        this.quadSize = 0.1F * (this.random.nextFloat() * 0.5F + 0.2F);
        this.rCol = color.x();
        this.gCol = color.y();
        this.bCol = color.z();
        // Without physics the vector is never cut short by collisions, so the particle always
        // reaches the end of its path.
        this.hasPhysics = false;
        double dist = Math.sqrt(vx * vx + vy * vy + vz * vz);
        // The cast truncates before clamping; a zero vector still lives 25 ticks and just falls in
        // place.
        this.lifetime = Mth.clamp((int) (dist / BLOCKS_PER_TICK), MIN_LIFETIME, MAX_LIFETIME);
    }

    @Override
    public ParticleRenderType getRenderType() {
        return ParticleRenderType.PARTICLE_SHEET_OPAQUE;
    }

    /** Déplacement direct de la boîte englobante, sans collisions. */
    @Override
    public void move(double dx, double dy, double dz) {
        this.setBoundingBox(this.getBoundingBox().move(dx, dy, dz));
        this.setLocationFromBoundingbox();
    }

    @Override
    public void tick() {
        this.xo = this.x;
        this.yo = this.y;
        this.zo = this.z;

        // The age is compared before it goes up, so the last drawn tick has t equal to 1.
        if (this.age++ >= this.lifetime) {
            this.remove();
            return;
        }
        float t = (float) this.age / this.lifetime;
        float sq = t * t;
        // sq is now t^4: the drop stays near zero early on and reaches 1.2 blocks at t = 1.
        sq *= sq;
        // Trajet linéaire le long de (xd, yd, zd) depuis le départ, avec une chute en t^4.
        this.x = this.xStart + this.xd * t;
        // The drop is taken only from y; the whole path is rewritten each tick, so xd/yd/zd act as
        // the total vector and not as a speed.
        this.y = this.yStart + this.yd * t - sq * 1.2F;
        this.z = this.zStart + this.zd * t;
    }

    @OnlyIn(Dist.CLIENT)
    public static class Provider implements ParticleProvider<NoyauDustOptions> {
        private final SpriteSet sprites;

        public Provider(SpriteSet sprites) {
            this.sprites = sprites;
        }

        @Override
        public Particle createParticle(NoyauDustOptions type, ClientLevel level, double x, double y, double z,
                                       double vx, double vy, double vz) {
            // The colour comes from the options carried by the particle type, not from the
            // velocity arguments.
            NoyauDustParticle particle = new NoyauDustParticle(level, x, y, z, vx, vy, vz, type.color());
            particle.pickSprite(this.sprites);
            return particle;
        }
    }
}
