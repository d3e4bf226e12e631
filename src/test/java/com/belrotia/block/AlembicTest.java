/*
 * Drives the alembic through hand use, ticking, save and load, item and fluid capabilities, and
 * rendering, with the block placed at P above a lit campfire on a fresh host. Tank state is read
 * from the block's FLUID and LEVEL properties, and ash and nuggets come from the block entity's
 * counters. The sounds and particles recorded by the level confirm the side effects. From the
 * timings checked here, a brew step completes after 100 heated ticks, and losing heat resets its
 * progress.
 */
package com.belrotia.block;

import static com.belrotia.init.BelrotiaModItems.*;
import static net.minecraft.sounds.SoundEvents.*;
import static net.neoforged.neoforge.fluids.capability.IFluidHandler.FluidAction.EXECUTE;
import static org.junit.jupiter.api.Assertions.*;

import com.belrotia.*;
import com.belrotia.block.entity.*;
import com.belrotia.init.*;
import com.mojang.blaze3d.vertex.*;
import java.util.*;
import net.minecraft.client.*;
import net.minecraft.client.renderer.*;
import net.minecraft.client.renderer.blockentity.*;
import net.minecraft.client.renderer.texture.*;
import net.minecraft.core.*;
import net.minecraft.core.particles.*;
import net.minecraft.nbt.*;
import net.minecraft.resources.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.*;
import net.neoforged.fml.*;
import net.neoforged.neoforge.capabilities.*;
import net.neoforged.neoforge.fluids.*;
import org.junit.jupiter.api.*;

class AlembicTest {
    static final BlockPos P = new BlockPos(2, 64, 2);
    /**
     * Short aliases for the two tank fluids used in the is checks.
     */
    static final AlembicFluid J = AlembicFluid.JUS_DE_CITRON, A = AlembicFluid.ACIDE_CITRIQUE;
    ExampleHost h = TestHost.start();
    /**
     * Field initialisers run in order, so the host exists before place is called.
     */
    AlembicBlockEntity a = place();

    AlembicBlockEntity place() { // on a lit campfire
        set(P.below(), Blocks.CAMPFIRE.defaultBlockState());
        set(P, BelrotiaModBlocks.ALEMBIC.get().defaultBlockState());
        // Also stores the new block entity in a, so a test that re-places the block keeps working
        // with the current entity.
        return a = (AlembicBlockEntity) h.level.getBlockEntity(P);
    }

    void set(BlockPos p, BlockState s) { h.level.setBlockAndUpdate(p, s); }
    int inv(Item item) { return h.player.getInventory().countItem(item); }
    void tick(int n) { while (n-- > 0) h.level.tick(); }

    /**
     * Applies one stack n times, so every use draws from that same stack; the returned stack shows
     * what the uses left in it.
     */
    ItemStack use(Item item, int n) {
        var s = new ItemStack(item, n);
        for (int i = 0; i < n; i++) TestHost.use(h, P, s);
        return s;
    }

    /**
     * Compares fluid and level as one list, so a failure shows both values.
     */
    void is(AlembicFluid f, int level) {
        var s = h.level.getBlockState(P);
        assertEquals(List.of(f, level), List.of(s.getValue(AlembicBlock.FLUID), s.getValue(AlembicBlock.LEVEL)));
    }

    @Test
    void byHand() {
        // A lemon juice bucket is used up and fills the tank to level 3.
        assertTrue(use(JUS_DE_CITRON_BUCKET.get(), 1).isEmpty()); is(J, 3);
        // An acid bucket is refused while juice is in the tank, so the stack keeps its one bucket
        // and the level stays at 3.
        assertEquals(1, use(ACIDE_CITRIQUE_BUCKET.get(), 1).getCount()); is(J, 3);
        // An empty bucket takes all three levels; a juice bottle then adds one level and a glass
        // bottle takes it back.
        use(Items.BUCKET, 1); is(J, 0);
        use(JUS_DE_CITRON_BOUTEILLE.get(), 1); is(J, 1);
        use(Items.GLASS_BOTTLE, 1); is(J, 0);
        // Each of the four uses leaves exactly one of these containers in the inventory.
        assertEquals(List.of(1, 1, 1, 1), List.of(inv(Items.BUCKET), inv(JUS_DE_CITRON_BUCKET.get()),
                inv(Items.GLASS_BOTTLE), inv(JUS_DE_CITRON_BOUTEILLE.get())));
        // One sound per transfer, in the order the transfers happened.
        assertEquals(List.of(BUCKET_EMPTY, BUCKET_FILL, BOTTLE_EMPTY, BOTTLE_FILL), h.level.playedSounds.stream().map(s -> s.sound()).toList());
        // Four fer ash are all accepted; a gold ash is then refused while fer ash is present.
        assertTrue(use(CENDRE_FEREUSE.get(), 4).isEmpty()); assertEquals(1, use(CENDRE_GOLD.get(), 1).getCount());
        // An empty-hand use hands back one fer ash, leaving the ash level at 3.
        TestHost.use(h, P, ItemStack.EMPTY);
        assertEquals(List.of(1, 3), List.of(inv(CENDRE_FEREUSE.get()), a.getAshLevel()));
    }

