package com.belrotia.worldgen.feature;

import com.belrotia.block.OreCropBlock;
import com.belrotia.worldgen.WorldgenSpawnTracker;
import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext;
import net.minecraft.world.level.levelgen.feature.configurations.FeatureConfiguration;

/** Plants a single orchid on the surface at a random nearby position, like vanilla flower features. */
public class OrchideeFeature extends Feature<OrchideeFeature.Config> {

    /** @param state block to plant
     *  @param tries number of placement attempts per placement
     *  @param xzSpread random horizontal offset radius, in blocks */
    public record Config(BlockState state, int tries, int xzSpread) implements FeatureConfiguration {
        public static final Codec<Config> CODEC = RecordCodecBuilder.create(instance -> instance.group(
                BlockState.CODEC.fieldOf("state").forGetter(Config::state),
                Codec.INT.fieldOf("tries").forGetter(Config::tries),
                Codec.INT.fieldOf("xz_spread").forGetter(Config::xzSpread)
        ).apply(instance, Config::new));
    }

    public OrchideeFeature(Codec<Config> codec) {
        super(codec);
    }

    @Override
    public boolean place(FeaturePlaceContext<Config> context) {
        WorldGenLevel level = context.level();
        Config config = context.config();
        RandomSource random = context.random();
        BlockPos origin = context.origin();

        // The worldgen surface heightmap is only the starting reference; each try finds its own
        // ground below.
        int originTopY = level.getHeight(Heightmap.Types.WORLD_SURFACE_WG, origin.getX(), origin.getZ());
        // nextInt(spread) yields 0..xzSpread, so the difference of two draws spans
        // -xzSpread..xzSpread, weighted toward the origin.
        int spread = config.xzSpread() + 1;
        BlockPos.MutableBlockPos mutable = new BlockPos.MutableBlockPos();
        BlockPos.MutableBlockPos scan = new BlockPos.MutableBlockPos();

        for (int i = 0; i < config.tries(); i++) {
            mutable.setWithOffset(origin, random.nextInt(spread) - random.nextInt(spread), 0, random.nextInt(spread) - random.nextInt(spread));

            // Scan down from just above the origin's surface to the first empty spot over valid soil
            // (tolerates small hills, skip positions on caves/cliffs instead of floating or clipping into terrain).
            scan.set(mutable.getX(), originTopY + 8, mutable.getZ());
            BlockPos ground = null;
            // Checks 20 heights, from 8 above down to 11 below the origin's surface; columns
            // outside that range are skipped.
            for (int dy = 0; dy < 20; dy++) {
                if (level.isEmptyBlock(scan) && OreCropBlock.isValidSoil(level.getBlockState(scan.below()))) {
                    ground = scan.immutable();
                    break;
                }
                scan.move(0, -1, 0);
            }
            if (ground == null) continue;

            level.setBlock(ground, config.state(), Block.UPDATE_CLIENTS); // single local write, no neighbour updates
            // Spawn-observation message (see WorldgenSpawnTracker)
            if (WorldgenSpawnTracker.isActive()) {
                notifyWildSpawn(level, ground);
            }
            // Stops after the first success, so at most one orchid is planted per call.
            return true;
        }
        // False when every try found no empty block over valid soil, or when tries is zero or
        // less.
        return false;
    }

    /** Sends a chat message about this spawn to all players in the level, on the server's main thread. */
    private static void notifyWildSpawn(WorldGenLevel level, BlockPos pos) {
        // Messages are queued on the server thread because placement may run off it.
        ServerLevel serverLevel = level.getLevel();
        BlockPos noted = pos.immutable();
        serverLevel.getServer().execute(() ->
                serverLevel.players().forEach(player ->
                        player.sendSystemMessage(Component.literal(
                                "BelroTia: Orchidée Fanée sauvage générée à " + noted.getX() + ", " + noted.getY() + ", " + noted.getZ()))));
    }
}
