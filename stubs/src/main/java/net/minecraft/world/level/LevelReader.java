// Stand-in for the host (Minecraft).
package net.minecraft.world.level;

import java.util.function.*;
import net.minecraft.core.*;
import net.minecraft.world.level.biome.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.levelgen.*;

public interface LevelReader extends BlockGetter, LevelSimulatedReader {
    int getMinBuildHeight();

    int getMaxBuildHeight();

    Holder<Biome> getBiome(BlockPos pos);

    default boolean isEmptyBlock(BlockPos pos) {
        return getBlockState(pos).isAir();
    }

    @Override
    default boolean isStateAtPosition(BlockPos pos, Predicate<BlockState> predicate) {
        return predicate.test(getBlockState(pos));
    }

    /** Open to the sky: only air above, up to the build limit. */
    default boolean canSeeSky(BlockPos pos) {
        for (int y = pos.getY() + 1; y < getMaxBuildHeight(); y++) {
            if (!getBlockState(new BlockPos(pos.getX(), y, pos.getZ())).isAir()) return false;
        }
        return true;
    }

    /** Light without a lighting engine: full sky light under the open sky, else the light of the block itself. */
    default int getRawBrightness(BlockPos pos, int darkening) {
        return canSeeSky(pos) ? 15 - darkening : getBlockState(pos).getLightEmission();
    }

    /** The y above the highest non-air block of the column. */
    default int getHeight(Heightmap.Types type, int x, int z) {
        // The heightmap type is ignored: any non-air block counts, unlike Minecraft's separate
        // heightmaps per type.
        for (int y = getMaxBuildHeight() - 1; y >= getMinBuildHeight(); y--) {
            if (!getBlockState(new BlockPos(x, y, z)).isAir()) return y + 1;
        }
        return getMinBuildHeight();
    }

    default boolean isAreaLoaded(BlockPos center, int range) {
        return true;
    }
}