    @Test
    void brewsSavedAndLoaded() {
        // Six lemons and 100 heated ticks make one level of juice.
        use(CITRON.get(), 6);
        tick(100); is(J, 1);
        // Saves halfway through the second step; the new entity finishes that step after the other
        // 50 ticks, so the progress has to survive the round trip.
        tick(50); var t = a.saveWithoutMetadata(null);
        h.level.removeBlock(P, false);
        place().loadWithComponents(t, null);
        tick(50); is(J, 2);
        // Another 100 ticks turn the two juice levels into acid.
        tick(100); is(A, 2);
        use(Items.GLASS_BOTTLE, 1); is(A, 1); assertEquals(1, inv(ACIDE_CITRIQUE.get()));
        // One brewing sound for each of the three completed steps, and 30 bubble particles in all.
        assertEquals(3, h.level.playedSounds.stream().filter(s -> s.sound() == BREWING_STAND_BREW).count());
        assertEquals(30, h.level.sentParticles.stream().filter(p -> p.options() == ParticleTypes.BUBBLE_POP).count());
    }

    @Test
    void heatOnlyBelowOrBesideAndResetWhenLost() {
        // The unlit campfire below and the lit one above give no heat. Only the east campfire
        // heats the alembic, and unlighting it for one tick throws away 99 ticks of progress.
        use(CITRON.get(), 3);
        BlockState lit = Blocks.CAMPFIRE.defaultBlockState(), out = lit.setValue(CampfireBlock.LIT, false);
        set(P.below(), out); set(P.above(), lit);
        set(P.east(), lit); tick(99);
        set(P.east(), out); tick(1);
        set(P.east(), lit); tick(99); is(J, 0);
        // The 100th uninterrupted tick completes the step.
        tick(1); is(J, 1);
    }

    @Test
    void nuggetLimitNuggetsFirstCultureNbt() {
        // Every key and value must load and save back unchanged.
        var t = new CompoundTag();
        t.putInt("Progress", 40); t.putInt("TankLevel", 2); t.putString("TankFluid", "acide_citrique");
        t.putInt("AshLevel", 3); t.putString("AshType", "FER"); t.putInt("NuggetLevel", 7); t.putString("NuggetMetal", "FER");
        a.loadWithComponents(t, null);
        assertEquals(t, a.saveWithoutMetadata(null));
        // The fer ash would add 3 nuggets to the 7 already present, which passes the limit of 9,
        // so no step happens.
        tick(100); assertEquals(7, a.getNuggetLevel()); // 7 + 3 > 9
        // Taking one nugget leaves 6, so the next step fits: 6 + 3 = 9, and it uses one acid level
        // and all the ash.
        TestHost.use(h, P, ItemStack.EMPTY); assertEquals(1, inv(Items.IRON_NUGGET));
        tick(100); is(A, 1); assertEquals(List.of(9, 0), List.of(a.getNuggetLevel(), a.getAshLevel()));
        // With the culture added, 100 ticks raise the acid from level 1 to level 2.
        use(CULTURE_ASPERGILLUS.get(), 1); tick(100); is(A, 2);
    }

    @Test
    void automation() {
        // The handlers are taken from specific sides: items from north and fluids from top.
        var items = h.level.getCapability(Capabilities.ItemHandler.BLOCK, P, Direction.NORTH);
        var fluids = h.level.getCapability(Capabilities.FluidHandler.BLOCK, P, Direction.UP);
        // Only whole 1000 mB levels are taken, so 1999 offered gives 1000.
        assertEquals(1000, fluids.fill(new FluidStack(BelrotiaModFluids.ACIDE_CITRIQUE.get(), 1999), EXECUTE));
        // Of 10 ash offered, 9 are taken and 1 is returned.
        assertEquals(1, items.insertItem(0, new ItemStack(CENDRE_FEREUSE.get(), 10), false).getCount());
        // After one step the ash slot is empty and slot 1 holds three iron nuggets.
        tick(100); assertTrue(items.extractItem(0, 9, false).isEmpty());
        assertEquals("3 minecraft:iron_nugget", items.extractItem(1, 9, false).toString());
        assertEquals(3000, fluids.fill(new FluidStack(BelrotiaModFluids.JUS_DE_CITRON.get(), 3000), EXECUTE));
        // Draining 2500 gives 2000, two whole levels, leaving juice at level 1.
        assertEquals(2000, fluids.drain(2500, EXECUTE).getAmount()); is(J, 1);
    }

    @Test
    void rendersAshThenNuggets() {
        // Three fer ash are drawn with the ash texture at n = 3.
        use(CENDRE_FEREUSE.get(), 3); render(3, "ash_fer");
        // After the brew turns the ash into nuggets, the nugget texture is drawn at n = 4 while a
        // gold ash has also been taken in.
        use(ACIDE_CITRIQUE_BUCKET.get(), 1); tick(100); use(CENDRE_GOLD.get(), 1); render(4, "nugget_fer");
    }

    /**
     * Renders the entity into a new buffer and checks the solid layer: 8 vertices, all at height
     * 0.25 + 0.6875 · n / 18. For example, n = 3 gives 0.25 + 0.114583 = 0.364583.
     */
    void render(int n, String tex) {
        var b = new MultiBufferSource.BufferSource();
        BlockEntityRenderers.create(BelrotiaModBlockEntities.ALEMBIC.get()).render(a, 0, new PoseStack(), b, 0, 0);
        var s = Minecraft.getInstance().getModelManager().getAtlas(TextureAtlas.LOCATION_BLOCKS).getSprite(ResourceLocation.parse("belrotia:block/alembic_" + tex));
        // The sprite must exist in the block atlas rather than fall back to the missing texture.
        assertNotEquals("missingno", s.name().getPath());
        var vs = b.getBuffer(RenderType.solid()).vertices();
        assertEquals(8, vs.size());
        for (var v : vs) assertEquals(0.25F + 0.6875F * n / 18, v.y, 1e-6);
        // The vertex UVs must come from the sprite's own corners in the atlas.
        assertEquals(List.of(s.getU0(), s.getV1()), List.of(vs.get(0).u, vs.get(2).v));
    }
}
