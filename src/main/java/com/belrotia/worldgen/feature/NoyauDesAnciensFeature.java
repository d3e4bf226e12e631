/*
 * Carves a roughly circular pit around a world-generation origin. place first finds the origin's
 * topmost solid block that is not a log or leaf, then makes two passes over every column within
 * the radius. The first pass locates each column's ground and gives up, before writing anything,
 * if a column has no ground in its scan window or if the heights differ by more than
 * MAX_VERTICAL_VARIATION. The second pass clears above each column and sets the noyau at the
 * centre, decor on the rim and a lowered floor inside, then plants accumulators on that floor. The
 * scan helpers share one mutable cursor and copy out each hit with immutable.
 */
package com.belrotia.worldgen.feature;

import com.belrotia.worldgen.WorldgenSpawnTracker;
import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.BiomeTags;
import net.minecraft.tags.BlockTags;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext;
import net.minecraft.world.level.levelgen.feature.configurations.FeatureConfiguration;

public class NoyauDesAnciensFeature extends Feature<NoyauDesAnciensFeature.Config> {

    /**
     * The block states supply the centre, decor and plant blocks, and radius is the base pit
     * radius. The three floats are compared against nextFloat, so 0 disables an event and 1 makes
     * it certain.
     */
    public record Config(BlockState noyauState, BlockState sterileState, BlockState stoneState, BlockState ironAccumulatorState,
                         List<BlockState> rareAccumulatorStates, int radius, float stoneChance, float ironPlantChance, float rarePlantChance)
            implements FeatureConfiguration {
        public static final Codec<Config> CODEC = RecordCodecBuilder.create(instance -> instance.group(
                BlockState.CODEC.fieldOf("noyau_state").forGetter(Config::noyauState),
                BlockState.CODEC.fieldOf("sterile_state").forGetter(Config::sterileState),
                BlockState.CODEC.fieldOf("stone_state").forGetter(Config::stoneState),
                BlockState.CODEC.fieldOf("iron_accumulator_state").forGetter(Config::ironAccumulatorState),
                BlockState.CODEC.listOf().fieldOf("rare_accumulator_states").forGetter(Config::rareAccumulatorStates),
                Codec.INT.fieldOf("radius").forGetter(Config::radius),
                Codec.FLOAT.fieldOf("stone_chance").forGetter(Config::stoneChance),
                Codec.FLOAT.fieldOf("iron_plant_chance").forGetter(Config::ironPlantChance),
                Codec.FLOAT.fieldOf("rare_plant_chance").forGetter(Config::rarePlantChance)
        ).apply(instance, Config::new));
    }

    public NoyauDesAnciensFeature(Codec<Config> codec) {
        super(codec);
    }

    /**
     * Largest allowed gap between the highest and lowest ground Y among the pit's columns.
     */
    private static final int MAX_VERTICAL_VARIATION = 5;
    /** Vertical clearance cleared above each struct position. */
    private static final int CLEAR_HEIGHT = 24;
    /** How far above the origin's surface we start scanning for each column's actual ground (covers hills). */
    private static final int SCAN_MARGIN = 24;
    /** How many blocks deep we scan down from SCAN_MARGIN to find solid ground. */
    private static final int SCAN_DEPTH = 64;

