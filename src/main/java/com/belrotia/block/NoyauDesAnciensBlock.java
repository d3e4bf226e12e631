package com.belrotia.block;

import com.belrotia.particle.NoyauDustOptions;
import com.belrotia.worldgen.OreDepositSavedData;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.MapColor;

/**
 * Bloc de gisement : a chaque tick aleatoire, il "replenish" le reliquat de chaque type de minerai
 * du chunk qu'il occupe ({@link OreDepositSavedData}), avec une probabilite propre a chaque type.
 */
public class NoyauDesAnciensBlock extends Block {
    /** Probabilite par tick aleatoire, par type de minerai. */
    private static final float IRON_CHANCE = 0.68f;
    private static final float GOLD_CHANCE = 0.23f;
    private static final float REDSTONE_CHANCE = 0.34f;
    private static final float LAPIS_CHANCE = 0.11f;

    /**
     * Particule purement cosmetique, tiree de maniere independante du {@code randomTick}.
     */
    private static final float PARTICLE_CHANCE = 0.1f;

    public NoyauDesAnciensBlock() {
        super(BlockBehaviour.Properties.of()
                .mapColor(MapColor.COLOR_BLACK)
                .requiresCorrectToolForDrops()
                .strength(3.0f, 6.0f)
                .randomTicks()
                .sound(SoundType.DEEPSLATE)
        );
    }

    @Override
    protected void randomTick(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        ChunkPos chunkPos = new ChunkPos(pos);
        OreDepositSavedData data = OreDepositSavedData.get(level);

        // Each ore rolls on its own, so one tick may add to several ores or none; per tick the
        // expected gain is 0.68 iron, 0.23 gold, 0.34 redstone and 0.11 lapis.
        if (random.nextFloat() < IRON_CHANCE) {
            // Always targets the chunk holding the block, never neighbours.
            data.replenish(level, chunkPos, OreDepositSavedData.OreType.IRON, 1);
        }
        if (random.nextFloat() < GOLD_CHANCE) {
            data.replenish(level, chunkPos, OreDepositSavedData.OreType.GOLD, 1);
        }
        if (random.nextFloat() < REDSTONE_CHANCE) {
            data.replenish(level, chunkPos, OreDepositSavedData.OreType.REDSTONE, 1);
        }
        if (random.nextFloat() < LAPIS_CHANCE) {
            data.replenish(level, chunkPos, OreDepositSavedData.OreType.LAPIS, 1);
        }
    }

    /**
     * Engendre ponctuellement une particule cosmetique dirigee vers un point aleatoire du chunk ;
     * rien ici n'inspecte le reliquat reel du chunk.
     */
    @Override
    public void animateTick(BlockState state, Level level, BlockPos pos, RandomSource random) {
        if (random.nextFloat() < PARTICLE_CHANCE) {
            spawnCosmeticParticle(level, pos, random);
        }
    }

    /**
     * Le client ne peut pas lire le saved-data par chunk -- le type de particule choisi est donc
     * purement aleatoire parmi les types de minerai, independant du reliquat reel.
     */
    private static void spawnCosmeticParticle(Level level, BlockPos pos, RandomSource random) {
        ChunkPos chunkPos = new ChunkPos(pos);
        // A uniform choice among ore types; OreRevealParticles gives each type its colour.
        OreDepositSavedData.OreType type = OreDepositSavedData.OreType.values()[
                random.nextInt(OreDepositSavedData.OreType.values().length)];

        // Target column is random within this chunk: e.g. a chunk min X of 32 gives a target
        // between 32 and 47.
        int targetX = chunkPos.getMinBlockX() + random.nextInt(16);
        int targetZ = chunkPos.getMinBlockZ() + random.nextInt(16);
        double startX = pos.getX() + 0.5;
        double startY = pos.getY() + 0.5;
        double startZ = pos.getZ() + 0.5;
        // The offset to the target's block centre is passed as the particle velocity, with no
        // vertical part, so the particle drifts flat toward it.
        double dx = (targetX + 0.5) - startX;
        double dz = (targetZ + 0.5) - startZ;

        level.addParticle(new NoyauDustOptions(OreRevealParticles.colorFor(type)),
                startX, startY, startZ, dx, 0.0, dz);
    }
}
