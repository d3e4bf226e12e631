/*
 * Checks the lemon tree: a sapling grown by forced random ticks, the trunk placer of the
 * citronnier configured feature, and fruiting leaves that are picked by hand. fixedRandom pins
 * every draw, so the outcomes are fixed. With 0, every bounded int draw is 0; with 1, every draw
 * with a bound above 1 is 1. Leaf states are built with explicit distance, persistent and
 * waterlogged values, so the tests can compare whole states.
 */
package com.belrotia.block;

import static com.belrotia.init.BelrotiaModBlocks.*;
import static net.minecraft.world.level.block.LeavesBlock.*;
import static org.junit.jupiter.api.Assertions.*;

import com.belrotia.TestHost;
import com.belrotia.init.BelrotiaModItems;
import java.util.*;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.feature.configurations.TreeConfiguration;
import net.minecraft.world.level.levelgen.feature.foliageplacers.FoliagePlacer;
import net.neoforged.fml.ExampleHost;
import org.junit.jupiter.api.Test;

class LemonTreeTest {
    static final BlockPos P = new BlockPos(3, 64, 3);

    @Test
    void saplingGrowsCitronnierWhoseLeavesFruitAndArePicked() {
        ExampleHost host = TestHost.start();
        var level = host.level;
        level.setBlock(P, LEMON_TREE_SAPLINGS.get().defaultBlockState(), 3);
        // Two random ticks with every draw at 0 take the sapling to a full tree.
        for (int i = 0; i < 2; i++) level.getBlockState(P).randomTick(level, P, TestHost.fixedRandom(0));
        // trunk 3 logs, crown centred above it: 3x3, 5x5, 5x5, 3x3 rows without corners
        assertTrue(level.getBlockState(P).is(LEMON_TREE_LOG.get()));
        assertTrue(level.getBlockState(P.above(2)).is(LEMON_TREE_LOG.get()));
        assertTrue(level.getBlockState(P.offset(2, 2, 0)).is(LEMON_TREE_LEAVES.get()));
        // At height 4 the 3x3 row drops its corners, so (0, 4, 1) is leaf and (1, 4, 1) is air;
        // nothing grows at height 5.
        assertTrue(level.getBlockState(P.offset(0, 4, 1)).is(LEMON_TREE_LEAVES.get()));
        // (2, 3, 2) is a corner of the 5x5 row at height 3 and stays air.
        assertTrue(level.getBlockState(P.offset(2, 3, 2)).isAir());
        assertTrue(level.getBlockState(P.offset(1, 4, 1)).isAir());
        assertTrue(level.getBlockState(P.above(5)).isAir());
        assertTrue(level.getBlockState(P).is(BlockTags.LOGS));

        BlockPos q = P.offset(1, 3, 0);
        // Three non-default properties are set so the test can check that they carry over to the
        // fruiting leaf and back again.
        BlockState leaf = level.getBlockState(q).setValue(DISTANCE, 2).setValue(PERSISTENT, true).setValue(WATERLOGGED, true);
        level.setBlock(q, leaf, 3);
        // A random tick drawing 0 turns the leaf into the fruit variant with the same properties.
        leaf.randomTick(level, q, TestHost.fixedRandom(0));
        BlockState fruit = level.getBlockState(q);
        assertEquals(LEMON_TREE_LEAVES_FRUIT.get().defaultBlockState().setValue(DISTANCE, 2)
                .setValue(PERSISTENT, true).setValue(WATERLOGGED, true), fruit);
        assertTrue(fruit.is(BlockTags.LEAVES));
        // Picking with an empty hand gives one lemon and restores the exact leaf state.
        TestHost.use(host, q, ItemStack.EMPTY);
        assertEquals(1, host.player.getInventory().countItem(BelrotiaModItems.CITRON.get()));
        assertEquals(leaf, level.getBlockState(q));
    }

    @Test
    void trunkHeightWithinParametersAndFoliageAtItsTop() {
        ExampleHost host = TestHost.start();
        // Reads the tree configuration from the registered citronnier feature.
        TreeConfiguration config = (TreeConfiguration) ExampleHost.CONFIGURED_FEATURES
                .get(ResourceLocation.fromNamespaceAndPath("belrotia", "citronnier")).config();
        // With fixedRandom(n) the height is 3 + n: 3 for n = 0 and 4 for n = 1. There is one log
        // per block of height and a single foliage attachment just above the top log.
        for (int n = 0; n < 2; n++) {
            var random = TestHost.fixedRandom(n);
            int h = config.trunkPlacer.getTreeHeight(random);
            Map<BlockPos, BlockState> logs = new HashMap<>();
            List<FoliagePlacer.FoliageAttachment> top = config.trunkPlacer.placeTrunk(host.level, logs::put, random, h, P, config);
            assertEquals(3 + n, h);
            assertEquals(h, logs.size());
            assertTrue(logs.get(P.above(h - 1)).is(LEMON_TREE_LOG.get()));
            assertEquals(List.of(P.above(h)), top.stream().map(FoliagePlacer.FoliageAttachment::pos).toList());
        }
    }

    @Test
    void randomTickNotDrawingZeroLeavesTheLeafToInheritedRules() {
        ExampleHost host = TestHost.start();
        BlockState leaf = LEMON_TREE_LEAVES.get().defaultBlockState().setValue(DISTANCE, 1).setValue(PERSISTENT, true);
        host.level.setBlock(P, leaf, 3);
        assertTrue(leaf.isRandomlyTicking());
        leaf.randomTick(host.level, P, TestHost.fixedRandom(1));
        assertEquals(leaf, host.level.getBlockState(P));
    }
}