    @Override
    public boolean place(FeaturePlaceContext<Config> context) {
        WorldGenLevel level = context.level();
        Config config = context.config();
        RandomSource random = context.random();
        BlockPos origin = context.origin();

        // Only the origin's biome is checked, so edge columns can still lie in an ocean or river
        // biome.
        if (level.getBiome(origin).is(BiomeTags.IS_OCEAN) || level.getBiome(origin).is(BiomeTags.IS_RIVER)) {
            return false;
        }

        // nextInt(2) yields 0 or 1, so a configured radius of 3 gives a pit of radius 3 or 4.
        int radius = config.radius() + random.nextInt(2);

        List<BlockPos> interiorFloorPositions = new ArrayList<>();
        BlockPos.MutableBlockPos scan = new BlockPos.MutableBlockPos();

        // This anchor height fixes the scan window of every column; no qualifying block here
        // aborts placement.
        BlockPos originGround = findFullHeightGround(level, origin, scan);
        if (originGround == null) {
            return false;
        }
        int originTopY = originGround.getY();

        // First pass: check whole circle, reject if terrain variation too large
        int minY = Integer.MAX_VALUE;
        int maxY = Integer.MIN_VALUE;
        for (int dx = -radius; dx <= radius; dx++) {
            for (int dz = -radius; dz <= radius; dz++) {
                // A column is kept when its distance from the centre is at most the radius: with
                // radius 3, (2,2) at 2.83 is in and (3,1) at 3.16 is out.
                if (Math.sqrt(dx * dx + dz * dz) > radius) continue;
                BlockPos ground = findGround(level, origin, dx, dz, originTopY, scan);
                // Returning here leaves the world untouched, since no block has been written yet.
                if (ground == null) return false;
                minY = Math.min(minY, ground.getY());
                maxY = Math.max(maxY, ground.getY());
            }
        }
        // Example: ground heights from 64 to 70 differ by 6, which is above the limit of 5, so
        // nothing is placed.
        if (maxY - minY > MAX_VERTICAL_VARIATION) {
            return false;
        }

        // Second pass: place, adapting to each column's actual ground
        for (int dx = -radius; dx <= radius; dx++) {
            for (int dz = -radius; dz <= radius; dz++) {
                double dist = Math.sqrt(dx * dx + dz * dz);
                if (dist > radius) continue;

                BlockPos ground = findGround(level, origin, dx, dz, originTopY, scan);
                // The second pass rescans the same window; a column that now finds no ground is
                // left unchanged.
                if (ground == null) continue;

                // Clearing covers only cells above the ground and runs before this column's blocks
                // are set, so it cannot erase them.
                clearAbove(level, ground, scan);

                // The decor draw happens for every column, including the centre where it goes
                // unused, so the later plant rolls depend on how many columns the circle holds.
                BlockState decor = random.nextFloat() < config.stoneChance() ? config.stoneState() : config.sterileState();

                // The noyau stays at ground height, one block above the sunken interior floor
                // around it.
                if (dx == 0 && dz == 0) {
                    // UPDATE_CLIENTS sends the change to clients without neighbour updates.
                    level.setBlock(ground, config.noyauState(), Block.UPDATE_CLIENTS);
                } else if (dist > radius - 1) {
                    // The rim is the ring more than radius − 1 from the centre: with radius 3,
                    // (3,0) and (2,1) at 2.24 are rim, while (2,0) at exactly 2 and (1,1) are
                    // interior.
                    level.setBlock(ground, decor, Block.UPDATE_CLIENTS);
                } else {
                    // Empty surface + air above = open pit, shaped to the actual ground
                    level.setBlock(ground, Blocks.AIR.defaultBlockState(), Block.UPDATE_CLIENTS);
                    // Interior columns lose their ground block and get decor one lower, sinking
                    // the floor by one.
                    level.setBlock(ground.below(), decor, Block.UPDATE_CLIENTS);
                    // The stored position is the emptied cell resting on the new floor, where
                    // plants are later set.
                    interiorFloorPositions.add(ground.immutable());
                }
            }
        }

        // Each interior spot rolls on its own. A planted spot also has its floor reset to the
        // sterile state, replacing any stone decor there.
        for (BlockPos plantPos : interiorFloorPositions) {
            if (random.nextFloat() < config.ironPlantChance()) {
                level.setBlock(plantPos.below(), config.sterileState(), Block.UPDATE_CLIENTS);
                level.setBlock(plantPos, config.ironAccumulatorState(), Block.UPDATE_CLIENTS);
            }
        }

        // At most one rare plant is placed, on a random interior spot that may already hold an
        // iron accumulator, which it then replaces. The emptiness checks keep both index draws off
        // empty lists.
        if (!interiorFloorPositions.isEmpty() && !config.rareAccumulatorStates().isEmpty()
                && random.nextFloat() < config.rarePlantChance()) {
            BlockPos rareSpot = interiorFloorPositions.get(random.nextInt(interiorFloorPositions.size()));
            BlockState rareState = config.rareAccumulatorStates().get(random.nextInt(config.rareAccumulatorStates().size()));
            level.setBlock(rareSpot.below(), config.sterileState(), Block.UPDATE_CLIENTS);
            level.setBlock(rareSpot, rareState, Block.UPDATE_CLIENTS);
        }

        // Spawn-observation message (see WorldgenSpawnTracker)
        if (WorldgenSpawnTracker.isActive()) {
            // The message reports the origin rather than the ground position and is sent only
            // while the shared toggle is on.
            notifySpawn(level, origin);
        }

        return true;
    }

