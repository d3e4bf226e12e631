/*
 * Covers the ore-reading horsetail crop, the noyau, pleurote spread and the acid reveal, and the
 * detecting mushroom, on a fresh host with the plant at p = (8, 64, 8). Deposits for p's chunk are
 * set through belrotia commands and read back from OreDepositSavedData, so the tests can see how
 * plants change the chunk's ore counts. tick forces one random tick with every draw equal to n.
 */
package com.belrotia.block;

import static com.belrotia.init.BelrotiaModBlocks.*;
import static net.minecraft.world.level.block.Blocks.*;
import static org.junit.jupiter.api.Assertions.*;

import com.belrotia.TestHost;
import com.belrotia.init.BelrotiaModItems;
import com.belrotia.worldgen.OreDepositSavedData;
import com.belrotia.worldgen.OreDepositSavedData.*;
import java.util.function.Supplier;
import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.*;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.fml.ExampleHost;
import org.junit.jupiter.api.Test;

class MushroomsAndOrePlantsTest {
    ExampleHost h = TestHost.start();
    BlockPos p = new BlockPos(8, 64, 8);
    ItemStack bone = new ItemStack(Items.BONE_MEAL, 64);

    void set(BlockPos q, BlockState s) { h.level.setBlock(q, s, 3); }
    void set(BlockPos q, Supplier<Block> b) { set(q, b.get().defaultBlockState()); }
    void set(int x, int y, int z, Block b) { set(new BlockPos(x, y, z), b.defaultBlockState()); }
    BlockState at(BlockPos q) { return h.level.getBlockState(q); }
    BlockState at(int x, int z) { return at(new BlockPos(x, 64, z)); }
    /**
     * Ticks whatever block is at p at that moment, so it follows a replacement made by set.
     */
    void tick(int n) { at(p).randomTick(h.level, p, TestHost.fixedRandom(n)); }
    void crop(int a) { set(p, PRELE_DES_CHAMPS.get().defaultBlockState().setValue(OreCropBlock.AGE, a)); }
    int age() { return at(p).getValue(OreCropBlock.AGE); }
    void cmd(String... c) { for (var s : c) h.runCommand("belrotia " + s); }
    /**
     * Draws from one shared stack of 64, which also bounds the huge-mushroom loop.
     */
    boolean meal() { return BoneMealItem.applyBonemeal(bone, h.level, p); }
    OreDepositSavedData data() { return OreDepositSavedData.get(h.level); }
    Deposit deposit() { return data().getOrCreate(h.level, new ChunkPos(p)); }
    boolean awarded() {
        return h.player.getAdvancements().getOrStartProgress(h.server.getAdvancements()
                .get(ResourceLocation.parse("belrotia:belrotia/champignons_pleurote_essence"))).isDone();
    }
    /**
     * Uses one acid on a pleurote at p; the pleurote must be gone, and the returned stack shows
     * whether the acid was used.
     */
    ItemStack acid() {
        var a = new ItemStack(BelrotiaModItems.ACIDE_CITRIQUE.get());
        set(p, PLEUROTE);
        TestHost.use(h, p, a);
        assertTrue(at(p).isAir());
        return a;
    }

    @Test
    void orePlantReadsDeposit() {
        set(8, 63, 8, DIRT);
        cmd("fer 5");
        TestHost.use(h, p.below(), new ItemStack(BelrotiaModItems.PRELE_GRAINE.get()));
        // With iron at 5, a tick grows the planted seed to age 1 and bone meal takes it to 4; by
        // then iron has dropped to 4.
        tick(0);
        assertEquals(1, age());
        meal();
        assertEquals(4, age());
        assertEquals(4, deposit().iron());
        cmd("fer 0");
        crop(2);
        // With iron at 0 the crop still grows from 2 to 3, and the chunk is marked purified for
        // iron.
        tick(0);
        assertEquals(3, age());
        assertTrue(deposit().assainiIron());
    }

    @Test
    void orePlantNeedsLightStopsAtThree() {
        crop(3);
        cmd("fer 9");
        // At age 3 neither a tick nor bone meal grows the crop, and iron stays at 9.
        tick(0);
        assertFalse(meal());
        assertEquals(3, age());
        assertEquals(9, deposit().iron());
        crop(0);
        set(8, 70, 8, STONE);
        // Stone six blocks above p shades the crop, so age 0 doesn't grow.
        tick(0);
        assertEquals(0, age());
    }

