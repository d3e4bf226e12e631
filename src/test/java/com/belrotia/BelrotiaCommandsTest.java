/*
 * Exercises the mod's registries, client hooks and the belrotia command on a fresh host from
 * TestHost.start, so each test gets its own world. Commands are run with the "belrotia " prefix,
 * and results are read back as the player's chat messages in arrival order, so message indexes
 * follow the order of the commands given. Block checks look at the z = 8 column. The deposit tests
 * call OreDepositSavedData directly instead of going through commands.
 */
package com.belrotia;

import static com.belrotia.init.BelrotiaModBlocks.*;
import static com.belrotia.worldgen.OreDepositSavedData.OreType.*;
import static org.junit.jupiter.api.Assertions.*;

import com.belrotia.block.entity.*;
import com.belrotia.client.particle.*;
import com.belrotia.client.renderer.*;
import com.belrotia.init.*;
import com.belrotia.particle.*;
import com.belrotia.worldgen.*;
import java.util.*;
import net.minecraft.client.renderer.*;
import net.minecraft.commands.*;
import net.minecraft.core.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;
import net.neoforged.fml.*;
import net.neoforged.neoforge.capabilities.*;
import org.junit.jupiter.api.*;

class BelrotiaCommandsTest {
    /**
     * JUnit makes a new instance for each test method, so every test starts from its own world
     * seeded with 1234.
     */
    ExampleHost h = TestHost.start();
    net.minecraft.server.level.ServerLevel l = h.level;
    /**
     * Bound to the first host's level; cratere later replaces h but not l or d, so these keep
     * pointing at the first host.
     */
    OreDepositSavedData d = OreDepositSavedData.get(l);
    /**
     * Either block counts as crater decoration in the is checks.
     */
    Block[] decor = {Blocks.COARSE_DIRT, Blocks.COBBLESTONE};

    /**
     * Returns every message the player has received so far, not only those from these commands, so
     * indexes count from the first message of the test.
     */
    List<String> run(String... cs) {
        for (var c : cs) h.runCommand("belrotia " + c);
        return h.player.messages.stream().map(m -> m.getString()).toList();
    }

    /**
     * True when the block at (x, y, 8) is any of bs, and false for an empty bs. It reads h.level
     * on each call, so it follows a host swapped in by cratere.
     */
    boolean is(int x, int y, Block... bs) {
        return Arrays.stream(bs).anyMatch(h.level.getBlockState(new BlockPos(x, y, 8))::is);
    }

    @Test
    void load() {
        // Every entry of each deferred registry must be bound before the later checks fetch
        // blocks, items and types from them.
        for (var r : List.of(REGISTRY, BelrotiaModItems.REGISTRY, BelrotiaModFluids.REGISTRY,
                BelrotiaModFluidTypes.REGISTRY, BelrotiaModBlockEntities.REGISTRY, BelrotiaModFoliagePlacerTypes.REGISTRY,
                BelrotiaModTrunkPlacerTypes.REGISTRY, BelrotiaModFeatures.REGISTRY, BelrotiaModParticles.REGISTRY))
            r.getEntries().forEach(e -> assertTrue(e.isBound()));
        var p = BlockPos.ZERO;
        l.setBlock(p, Blocks.FLOWER_POT.defaultBlockState(), 3);
        // Using the orchid flower on a plain flower pot must turn the pot into the potted orchid.
        TestHost.use(h, p, new ItemStack(BelrotiaModItems.ORCHIDEE_FLEUR.get()));
        assertTrue(l.getBlockState(p).is(POTTED_ORCHIDEE.get()));
        l.setBlock(p, ALEMBIC.get().defaultBlockState(), 3);
        var be = (AlembicBlockEntity) l.getBlockEntity(p);
        // Capability lookups with a null side must return the block entity's own handlers,
        // compared by identity.
        assertSame(be.getItemHandler(), l.getCapability(Capabilities.ItemHandler.BLOCK, p, null));
        assertSame(be.getFluidHandler(), l.getCapability(Capabilities.FluidHandler.BLOCK, p, null));
        assertSame(RenderType.translucent(), ItemBlockRenderTypes.getChunkRenderType(ALEMBIC.get().defaultBlockState()));
        assertTrue(net.minecraft.client.renderer.blockentity.BlockEntityRenderers.create(BelrotiaModBlockEntities.ALEMBIC.get()) instanceof AlembicBlockEntityRenderer);
        var pe = net.minecraft.client.Minecraft.getInstance().particleEngine;
        assertTrue(pe.createParticle(new NoyauDustOptions(new org.joml.Vector3f(1)), h.clientLevel, 0, 0, 0, 0, 0, 0) instanceof NoyauDustParticle);
        assertTrue(pe.createParticle(BelrotiaModParticles.ORCHIDEE_ETOILE.get(), h.clientLevel, 0, 0, 0, 0, 0, 0) instanceof OrchideeEtoileParticle);
        // The particle engine comes from the shared client instance, so the two test particles are
        // removed before other tests count particles.
        pe.getParticles().clear();
        var tabs = ExampleHost.TABS.values();
        // The tab sizes sum to 0 + 12 + 1 + 17 + 4 = 34, and 34 distinct items means no item
        // appears in two tabs.
        assertEquals(List.of(0, 12, 1, 17, 4), tabs.stream().map(e -> e.getEntries().size()).toList());
        assertEquals(34, tabs.stream().flatMap(e -> e.getEntries().stream()).map(ItemStack::getItem).distinct().count());
    }