    /** Sends a chat message about this spawn to all players in the level, on the server's main thread. */
    private static void notifySpawn(WorldGenLevel level, BlockPos pos) {
        ServerLevel serverLevel = level.getLevel();
        // The lambda runs later through the server's executor, so the coordinates are fixed as an
        // immutable position before capture.
        BlockPos noted = pos.immutable();
        serverLevel.getServer().execute(() ->
                serverLevel.players().forEach(player ->
                        player.sendSystemMessage(Component.literal(
                                "BelroTia: Noyau des Anciens généré à " + noted.getX() + ", " + noted.getY() + ", " + noted.getZ()))));
    }

    /** Finds the highest solid ground at the origin, from the build limit (ignores trees). */
    private static BlockPos findFullHeightGround(WorldGenLevel level, BlockPos origin, BlockPos.MutableBlockPos scan) {
        // The scan runs from the top buildable Y down to the minimum build height, so the anchor
        // has no window limit.
        int top = level.getMaxBuildHeight() - 1;
        int bottom = level.getMinBuildHeight();
        for (int y = top; y >= bottom; y--) {
            scan.set(origin.getX(), y, origin.getZ());
            BlockState state = level.getBlockState(scan);
            // Logs and leaves are skipped so that tree canopies are not taken for ground.
            if (state.isSolid() && !state.is(BlockTags.LOGS) && !state.is(BlockTags.LEAVES)) {
                return scan.immutable();
            }
        }
        // This is reached only when the column holds no qualifying block at any height.
        return null;
    }

    /** Finds the top ground position for column (dx, dz), scanning from just above the origin's surface down. */
    private static BlockPos findGround(WorldGenLevel level, BlockPos origin, int dx, int dz, int originTopY, BlockPos.MutableBlockPos scan) {
        // The window starts SCAN_MARGIN above the anchor and covers SCAN_DEPTH blocks: with
        // originTopY 70 it checks Y 94 down to 31.
        scan.set(origin.getX() + dx, originTopY + SCAN_MARGIN, origin.getZ() + dz);
        for (int dy = 0; dy < SCAN_DEPTH; dy++) {
            BlockState state = level.getBlockState(scan);
            if (state.isSolid() && !state.is(BlockTags.LOGS) && !state.is(BlockTags.LEAVES)) {
                return scan.immutable();
            }
            // The shared cursor moves in place, and only a found ground position is copied out.
            scan.move(0, -1, 0);
        }
        return null;
    }

    /** Removes blocks (trees, grass, decor) above the struct position column for CLEAR_HEIGHT blocks. */
    private static void clearAbove(WorldGenLevel level, BlockPos ground, BlockPos.MutableBlockPos scan) {
        // The loop starts at dy 1, leaving the ground block for the caller. All 24 cells above
        // become air whatever they held.
        for (int dy = 1; dy <= CLEAR_HEIGHT; dy++) {
            scan.set(ground.getX(), ground.getY() + dy, ground.getZ());
            level.setBlock(scan, Blocks.AIR.defaultBlockState(), Block.UPDATE_CLIENTS);
        }
    }
}
