/*
 * Tests the orchid flower and the potted orchid: growth from seed, the lit state over the day, pot
 * facing, and the star and noyau dust particles. lit sets the time 40 ticks early and runs 40
 * level ticks before reading the property. Particle checks share the client engine and its list
 * PS, so they clear PS before counting.
 */
package com.belrotia.block;

import static com.belrotia.block.PottedOrchideeBlock.FACING;
import static com.belrotia.init.BelrotiaModBlocks.*;
import static net.minecraft.core.Direction.*;
import static org.junit.jupiter.api.Assertions.*;

import com.belrotia.TestHost;
import com.belrotia.init.*;
import com.belrotia.particle.NoyauDustOptions;
import java.util.*;
import net.minecraft.client.Minecraft;
import net.minecraft.client.particle.*;
import net.minecraft.core.*;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.dimension.*;
import net.neoforged.fml.ExampleHost;
import org.joml.Vector3f;
import org.junit.jupiter.api.Test;

class OrchidTest {
  static final BlockPos P = new BlockPos(0, 64, 0), Q = new BlockPos(2, 64, 0);
  static final ParticleEngine E = Minecraft.getInstance().particleEngine;
  static final List<Particle> PS = E.getParticles();
  ExampleHost h = TestHost.start();

  // The next check sees day time t.
  boolean lit(BlockPos pos, long t) {
    h.level.setDayTime(t - 40);
    for (int i = 0; i < 40; i++) h.level.tick();
    return h.level.getBlockState(pos).getValue(OrchideeGlow.LIT);
  }

  Direction facing(BlockPos pos) {
    return h.level.getBlockState(pos).getValue(FACING);
  }

  void pot(float yRot) {
    h.level.setBlock(Q, Blocks.FLOWER_POT.defaultBlockState(), 3);
    h.player.setYRot(yRot);
    TestHost.use(h, Q, new ItemStack(BelrotiaModItems.ORCHIDEE_FLEUR.get()));
  }

  void add(ParticleOptions o, double y, double vx, double vy) {
    h.clientLevel.addParticle(o, 0, y, 0, vx, vy, 0);
  }

  @Test
  void seedGrowsGlowsAtNightPotsFacingThePlayerAndSparkles() {
    TestHost.use(h, P.below(), new ItemStack(BelrotiaModItems.ORCHIDEE_GRAINE.get()));
    // Three random ticks with draws at 0 take the seed to a flower.
    for (int i = 0; i < 3; i++) h.level.getBlockState(P).randomTick(h.level, P, TestHost.fixedRandom(0));
    assertTrue(h.level.getBlockState(P).is(ORCHIDEE_FLEUR.get()));
    assertTrue(lit(P, 13000));
    // While lit, the flower emits light level 6.
    assertEquals(6, h.level.getBlockState(P).getLightEmission());
    assertFalse(lit(P, 6000));
    // A yaw of 180 makes the new potted orchid face south.
    pot(180);
    assertEquals(SOUTH, facing(Q));
    assertTrue(lit(Q, 13000));
    // After switching to a dimension type built from 18000, the flower is not lit even at time
    // 18000.
    h.level.setDimensionType(new DimensionType(OptionalLong.of(18000)));
    assertFalse(lit(P, 18000));
    PS.clear();
    h.clientLevel.setDayTime(13000);
    Block b = ORCHIDEE_FLEUR.get();
    // The animate ticks at y = 99 and y = 100 each add one particle.
    for (int y = 99; y < 101; y++) b.animateTick(b.defaultBlockState(), h.clientLevel, new BlockPos(0, y, 0), TestHost.fixedRandom(0));
    assertEquals(2, PS.size());
  }

  @Test
  void litWindowBounds() {
    h.level.setBlock(P, ORCHIDEE_FLEUR.get().defaultBlockState(), 3);
    // Lit from 13000 to 23000 inclusive; 37000 is 24000 + 13000, so the window repeats each 24000
    // ticks.
    assertFalse(lit(P, 12999));
    assertTrue(lit(P, 13000));
    assertTrue(lit(P, 23000));
    assertFalse(lit(P, 23001));
    assertTrue(lit(P, 37000));
  }

  @Test
  void potFacingAppliedOnceOnlyAtTheRememberedPosition() {
    var potted = POTTED_ORCHIDEE.get().defaultBlockState();
    // The remembered facing is applied once and only at P; the pot at Q keeps the default north,
    // and a facing set directly is kept.
    PottedOrchideeBlock.rememberPlacement(P, WEST);
    h.level.setBlock(Q, potted, 3);
    assertEquals(NORTH, facing(Q));
    h.level.setBlock(P, potted, 3);
    assertEquals(WEST, facing(P));
    pot(0);
    assertEquals(NORTH, facing(Q));
    h.level.setBlock(Q, potted.setValue(FACING, EAST), 3);
    assertEquals(EAST, facing(Q));
  }

  @Test
  void particleLivesAndLifetimeBounds() {
    PS.clear();
    var star = BelrotiaModParticles.ORCHIDEE_ETOILE.get();
    add(star, 70, 0, 0);
    Particle p = PS.get(0);
    int n = p.getLifetime();
    float[] a = new float[n + 1];
    // Records alpha after each tick: it starts above 0, rises, hits exactly 1 at mid-life and
    // reaches 0 on the last tick; one more tick removes the particle.
    for (int i = 1; i <= n; i++) {
      E.tick();
      a[i] = p.getAlpha();
    }
    assertTrue(a[1] > 0 && a[1] < a[2] && a[n - 1] > 0);
    assertEquals(1F, a[n / 2]);
    assertEquals(0F, a[n], 1e-6);
    E.tick();
    assertTrue(PS.isEmpty());
    // Across 500 stars, lifetimes must span exactly 30 to 50.
    for (int i = 0; i < 500; i++) add(star, 0, 0, 0);
    var s = PS.stream().mapToInt(Particle::getLifetime).summaryStatistics();
    assertEquals(30, s.getMin());
    assertEquals(50, s.getMax());
    PS.clear();
    var dust = new NoyauDustOptions(new Vector3f(1, 0, 0));
    // The first dust starts at y = 70 with x speed 4. A dust with y speed 13 gets lifetime 120,
    // and one with no speed gets 25.
    add(dust, 70, 4, 0);
    add(dust, 0, 0, 0);
    add(dust, 0, 0, 13);
    p = PS.get(0);
    assertEquals(25, PS.get(1).getLifetime());
    assertEquals(120, PS.get(2).getLifetime());
    for (int i = 0; i < 20; i++) E.tick();
    // After 20 ticks the first dust has moved to x = 2, after 40 it has fallen to y = 68.8, and
    // one more tick removes it.
    assertEquals(2, p.getPos().x(), 1e-6);
    for (int i = 0; i < 20; i++) E.tick();
    assertEquals(68.8, p.getPos().y(), 1e-6);
    E.tick();
    assertFalse(PS.contains(p));
  }
}