    @Test
    void noyauRefillsUpToCaps() {
        set(p, NOYAU_DES_ANCIENS);
        cmd("fer 50", "or 39", "lapis 0", "redstone 24");
        tick(0);
        // One tick lifts gold from 39 to 40 and lapis from 0 to 1, while iron 50 and redstone 24
        // stay and all flags are false.
        assertEquals(new Deposit(50, 40, 1, 24, false, false, false, false), deposit());
    }

    @Test
    void noyauDustDriftsInChunk() {
        var engine = Minecraft.getInstance().particleEngine;
        engine.getParticles().clear();
        Block noyau = NOYAU_DES_ANCIENS.get();
        // With every draw at 5, the dust ends its life at x = z = 5.5, inside p's chunk.
        noyau.animateTick(noyau.defaultBlockState(), h.clientLevel, p, TestHost.fixedRandom(5));
        var dust = engine.getParticles().get(0);
        for (int i = 0; i < dust.getLifetime(); i++) engine.tick();
        assertEquals(5.5, dust.getPos().x());
        assertEquals(5.5, dust.getPos().z());
    }

    @Test
    void pleuroteSpreadsToGoodSpots() {
        // Builds a 3x3 patch of dirt over water under a stone roof, with an opening above (8, 9)
        // and grass at (7, 8).
        for (int x = 7; x < 10; x++)
            for (int z = 7; z < 10; z++) {
                set(x, 62, z, WATER);
                set(x, 63, z, DIRT);
                set(x, 66, z, STONE);
            }
        set(8, 66, 9, AIR);
        set(7, 63, 8, GRASS_BLOCK);
        set(p, PLEUROTE);
        // A draw of 1 spreads nowhere. A draw of 0 spreads to (9, 8) and (8, 7), but not under the
        // opening at (8, 9) or onto the grass at (7, 8).
        tick(1);
        assertTrue(at(9, 8).isAir());
        tick(0);
        assertTrue(at(9, 8).is(PLEUROTE.get()) && at(8, 7).is(PLEUROTE.get()) && at(8, 9).isAir() && at(7, 8).isAir());
    }

    @Test
    void acidOnPleuroteRevealsOres() {
        cmd("fer 1", "or 0", "lapis 15", "redstone 6");
        // With these deposits the acid is used up, 11 particles are sent, the advancement is
        // granted and a glass bottle is left.
        assertTrue(acid().isEmpty());
        assertEquals(11, h.level.sentParticles.size());
        assertTrue(awarded());
        assertEquals(1, h.player.getInventory().countItem(Items.GLASS_BOTTLE));
    }

    @Test
    void acidOnPurifiedChunkInCreative() {
        cmd("fer 0", "or 0", "lapis 0", "redstone 0");
        // Every ore is emptied and marked purified; raising iron to 5 afterwards leaves the chunk
        // purified, so creative acid is kept, nothing is revealed and no advancement is granted.
        for (var t : OreType.values()) data().markAssainiIfDepleted(h.level, new ChunkPos(p), t);
        cmd("fer 5");
        h.player.getAbilities().instabuild = true;
        assertEquals(1, acid().getCount());
        assertTrue(h.level.sentParticles.isEmpty());
        assertFalse(awarded());
    }

    @Test
    void champignonFeedsOnCompost() {
        set(p, CHAMPIGNON_DETECTEUR);
        set(9, 64, 8, COMPOSTER);
        set(7, 64, 8, STONE);
        // An empty composter to the east feeds nothing. At level 3, one tick spreads north and
        // south (not onto the stone to the west) and lowers the composter to 2.
        tick(0);
        assertTrue(at(8, 7).isAir());
        set(p.east(), COMPOSTER.defaultBlockState().setValue(ComposterBlock.LEVEL, 3));
        tick(0);
        assertTrue(at(8, 7).is(CHAMPIGNON_DETECTEUR.get()) && at(8, 9).is(CHAMPIGNON_DETECTEUR.get()) && at(7, 8).is(STONE));
        assertEquals(2, at(9, 8).getValue(ComposterBlock.LEVEL));
    }

    @Test
    void boneMealGrowsHugeMushroom() {
        set(p, CHAMPIGNON_DETECTEUR);
        while (!bone.isEmpty() && at(p).is(CHAMPIGNON_DETECTEUR.get())) meal();
        int y = 0;
        while (at(p.above(y)).is(MUSHROOM_STEM)) y++;
        assertTrue(y > 3 && at(p.above(y)).is(CHAMPIGNON_DETECTEUR_CAP.get()));
    }
}
