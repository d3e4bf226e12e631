/*
 * Appends the mod's items to four vanilla creative tabs as each tab's contents are built. The
 * handler runs once per tab and compares the tab's key against each vanilla key, so at most one
 * branch adds items on any call. Items appear in a tab in the order of the accept calls.
 */
package com.belrotia.init;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent;
import net.neoforged.neoforge.registries.DeferredRegister;

@EventBusSubscriber(bus = EventBusSubscriber.Bus.MOD)
public class BelrotiaModTabs {
  public static final DeferredRegister<CreativeModeTab> REGISTRY =
      DeferredRegister.create(Registries.CREATIVE_MODE_TAB, "belrotia");

  @SubscribeEvent
  public static void buildTabContentsVanilla(BuildCreativeModeTabContentsEvent tabData) {
    // Comparing with == works because vanilla resource keys are interned, so each tab key is a
    // single shared instance.
    if (tabData.getTabKey() == CreativeModeTabs.NATURAL_BLOCKS) {
      // Bois et feuilles
      tabData.accept(BelrotiaModBlocks.LEMON_TREE_LOG.get().asItem());
      tabData.accept(BelrotiaModBlocks.LEMON_TREE_LEAVES.get().asItem());
      tabData.accept(BelrotiaModBlocks.LEMON_TREE_SAPLINGS.get().asItem());

      // Champignons
      tabData.accept(BelrotiaModBlocks.CHAMPIGNON_DETECTEUR.get().asItem());
      tabData.accept(BelrotiaModBlocks.PLEUROTE.get().asItem());

      // Graines des plantes
      tabData.accept(BelrotiaModItems.PRELE_GRAINE.get());
      tabData.accept(BelrotiaModItems.MOUTARDE_GRAINE.get());
      tabData.accept(BelrotiaModItems.LICHEN_SPORE.get());
      tabData.accept(BelrotiaModItems.CHAMPIGNON_ROUGEOYANT_SPORE.get());
      
      tabData.accept(BelrotiaModItems.ORCHIDEE_GRAINE.get());
      // The orchid flower has an item registered under its block's id, so it is listed beside the
      // seed that grows it.
      tabData.accept(BelrotiaModItems.ORCHIDEE_FLEUR.get());
      
      tabData.accept(BelrotiaModItems.NOYAU_DES_ANCIENS.get());
    }

    if (tabData.getTabKey() == CreativeModeTabs.FUNCTIONAL_BLOCKS) {
      // The alembic is the only functional block the mod adds to any tab.
      tabData.accept(BelrotiaModBlocks.ALEMBIC.get().asItem());
    }

    if (tabData.getTabKey() == CreativeModeTabs.INGREDIENTS) {
      // Cendres
      tabData.accept(BelrotiaModItems.CENDRE_FEREUSE.get());
      tabData.accept(BelrotiaModItems.CENDRE_GOLD.get());
      tabData.accept(BelrotiaModItems.CENDRE_BLUE.get());
      tabData.accept(BelrotiaModItems.CENDRE_RED.get());

      // Récoltes des plantes
      tabData.accept(BelrotiaModItems.PRELE_CHARGEE_FER.get());
      tabData.accept(BelrotiaModItems.PRELE_RECOLTEE.get());
      tabData.accept(BelrotiaModItems.MOUTARDE_CHARGEE_OR.get());
      tabData.accept(BelrotiaModItems.MOUTARDE_RECOLTEE.get());
      tabData.accept(BelrotiaModItems.LICHEN_CHARGE_LAPIS.get());
      tabData.accept(BelrotiaModItems.LICHEN_RECOLTE.get());
      tabData.accept(BelrotiaModItems.CHAMPIGNON_ROUGEOYANT_CHARGE.get());
      tabData.accept(BelrotiaModItems.CHAMPIGNON_ROUGEOYANT_RECOLTE.get());

      tabData.accept(BelrotiaModItems.ACIDE_CITRIQUE.get());
      tabData.accept(BelrotiaModItems.CULTURE_ASPERGILLUS.get());
      tabData.accept(BelrotiaModItems.CUIR_VEGETAL_TREMPE.get());

      // Baquets
      tabData.accept(BelrotiaModItems.JUS_DE_CITRON_BUCKET.get());
      tabData.accept(BelrotiaModItems.ACIDE_CITRIQUE_BUCKET.get());
    }
    
    // The lemon juice bottle goes here with the foods, while the lemon juice bucket sits with the
    // ingredients above.
    if (tabData.getTabKey() == CreativeModeTabs.FOOD_AND_DRINKS) {
      // Nourriture
      tabData.accept(BelrotiaModItems.CITRON.get());
      tabData.accept(BelrotiaModItems.JUS_DE_CITRON_BOUTEILLE.get());
      tabData.accept(BelrotiaModItems.BROCHETTE_CHAMPIGNONS.get());
      tabData.accept(BelrotiaModItems.BROCHETTE_CHAMPIGNONS_CUITE.get());
    }
  }
}
