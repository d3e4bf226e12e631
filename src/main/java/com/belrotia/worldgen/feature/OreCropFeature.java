/*
 * Places fully grown ore-crop bushes at random surface spots near the feature origin, but only in
 * chunks whose rolled concentration for the configured ore meets the threshold. The concentration
 * comes from the world seed and chunk position. Each try picks a jittered column and scans down
 * from a little above the origin's surface height for an empty block resting on valid soil. After
 * the loop, a successful non-IRON placement may post a chat notice through the server thread.
 */
package com.belrotia.worldgen.feature;

import com.belrotia.block.OreCropBlock;
import com.belrotia.worldgen.OreConcentration;
import com.belrotia.worldgen.OreDepositSavedData;
import com.belrotia.worldgen.WorldgenSpawnTracker;
import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.Locale;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext;
import net.minecraft.world.level.levelgen.feature.configurations.FeatureConfiguration;

/**
 * Scatters mature ore-crop blocks on the surface around the origin using
 * jittered surface sampling, gated by the chunk's rolled concentration.
 *
 * <h3>Spawn notification</h3>
 * When a bush is actually placed, the ore type is not IRON and
 * {@link WorldgenSpawnTracker#isActive()} is {@code true}, every player in
 * the level receives a one-line system message.
 */
public class OreCropFeature extends Feature<OreCropFeature.Config> {

    /**
     * JSON config for one ore-crop worldgen feature.
     */
    public record Config(
        BlockState state,
        OreDepositSavedData.OreType oreType,
        int threshold,
        int tries,
        int xzSpread
    ) implements FeatureConfiguration {
        /**
         * The ore_type field is read case-insensitively by upper-casing before valueOf, so an
         * unknown name throws; it is written back in lower case.
         */
        public static final Codec<Config> CODEC = RecordCodecBuilder.create(instance -> instance.group(
            BlockState.CODEC.fieldOf("state").forGetter(Config::state),
            Codec.STRING.xmap(
                s -> OreDepositSavedData.OreType.valueOf(s.toUpperCase(Locale.ROOT)),
                t -> t.name().toLowerCase(Locale.ROOT)
            ).fieldOf("ore_type").forGetter(Config::oreType),
            Codec.INT.fieldOf("threshold").forGetter(Config::threshold),
            Codec.INT.fieldOf("tries").forGetter(Config::tries),
            Codec.INT.fieldOf("xz_spread").forGetter(Config::xzSpread)
        ).apply(instance, Config::new));
    }

    public OreCropFeature(Codec<Config> codec) {
        super(codec);
    }

    @Override
    public boolean place(FeaturePlaceContext<Config> context) {
        WorldGenLevel level = context.level();
        Config config = context.config();
        RandomSource random = context.random();
        var origin = context.origin();

        // The concentration roll uses only the seed and chunk position, so every placement attempt
        // within the same chunk sees the same values.
        ChunkPos chunkPos = new ChunkPos(origin);
        OreConcentration.Concentrations data =
            OreConcentration.roll(level.getSeed(), chunkPos);
        int concentration = data.get(config.oreType());
        if (concentration < config.threshold()) {
            return false;
        }

        // Bushes are placed already at the mature loaded age rather than growing from seed.
        BlockState matureState =
            config.state().setValue(OreCropBlock.AGE, OreCropBlock.MATURE_LOADED);
        // Height is sampled once at the origin column and reused for every jittered column, so the
        // scan window is relative to the origin's surface, not each column's own.
        int baseY = level.getHeight(Heightmap.Types.WORLD_SURFACE_WG, origin.getX(), origin.getZ());
        // The +1 makes nextInt cover 0..xzSpread; subtracting two draws gives offsets from
        // -xzSpread to xzSpread, clustered near zero. With xzSpread 3, spread is 4 and offsets run
        // -3..3.
        int spread = config.xzSpread() + 1;

        boolean placedAny = false;
        var mutable = new BlockPos.MutableBlockPos();
        var scan = new BlockPos.MutableBlockPos();

        for (int i = 0; i < config.tries(); i++) {
            mutable.setWithOffset(origin,
                random.nextInt(spread) - random.nextInt(spread),
                0,
                random.nextInt(spread) - random.nextInt(spread));

            scan.set(mutable.getX(), baseY + 8, mutable.getZ());

            // Find valid soil within 20 blocks, starting 8 above the heightmap
            BlockPos placePos = null;
            // Twenty steps from baseY+8 covers baseY+8 down to baseY-11; columns with no match in
            // that range are skipped.
            for (int s = 0; s < 20; s++) {
                if (level.isEmptyBlock(scan)
                    && OreCropBlock.isValidSoil(level.getBlockState(scan.below()))) {
                    // A copy is taken because scan keeps being moved by later tries.
                    placePos = scan.immutable();
                    break;
                }
                scan.move(0, -1, 0);
            }
            if (placePos == null) {
                continue;
            }

            // Only clients are notified, with no neighbour updates. A later try landing on the
            // same column no longer matches here, because this block is then not empty.
            level.setBlock(placePos, matureState, Block.UPDATE_CLIENTS);
            placedAny = true;
        }

        // Notify players if anything landed, the ore isn't IRON and the tracker is active
        if (placedAny
            && config.oreType() != OreDepositSavedData.OreType.IRON
            && WorldgenSpawnTracker.isActive()) {
            notifyWildSpawn(level, config.oreType(), origin);
        }

        // True if at least one try placed a bush.
        return placedAny;
    }

    private static void notifyWildSpawn(WorldGenLevel level, OreDepositSavedData.OreType type, BlockPos pos) {
        ServerLevel serverLevel = level.getLevel();
        // An immutable copy is captured so the deferred task reports the origin as it was when
        // queued.
        BlockPos noted = pos.immutable();
        // Messages are sent on the server thread rather than the worldgen thread
        serverLevel.getServer().execute(() ->
            serverLevel.players().forEach(player ->
                player.sendSystemMessage(
                    Component.literal("BelroTia: " + plantName(type) + " sauvage générée à "
                        + noted.getX() + ", " + noted.getY() + ", " + noted.getZ())
                )
            )
        );
    }

    /**
     * The switch expression must name every OreType constant to compile, so adding an ore type
     * requires a case here.
     */
    private static String plantName(OreDepositSavedData.OreType type) {
        return switch (type) {
            case IRON -> "Prêle des Champs";
            case GOLD -> "Moutarde Brune";
            case LAPIS -> "Lichen d'Azurite";
            case REDSTONE -> "Champignon Rougeoyant";
        };
    }
}
