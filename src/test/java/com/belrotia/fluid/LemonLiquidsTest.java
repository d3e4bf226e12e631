/*
 * Checks the lemon juice and citric acid liquids: filling and emptying cauldrons with buckets and
 * bottles, the links between source, flowing, block and bucket, and eating the lemon foods. All
 * block actions happen at POS on a fresh host, each through TestHost.use with a new one-item
 * stack.
 */
package com.belrotia.fluid;

import static com.belrotia.init.BelrotiaModBlocks.*;
import static com.belrotia.init.BelrotiaModItems.*;
import static com.belrotia.init.BelrotiaModItems.ACIDE_CITRIQUE;
import static net.minecraft.world.level.block.LayeredCauldronBlock.LEVEL;
import static org.junit.jupiter.api.Assertions.*;

import com.belrotia.TestHost;
import com.belrotia.init.*;
import java.util.List;
import java.util.function.Supplier;
import net.minecraft.core.BlockPos;
import net.minecraft.world.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FluidState;
import net.neoforged.fml.ExampleHost;
import org.junit.jupiter.api.Test;

class LemonLiquidsTest {
  static final BlockPos POS = new BlockPos(10, 64, 8);
  ExampleHost host = TestHost.start();

  /**
   * The cauldron from the supplier at fill level n.
   */
  static BlockState lvl(Supplier<Block> cauldron, int n) {
    return cauldron.get().defaultBlockState().setValue(LEVEL, n);
  }

  BlockState set(BlockState state) {
    host.level.setBlock(POS, state, 3);
    return state;
  }

  InteractionResult use(ItemLike item) {
    return TestHost.use(host, POS, new ItemStack(item));
  }

  BlockState at() {
    return host.level.getBlockState(POS);
  }

  Item hand() {
    return host.player.getItemInHand(InteractionHand.MAIN_HAND).getItem();
  }

  @Test
  void liquidsFillCauldronsAndFoodsFeed() {
    set(Blocks.CAULDRON.defaultBlockState());
    // A juice bucket fills an empty cauldron to 3 and leaves an empty bucket in hand.
    use(JUS_DE_CITRON_BUCKET);
    assertEquals(lvl(JUS_DE_CITRON_CAULDRON, 3), at());
    assertEquals(Items.BUCKET, hand());
    // Each bottle takes one level, so three of them empty the cauldron back to a plain one.
    for (int i = 0; i < 3; i++) {
      use(Items.GLASS_BOTTLE);
      assertEquals(JUS_DE_CITRON_BOUTEILLE.get(), hand());
    }
    assertEquals(Blocks.CAULDRON.defaultBlockState(), at());
    // One acid bottle gives an acid cauldron at level 1.
    use(ACIDE_CITRIQUE);
    assertEquals(lvl(ACIDE_CITRIQUE_CAULDRON, 1), at());

    // Runs for juice (i = 0), then acid (i = 1). Placing the liquid block must give a source fluid
    // state, and bucket, source and flowing must all refer to each other.
    for (int i = 0; i < 2; i++) {
      var source = (i == 0 ? BelrotiaModFluids.JUS_DE_CITRON : BelrotiaModFluids.ACIDE_CITRIQUE).get();
      var flowing = (i == 0 ? BelrotiaModFluids.FLOWING_JUS_DE_CITRON : BelrotiaModFluids.FLOWING_ACIDE_CITRIQUE).get();
      var bucket = (BucketItem) (i == 0 ? JUS_DE_CITRON_BUCKET : ACIDE_CITRIQUE_BUCKET).get();
      set((i == 0 ? JUS_DE_CITRON : BelrotiaModBlocks.ACIDE_CITRIQUE).get().defaultBlockState());
      assertEquals(new FluidState(source, true), host.level.getFluidState(POS));
      assertEquals(List.of(source, flowing, source, bucket, bucket),
          List.of(bucket.getFluid(), source.getFlowing(), flowing.getSource(), source.getBucket(), flowing.getBucket()));
    }

    // Starting from food 0, the four foods bring the player to 16; only the juice bottle leaves a
    // glass bottle behind.
    host.player.getFoodData().setFoodLevel(0);
    for (var food : List.of(CITRON, JUS_DE_CITRON_BOUTEILLE, BROCHETTE_CHAMPIGNONS, BROCHETTE_CHAMPIGNONS_CUITE)) {
      assertEquals(food == JUS_DE_CITRON_BOUTEILLE ? Items.GLASS_BOTTLE : Items.AIR,
          new ItemStack(food).finishUsingItem(host.level, host.player).getItem());
    }
    assertEquals(16, host.player.getFoodData().getFoodLevel());
    assertEquals(1.8F, BROCHETTE_CHAMPIGNONS.get().getFoodProperties().saturation(), 1e-5F);
    assertEquals(7.2F, BROCHETTE_CHAMPIGNONS_CUITE.get().getFoodProperties().saturation(), 1e-5F);
  }

  @Test
  void cauldronsRefuseBottleWhenFullBucketBelowThreeAndOtherLiquid() {
    BlockState full = set(lvl(JUS_DE_CITRON_CAULDRON, 3));
    // A full cauldron refuses a juice bottle and stays as it was.
    assertEquals(InteractionResult.PASS, use(JUS_DE_CITRON_BOUTEILLE));
    assertEquals(full, at());
    set(lvl(JUS_DE_CITRON_CAULDRON, 2));
    // An empty bucket is refused below level 3, but a juice bottle fills level 2 up to 3.
    assertEquals(InteractionResult.PASS, use(Items.BUCKET));
    use(JUS_DE_CITRON_BOUTEILLE);
    assertEquals(full, at());
    BlockState acid = set(lvl(ACIDE_CITRIQUE_CAULDRON, 1));
    // An acid cauldron refuses both the juice bottle and the juice bucket.
    assertEquals(InteractionResult.PASS, use(JUS_DE_CITRON_BOUTEILLE));
    assertEquals(InteractionResult.PASS, use(JUS_DE_CITRON_BUCKET));
    assertEquals(acid, at());
  }
}