    @Test
    void kit() {
        run("kit");
        var all = new ArrayList<>(h.player.getInventory().items);
        // Adds the stack of each entity in the level, so items that ended up as item entities are
        // counted too; the cast requires every entity to be an item entity.
        l.getEntities().forEach(e -> all.add(((net.minecraft.world.entity.item.ItemEntity) e).getItem()));
        int n = all.size();
        // One stack per registered mod item plus four vanilla stacks, which must be the last four
        // in the listed order.
        assertEquals(BelrotiaModItems.REGISTRY.getEntries().size() + 4, n);
        assertEquals(List.of(Items.GLASS, Items.COPPER_INGOT, Items.OAK_PLANKS, Items.BONE_MEAL), all.subList(n - 4, n).stream().map(ItemStack::getItem).toList());
        assertTrue(all.stream().allMatch(s -> s.getCount() == s.getMaxStackSize()));
    }

    @Test
    void readAndSet() {
        // Rolled from seed 1234 for chunk (0, 0); read must report these values before any set
        // command changes them.
        var c = OreConcentration.roll(1234, new ChunkPos(0, 0));
        // Seven messages: read at 0, four confirmations at 1 to 4, the rejection of -1 at 5 (gold
        // stays at 7), and the second read at 6.
        var m = run("read", "fer 1", "or 7", "lapis 2", "redstone 3", "or -1", "read");
        assertEquals("BelroTia: chunk [0, 0]\n Fer: " + c.iron() + "\n Or: " + c.gold() + "\n Lapis: " + c.lapis()
                + "\n Redstone: " + c.redstone() + "\n Chunk purifié : non", m.get(0));
        assertTrue(m.get(5).startsWith("Integer must not be less than 0, found -1"));
        assertTrue(m.get(6).contains(" 1\n Or: 7\n Lapis: 2\n Redstone: 3\n"));
    }

    @Test
    void find() {
        var m = run("find", "find");
        // Two finds toggle the mode on and then off, and each reply ends with the matching word.
        assertTrue(m.get(0).endsWith(" activées.") && m.get(1).endsWith(" désactivées."));
    }

    @Test
    void cratere() {
        assertEquals(List.of("BelroTia: cratère généré."), run("cratere"));
        // The noyau sits at (8, 63, 8), with decoration one block lower at x = 7 and x = 9, and
        // nothing (neither decoration nor grass) at (9, 63).
        assertTrue(is(8, 63, NOYAU_DES_ANCIENS.get()));
        assertTrue(is(7, 62, decor) && is(9, 62, decor) && !is(9, 63, decor) && !is(9, 63, Blocks.GRASS_BLOCK));
        // The scattered decoration must reach x = 12 or x = 13 at y = 63.
        assertTrue(is(12, 63, decor) || is(13, 63, decor));
        // A new host is started for each biome so that the first crater doesn't count; in ocean
        // and river biomes the command must fail and leave grass at the centre.
        for (var b : List.of(ExampleHost.OCEAN, ExampleHost.RIVER)) {
            h = TestHost.start();
            h.level.setBiome(ExampleHost.BIOMES.wrapAsHolder(b));
            assertTrue(run("cratere").get(0).startsWith("BelroTia: échec") && is(8, 63, Blocks.GRASS_BLOCK));
        }
    }

    @Test
    void depositsPersist() {
        var a = new ChunkPos(0, 0);
        d.setRemaining(l, a, GOLD, 7);
        d.setRemaining(l, a, REDSTONE, 3);
        d.setRemaining(l, a, LAPIS, 0);
        d.markAssainiIfDepleted(l, a, LAPIS);
        // Saves the whole data storage to a tag and builds a new storage from it, so the
        // comparison checks the round trip of the deposit, including whatever
        // markAssainiIfDepleted recorded for the emptied lapis.
        var back = new net.minecraft.world.level.storage.DimensionDataStorage(l.getDataStorage().save(null)).computeIfAbsent(OreDepositSavedData.factory(), OreDepositSavedData.ID);
        assertEquals(d.getOrCreate(l, a), back.getOrCreate(l, a));
    }

    @Test
    void permissionLevelTwo() throws Exception {
        // At permission level 1 the command must throw; at level 2 it runs and returns 1.
        assertThrows(Exception.class, () -> h.dispatcher.execute("belrotia read", new CommandSourceStack(h.player, l, 1)));
        assertEquals(1, h.dispatcher.execute("belrotia read", new CommandSourceStack(h.player, l, 2)));
    }

    @Test
    void depositRules() {
        var c = new ChunkPos(3, -2);
        // The first read creates the deposit with its rolled iron, which a harvest of 1 then
        // lowers by one.
        int iron = d.getOrCreate(l, c).iron();
        d.harvest(l, c, IRON, 1);
        assertEquals(iron - 1, d.getOrCreate(l, c).iron());
        // Harvesting 99 floors iron at 0, and replenishing 99 caps lapis at 15.
        d.harvest(l, c, IRON, 99);
        d.replenish(l, c, LAPIS, 99);
        var r = d.getOrCreate(l, c);
        assertEquals(0, r.iron());
        assertEquals(15, r.lapis());
    }
}
