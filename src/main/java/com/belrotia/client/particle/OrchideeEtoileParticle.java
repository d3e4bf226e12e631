/*
 * Client-side star particle that stays fixed where it spawns and only changes its opacity. The
 * constructor zeroes motion, picks a size and a lifetime, and starts fully transparent. Each tick
 * then raises alpha linearly over the first quarter of life, holds it at full, and lowers it over
 * the last 35% until removal. The nested provider builds one particle per spawn request, ignores
 * the requested velocity and assigns a random sprite from the set.
 */
package com.belrotia.client.particle;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.client.particle.ParticleRenderType;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.client.particle.TextureSheetParticle;
import net.minecraft.core.particles.SimpleParticleType;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;

/**
 * Étoile immobile qui reste à la position fournie. Physique désactivée ; l'alpha monte
 * puis redescend au cours de sa vie.
 */
@OnlyIn(Dist.CLIENT)
public class OrchideeEtoileParticle extends TextureSheetParticle {

    private static final int MIN_LIFETIME = 30;
    private static final int MAX_LIFETIME = 50;

    private static final float FADE_IN_FRACTION = 0.25F;
    private static final float FADE_OUT_FRACTION = 0.35F;

    private OrchideeEtoileParticle(ClientLevel level, double x, double y, double z) {
        super(level, x, y, z);
        this.xd = 0.0D;
        this.yd = 0.0D;
        this.zd = 0.0D;
        this.hasPhysics = false;
        this.gravity = 0.0F;
        this.quadSize = 0.15F * (this.random.nextFloat() * 0.4F + 0.8F);
        // nextInt(21) yields 0 to 20, so the lifetime falls between 30 and 50 ticks inclusive.
        this.lifetime = MIN_LIFETIME + this.random.nextInt(MAX_LIFETIME - MIN_LIFETIME + 1);
        // Starts invisible, so nothing shows before the first tick computes the fade-in alpha.
        this.setAlpha(0.0F);
    }

    @Override
    public ParticleRenderType getRenderType() {
        // Translucide : porte l'alpha du fade (un SHEET_OPAQUE ignore setAlpha).
        return ParticleRenderType.PARTICLE_SHEET_TRANSLUCENT;
    }

    @Override
    public void tick() {
        this.xo = this.x;
        this.yo = this.y;
        this.zo = this.z;
        // age is compared before it is incremented, so the last live tick sets age to lifetime,
        // which gives t = 1 and alpha 0; removal happens on the following tick.
        if (this.age++ >= this.lifetime) {
            this.remove();
            return;
        }
        float t = (float) this.age / this.lifetime;
        float alpha;
        // Example with lifetime 40: age 5 gives t = 0.125 and alpha 0.5; age 36 gives t = 0.9,
        // which is in the fade-out band above 0.65, so alpha = 1 - 0.25/0.35 ≈ 0.29.
        if (t < FADE_IN_FRACTION) {
            alpha = t / FADE_IN_FRACTION;
        } else if (t > 1.0F - FADE_OUT_FRACTION) {
            alpha = 1.0F - (t - (1.0F - FADE_OUT_FRACTION)) / FADE_OUT_FRACTION;
        } else {
            alpha = 1.0F;
        }
        this.setAlpha(Math.max(0.0F, Math.min(1.0F, alpha)));
    }

    @OnlyIn(Dist.CLIENT)
    public static class Provider implements ParticleProvider<SimpleParticleType> {
        private final SpriteSet sprites;

        public Provider(SpriteSet sprites) {
            this.sprites = sprites;
        }

        @Override
        public Particle createParticle(SimpleParticleType type, ClientLevel level, double x, double y, double z,
                                       double vx, double vy, double vz) {
            OrchideeEtoileParticle particle = new OrchideeEtoileParticle(level, x, y, z);
            particle.pickSprite(this.sprites);
            return particle;
        }
    }
}
