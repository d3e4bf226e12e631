// Stand-in for the host (Minecraft).
package net.minecraft.world.level.chunk;

import net.minecraft.core.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.*;

/** A flat generator: bedrock-free stone below, three dirt layers, grass on top at {@code surfaceY}. */
public class ChunkGenerator {
    private final int surfaceY;

    /**
     * Concrete here; Minecraft's ChunkGenerator is abstract.
     */
    public ChunkGenerator(int surfaceY) {
        this.surfaceY = surfaceY;
    }

    public BlockState stateAt(BlockPos pos) {
        int y = pos.getY();
        if (y > surfaceY || y < -64) return Blocks.AIR.defaultBlockState();
        if (y == surfaceY) return Blocks.GRASS_BLOCK.defaultBlockState();
        return y >= surfaceY - 3 ? Blocks.DIRT.defaultBlockState() : Blocks.STONE.defaultBlockState();
    }
}
