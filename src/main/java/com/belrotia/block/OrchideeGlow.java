package com.belrotia.block;

import com.belrotia.init.BelrotiaModParticles;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BooleanProperty;

/**
 * Comportement nocturne partagé par l'Orchidée Étoilée au sol et en pot :
 * s'allume à la nuit (propriété LIT + lumière émise), se vérifie périodiquement,
 * anime des étoiles autour de la fleur et fait apparaître une étoile proche
 * au-dessus de la fleur.
 */
public final class OrchideeGlow {

    public static final BooleanProperty LIT = BooleanProperty.create("lit");

    /** Vérification de l'état jour/nuit toutes les 2 secondes. */
    private static final int CHECK_INTERVAL_TICKS = 40;

    /** L'animation ne tourne que 5 s toutes les 10 s. */
    private static final int WAVE_PERIOD = 200;
    private static final int WAVE_WINDOW = 100;
    /** Probabilité d'émettre des étoiles à chaque tick client animé. */
    private static final float PARTICLE_CHANCE = 0.9F;
    /** Rayon de dispersion ~11 blocs (± 5.5 par axe). */
    private static final double SPREAD = 5.5;
    /** Dispersion horizontale des étoiles proches. */
    private static final double NEAR_SPREAD = 0.3;

    private OrchideeGlow() {
    }

    /** Planifie une vérification d'état côté serveur. */
    public static void scheduleCheck(Level level, BlockPos pos, Block block) {
        if (!level.isClientSide) {
            level.scheduleTick(pos, block, CHECK_INTERVAL_TICKS);
        }
    }

    /** Tick programmé : allume/éteint selon le jour, et se reprogramme. */
    public static void tick(BlockState state, ServerLevel level, BlockPos pos, Block block) {
        boolean shouldBeLit = isNight(level);
        if (state.getValue(LIT) != shouldBeLit) {
            // UPDATE_ALL also notifies neighbours and clients, so the emitted light from
            // lightLevel follows the new LIT value.
            level.setBlock(pos, state.setValue(LIT, shouldBeLit), Block.UPDATE_ALL);
        }
        // Rescheduling every time keeps the check loop alive; without it the light would stop
        // following day and night.
        level.scheduleTick(pos, block, CHECK_INTERVAL_TICKS);
    }

    private static boolean isNight(Level level) {
        // Les dimensions sans cycle jour/nuit (Nether, End) n'allument pas la fleur.
        if (level.dimensionType().hasFixedTime()) {
            return false;
        }
        // Day time grows past 24000 across days, so the modulo folds it into one day; e.g. 37000 %
        // 24000 = 13000, the first lit tick.
        long time = level.getDayTime() % 24000L;
        // Both bounds are inclusive, so the flower is lit from tick 13000 through tick 23000 of
        // each day.
        return time >= 13000L && time <= 23000L;
    }

    /**
     * Animation client de scintillement, appelée par l'animation du bloc.
     * Ne fait rien en pleine journée.
     */
    public static void animateNightGlow(Level level, BlockPos pos, RandomSource random) {
        if (!isNight(level)) {
            return;
        }

        // Hors fenêtre d'animation : pas de particules.
        long phase = Math.floorMod(level.getGameTime() + pos.asLong(), WAVE_PERIOD);
        // Only phases 0..99 animate; past that, and on roughly 10% of ticks, nothing spawns.
        if (phase >= WAVE_WINDOW || random.nextFloat() >= PARTICLE_CHANCE) {
            return;
        }

        // (nextDouble() * 2 - 1) lies in [-1, 1), so each axis lands within ±5.5 of the block
        // centre.
        double x = pos.getX() + 0.5 + (random.nextDouble() * 2.0 - 1.0) * SPREAD;
        double y = pos.getY() + 0.5 + (random.nextDouble() * 2.0 - 1.0) * SPREAD;
        double z = pos.getZ() + 0.5 + (random.nextDouble() * 2.0 - 1.0) * SPREAD;
        level.addParticle(BelrotiaModParticles.ORCHIDEE_ETOILE.get(),
                x, y, z, 0.0, 0.0, 0.0);

        // The near star spawns only when the wide star does, so both share the window and the
        // chance roll.
        spawnNearStar(level, pos, random);
    }

    /** Une étoile proche apparaît au-dessus de la fleur. */
    private static void spawnNearStar(Level level, BlockPos pos, RandomSource random) {
        double x = pos.getX() + 0.5 + (random.nextDouble() * 2.0 - 1.0) * NEAR_SPREAD;
        // Vertical offset is never negative, so this star stays between the block centre and 0.5
        // above it.
        double y = pos.getY() + 0.5 + random.nextDouble() * 0.5;
        double z = pos.getZ() + 0.5 + (random.nextDouble() * 2.0 - 1.0) * NEAR_SPREAD;
        level.addParticle(BelrotiaModParticles.ORCHIDEE_ETOILE.get(),
                x, y, z, 0.0, 0.0, 0.0);
    }

    /** Niveau de lumière émis : 6 la nuit, 0 sinon. */
    public static int lightLevel(BlockState state) {
        return state.getValue(LIT) ? 6 : 0;
    }
}
