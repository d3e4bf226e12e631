/*
 * Derives each chunk's starting ore amounts from the world seed and chunk position alone, so the
 * same chunk always gets the same numbers. rollBase draws iron and chance-gated gold, lapis and
 * redstone. roll then adds a bonus to the three rare ores: one point for each cross neighbour, up
 * to two chunks away, whose own base roll has that ore. The bonus is capped at three and clamped
 * by maxFor.
 */
package com.belrotia.worldgen;

import java.util.List;

import net.minecraft.util.RandomSource;
import net.minecraft.world.level.ChunkPos;

/**
 * Per-chunk ore concentration: 20–50 iron, sparse gold/lapis/redstone, plus a bonus per chunk in the
 * surrounding "cross" (up to two chunks away) that also has the same ore.
 */
public final class OreConcentration {
    private OreConcentration() {}

    public record Concentrations(int iron, int gold, int lapis, int redstone) {
        public int get(OreDepositSavedData.OreType type) {
            return switch (type) {
                case IRON -> iron;
                case GOLD -> gold;
                case LAPIS -> lapis;
                case REDSTONE -> redstone;
            };
        }
    }

    /** Deterministic ore amounts for a chunk, using the cross-neighbour bonus. */
    public static Concentrations roll(long worldSeed, ChunkPos pos) {
        Concentrations base = rollBase(worldSeed, pos);
        // Iron passes through as rolled. Each bonus call rerolls eight neighbours, so one roll
        // costs 25 base rolls.
        return new Concentrations(
                base.iron(),
                withCrossBonus(worldSeed, pos, OreDepositSavedData.OreType.GOLD, base.gold()),
                withCrossBonus(worldSeed, pos, OreDepositSavedData.OreType.LAPIS, base.lapis()),
                withCrossBonus(worldSeed, pos, OreDepositSavedData.OreType.REDSTONE, base.redstone())
        );
    }

    private static Concentrations rollBase(long worldSeed, ChunkPos pos) {
        long chunkSeed = worldSeed + pos.x * 341873128712L + pos.z * 132897987541L;
        RandomSource random = RandomSource.create(chunkSeed);
        int iron = 20 + random.nextInt(31); // 20..50
        // Each rare ore first draws a percentage gate (gold passes under 10 of 100) and only then
        // its amount, so the number of draws varies and reordering these lines changes every
        // chunk's results.
        int gold = random.nextInt(100) < 10 ? 10 + random.nextInt(31) : 0;
        int lapis = random.nextInt(100) < 6 ? 6 + random.nextInt(10) : 0;
        int redstone = random.nextInt(100) < 9 ? 12 + random.nextInt(13) : 0;
        return new Concentrations(iron, gold, lapis, redstone);
    }

    private static final int CROSS_BONUS_CAP = 3;

    private static int withCrossBonus(long worldSeed, ChunkPos pos, OreDepositSavedData.OreType type, int base) {
        List<ChunkPos> crossNeighbors = List.of(
                new ChunkPos(pos.x, pos.z - 1), new ChunkPos(pos.x, pos.z - 2),
                new ChunkPos(pos.x, pos.z + 1), new ChunkPos(pos.x, pos.z + 2),
                new ChunkPos(pos.x - 1, pos.z), new ChunkPos(pos.x - 2, pos.z),
                new ChunkPos(pos.x + 1, pos.z), new ChunkPos(pos.x + 2, pos.z)
        );
        int contributors = 0;
        for (ChunkPos neighbor : crossNeighbors) {
            if (rollBase(worldSeed, neighbor).get(type) > 0) contributors++;
        }
        // Example: base gold 0 with two gold neighbours gives 2, so a chunk can gain an ore it did
        // not roll; base lapis 14 with four lapis neighbours gives min(15, 17) = 15.
        int bonus = Math.min(CROSS_BONUS_CAP, contributors);
        return Math.min(maxFor(type), base + bonus);
    }

    /** Absolute cap per ore type. */
    public static int maxFor(OreDepositSavedData.OreType type) {
        // These caps equal each ore's highest base roll (gold 10+30, lapis 6+9, redstone 12+12),
        // so only the neighbour bonus reaches them; replenish in the deposit data also clamps to
        // them.
        return switch (type) {
            case IRON -> 50;
            case GOLD -> 40;
            case LAPIS -> 15;
            case REDSTONE -> 24;
        };
    }
}
