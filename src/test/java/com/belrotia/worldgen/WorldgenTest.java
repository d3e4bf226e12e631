/*
 * Places the mod's configured features from the registry into a TestHost level and checks the
 * block states they leave. The tests cover several things: the ore plants and the Noyau des
 * Anciens crater placing their blocks, notices reaching the player only after the find command, an
 * ore plant refusing a chunk below its threshold, and the crater refusing ocean or steep ground
 * without changing any block.
 */
package com.belrotia.worldgen;

import static org.junit.jupiter.api.Assertions.*;

import com.belrotia.TestHost;
import com.belrotia.block.OreCropBlock;
import com.belrotia.init.BelrotiaModBlocks;
import java.util.*;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.fml.ExampleHost;
import org.junit.jupiter.api.*;

class WorldgenTest {
    /**
     * WorldgenSpawnTracker keeps its state between tests, and the first test runs the find
     * command. Switching the tracker off here keeps a test that turned it on from sending notices
     * in later tests.
     */
    @AfterEach
    void trackerOff() {
        if (WorldgenSpawnTracker.isActive()) WorldgenSpawnTracker.toggle();
    }

    static boolean place(ExampleHost h, String id, BlockPos at) {
        return ExampleHost.CONFIGURED_FEATURES.get(ResourceLocation.fromNamespaceAndPath("belrotia", id))
                .place(h.level, h.level.getChunkSource().getGenerator(), TestHost.fixedRandom(0), at);
    }

    static BlockState at(ExampleHost h, int x, int y, int z) {
        return h.level.getBlockState(new BlockPos(x, y, z));
    }

    @Test
    void eachFeaturePlacesFromItsDataAndNotifiesOnlyWhenFindIsOn() {
        ExampleHost host = TestHost.start();
        // Chunk (26, 19) of seed 1234 is over every ore plant's threshold.
        String[] ids = {"prele_des_champs", "moutarde_brune", "lichen_azurite", "champignon_rougeoyant", "orchidee_fanee"};
        // Round 0 must produce no message. The find command is then run and its reply cleared, so
        // the final list holds only the notices from round 1.
        for (int k = 0; k < 2; k++) {
            for (int i = 0; i < 5; i++) {
                // x 416 to 420 and z 304 to 305 all stay inside chunk (26, 19), which spans x 416
                // to 431 and z 304 to 319. Round 1 moves one block along z to an unused spot.
                assertTrue(place(host, ids[i], new BlockPos(416 + i, 64, 304 + k)));
                BlockState s = at(host, 416 + i, 64, 304 + k);
                assertEquals(ids[i], BuiltInRegistries.BLOCK.getKey(s.getBlock()).getPath());
                if (i < 4) assertEquals(4, s.getValue(OreCropBlock.AGE));
            }
            assertTrue(place(host, "noyau_des_anciens", new BlockPos(8, 64, 8 + 32 * k)));
            assertTrue(at(host, 8, 63, 8 + 32 * k).is(BelrotiaModBlocks.NOYAU_DES_ANCIENS.get()));
            assertTrue(at(host, 9, 62, 8 + 32 * k).is(Blocks.COARSE_DIRT));
            assertTrue(at(host, 12, 63, 8 + 32 * k).is(Blocks.COBBLESTONE));
            host.server.runAllTasks();
            if (k == 0) {
                assertTrue(host.player.messages.isEmpty());
                host.runCommand("belrotia find");
                host.player.messages.clear();
            }
        }
        // prele_des_champs placed in round 1 sends no notice, so only four plant lines are
        // expected. substring(10) drops the first ten characters of each message. The crater
        // reports its origin, with z = 8 + 32 = 40.
        assertEquals(List.of("Moutarde Brune sauvage générée à 417, 64, 305",
                "Lichen d'Azurite sauvage générée à 418, 64, 305",
                "Champignon Rougeoyant sauvage générée à 419, 64, 305",
                "Orchidée Fanée sauvage générée à 420, 64, 305",
                "Noyau des Anciens généré à 8, 64, 40"),
                host.player.messages.stream().map(m -> m.getString().substring(10)).toList());
    }

    @Test
    void orePlantsNeedTheChunkAtTheirThreshold() {
        ExampleHost host = TestHost.start();
        // Iron 30 in chunk (4, -2), 29 in chunk (4, -1); the threshold is 30.
        assertTrue(place(host, "prele_des_champs", new BlockPos(72, 64, -24)));
        assertFalse(place(host, "prele_des_champs", new BlockPos(72, 64, -8)));
        assertTrue(at(host, 72, 64, -8).isAir());
    }

    /**
     * Collects 11 x 11 x 30 = 3630 states around the origin (8, 64, 8) in a fixed order, so list
     * equality compares them position by position.
     */
    static List<BlockState> around(ExampleHost h) {
        List<BlockState> l = new ArrayList<>();
        for (int x = 3; x < 14; x++)
            for (int z = 3; z < 14; z++)
                for (int y = 60; y < 90; y++) l.add(at(h, x, y, z));
        return l;
    }

    @Test
    void craterRefusedOnOceanOrSteepGroundLeavesTheWorldAlone() {
        ExampleHost host = TestHost.start();
        BlockPos o = new BlockPos(8, 64, 8), top = new BlockPos(10, 69, 8);
        for (int y = 64; y < 69; y++) host.level.setBlock(new BlockPos(10, y, 8), Blocks.STONE.defaultBlockState(), 2);
        List<BlockState> before = around(host);
        host.level.setBiome(ExampleHost.BIOMES.wrapAsHolder(ExampleHost.OCEAN));
        assertFalse(place(host, "noyau_des_anciens", o));
        host.level.setBiome(ExampleHost.BIOMES.wrapAsHolder(ExampleHost.PLAINS));
        // The column above already holds five stone blocks (y 64 to 68), and a sixth at y 69 is
        // refused as too steep. Once it is removed the snapshot matches, which shows neither
        // refusal changed a block, and the five-block column alone is accepted.
        host.level.setBlock(top, Blocks.STONE.defaultBlockState(), 2);
        assertFalse(place(host, "noyau_des_anciens", o));
        host.level.setBlock(top, Blocks.AIR.defaultBlockState(), 2);
        assertEquals(before, around(host));
        assertTrue(place(host, "noyau_des_anciens", o));
    }
}
