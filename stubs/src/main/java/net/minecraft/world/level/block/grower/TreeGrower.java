// Stand-in for the host (Minecraft).
package net.minecraft.world.level.block.grower;

import java.util.*;
import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.server.level.*;
import net.minecraft.util.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.chunk.*;
import net.minecraft.world.level.levelgen.feature.*;

/** Grows a sapling into its configured tree (the mega and flowering variants are the host's and not used). */
public final class TreeGrower {
    private final String name;
    private final Optional<ResourceKey<ConfiguredFeature<?, ?>>> tree;

    public TreeGrower(String name, Optional<ResourceKey<ConfiguredFeature<?, ?>>> megaTree,
                      Optional<ResourceKey<ConfiguredFeature<?, ?>>> tree,
                      Optional<ResourceKey<ConfiguredFeature<?, ?>>> flowers) {
        this.name = name;
        this.tree = tree;
    }

    public boolean growTree(ServerLevel level, ChunkGenerator generator, BlockPos pos, BlockState state, RandomSource random) {
        if (tree.isEmpty()) return false;
        ConfiguredFeature<?, ?> feature = level.registryAccess().registryOrThrow(Registries.CONFIGURED_FEATURE)
                .getHolderOrThrow(tree.get()).value();
        // Clears to air; Minecraft clears to the block of the sapling's fluid state, so a
        // waterlogged sapling leaves water.
        level.setBlock(pos, Blocks.AIR.defaultBlockState(), 4);
        if (feature.place(level, generator, random, pos)) return true;
        level.setBlock(pos, state, 4);
        return false;
    }

    @Override
    public String toString() {
        return name;
    }
}
