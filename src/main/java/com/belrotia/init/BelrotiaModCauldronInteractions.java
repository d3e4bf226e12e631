package com.belrotia.init;

import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.cauldron.CauldronInteraction;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.ItemInteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ItemUtils;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.LayeredCauldronBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;

/**
 * Cauldron interactions of the juice and acid cauldrons, modelled on the water cauldron. The maps
 * are created early (the cauldron blocks take them) but filled at common setup, once items exist.
 */
@EventBusSubscriber(bus = EventBusSubscriber.Bus.MOD)
public class BelrotiaModCauldronInteractions {
  /**
   * Created when the class loads, because the cauldron blocks take these maps before any entries
   * exist.
   */
  public static final CauldronInteraction.InteractionMap JUS_DE_CITRON = CauldronInteraction.newInteractionMap("belrotia_jus_de_citron");
  public static final CauldronInteraction.InteractionMap ACIDE_CITRIQUE = CauldronInteraction.newInteractionMap("belrotia_acide_citrique");

  @SubscribeEvent
  public static void commonSetup(FMLCommonSetupEvent event) {
    // The vanilla maps are plain hash maps, so they are filled on the main thread.
    event.enqueueWork(() -> {
      // Items and blocks are read only here, after registration, so their holders are bound.
      register(JUS_DE_CITRON, BelrotiaModBlocks.JUS_DE_CITRON_CAULDRON.get(),
          BelrotiaModItems.JUS_DE_CITRON_BUCKET.get(), BelrotiaModItems.JUS_DE_CITRON_BOUTEILLE.get());
      register(ACIDE_CITRIQUE, BelrotiaModBlocks.ACIDE_CITRIQUE_CAULDRON.get(),
          BelrotiaModItems.ACIDE_CITRIQUE_BUCKET.get(), BelrotiaModItems.ACIDE_CITRIQUE.get());
    });
  }

  // Each liquid only knows its own bucket and bottle, so juice never enters the acid cauldron.
  private static void register(CauldronInteraction.InteractionMap interactions, Block cauldron, Item bucket, Item bottle) {
    // Entries put into this map take effect directly in the interaction map.
    Map<Item, CauldronInteraction> filled = interactions.map();
    // Filled cauldron: an empty bucket takes a full one, a glass bottle takes one level,
    // the liquid's bottle adds one below 3.
    filled.put(Items.BUCKET, (state, level, pos, player, hand, stack) -> CauldronInteraction.fillBucket(
        state, level, pos, player, hand, stack, new ItemStack(bucket),
        s -> s.getValue(LayeredCauldronBlock.LEVEL) == 3, SoundEvents.BUCKET_FILL));
    // Works at any level. lowerFillLevel turns level 1 back into an empty vanilla cauldron.
    filled.put(Items.GLASS_BOTTLE, (state, level, pos, player, hand, stack) -> {
      if (!level.isClientSide) {
        // createFilledResult keeps the empty bottle in creative and adds the filled one.
        player.setItemInHand(hand, ItemUtils.createFilledResult(stack, player, new ItemStack(bottle)));
        LayeredCauldronBlock.lowerFillLevel(state, level, pos);
        level.playSound(null, pos, SoundEvents.BOTTLE_FILL, SoundSource.BLOCKS, 1.0F, 1.0F);
      }
      // sidedSuccess gives SUCCESS on the client, so the hand swings, and CONSUME on the server.
      return ItemInteractionResult.sidedSuccess(level.isClientSide);
    });
    filled.put(bottle, (state, level, pos, player, hand, stack) -> {
      int fill = state.getValue(LayeredCauldronBlock.LEVEL);
      // A full cauldron refuses the bottle and lets the default interaction run.
      if (fill == 3) return ItemInteractionResult.PASS_TO_DEFAULT_BLOCK_INTERACTION;
      // Example: level 2 plus one bottle gives level 3.
      return pourBottle(level, pos, player, hand, stack, state.setValue(LayeredCauldronBlock.LEVEL, fill + 1));
    });

    // Empty cauldron: the bucket fills it to 3, the bottle to 1.
    Map<Item, CauldronInteraction> empty = CauldronInteraction.EMPTY.map();
    // This adds to the vanilla empty-cauldron map, which every empty cauldron shares.
    empty.put(bucket, (state, level, pos, player, hand, stack) -> CauldronInteraction.emptyBucket(
        level, pos, player, hand, stack,
        cauldron.defaultBlockState().setValue(LayeredCauldronBlock.LEVEL, 3), SoundEvents.BUCKET_EMPTY));
    empty.put(bottle, (state, level, pos, player, hand, stack) -> pourBottle(
        level, pos, player, hand, stack, cauldron.defaultBlockState().setValue(LayeredCauldronBlock.LEVEL, 1)));
  }

  /**
   * Shared by both bottle pours. It gives back a glass bottle and places the given cauldron state.
   */
  private static ItemInteractionResult pourBottle(Level level, BlockPos pos, Player player, InteractionHand hand,
                                                  ItemStack stack, BlockState filledState) {
    if (!level.isClientSide) {
      player.setItemInHand(hand, ItemUtils.createFilledResult(stack, player, new ItemStack(Items.GLASS_BOTTLE)));
      // setBlockAndUpdate also notifies neighbours of the new level.
      level.setBlockAndUpdate(pos, filledState);
      level.playSound(null, pos, SoundEvents.BOTTLE_EMPTY, SoundSource.BLOCKS, 1.0F, 1.0F);
    }
    return ItemInteractionResult.sidedSuccess(level.isClientSide);
  }
}
