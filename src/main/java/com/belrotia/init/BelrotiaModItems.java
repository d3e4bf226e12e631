/*
 * Registers the mod's items in the "belrotia" namespace through one deferred register. Plain
 * ingredients go through simple, and items for placing blocks go through the two block overloads.
 * Custom item classes and the two food skewers are registered directly. Every entry is a lazy
 * supplier, so items and the blocks they wrap are only built when the item registry event runs.
 */
package com.belrotia.init;

import com.belrotia.item.AcideCitriqueBucketItem;
import com.belrotia.item.BrochetteChampignonsItem;
import com.belrotia.item.CitronItem;
import com.belrotia.item.JusDeCitronBouteilleItem;
import com.belrotia.item.JusDeCitronItem;

import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.DeferredRegister;

public class BelrotiaModItems {
  /**
   * Must stay the first field, because static fields initialize in textual order and the simple
   * and block helpers would otherwise call register on a null register.
   */
  public static final DeferredRegister.Items REGISTRY = DeferredRegister.createItems("belrotia");

  // === Fruits & Légumes ===
  public static final DeferredItem<Item> CITRON = REGISTRY.register("citron", CitronItem::new);

  // === Matières Premières ===
  public static final DeferredItem<Item> ACIDE_CITRIQUE = simple("acide_citrique");

  // === Cendres ===
  public static final DeferredItem<Item> CENDRE_FEREUSE = simple("cendre_fereuse");
  /**
   * These three share the plain default item setup with the first ash item and differ only by id.
   */
  public static final DeferredItem<Item> CENDRE_GOLD = simple("cendre_gold");
  public static final DeferredItem<Item> CENDRE_BLUE = simple("cendre_blue");
  public static final DeferredItem<Item> CENDRE_RED = simple("cendre_red");

  // === La bouteille de jus ===
  public static final DeferredItem<Item> JUS_DE_CITRON_BOUTEILLE =
      REGISTRY.register("jus_de_citron_bouteille", JusDeCitronBouteilleItem::new);
  
  // === L'agent de trempe ===
  public static final DeferredItem<Item> CULTURE_ASPERGILLUS = simple("culture_aspergillus");
  public static final DeferredItem<Item> CUIR_VEGETAL_TREMPE = simple("cuir_vegetal_trempe");

  // === Blocs ===
  public static final DeferredItem<Item> ALEMBIC = block(BelrotiaModBlocks.ALEMBIC);
  /**
   * Each block-based item takes its id from the block holder's path, so the item id and block id
   * stay equal without repeating the string.
   */
  public static final DeferredItem<Item> CHAMPIGNON_DETECTEUR = block(BelrotiaModBlocks.CHAMPIGNON_DETECTEUR);
  public static final DeferredItem<Item> CHAMPIGNON_DETECTEUR_CAP = block(BelrotiaModBlocks.CHAMPIGNON_DETECTEUR_CAP);
  public static final DeferredItem<Item> PLEUROTE = block(BelrotiaModBlocks.PLEUROTE);
  public static final DeferredItem<Item> PLEUROTE_CAP = block(BelrotiaModBlocks.PLEUROTE_CAP);

  // === Baquets & Fluides ===
  public static final DeferredItem<Item> JUS_DE_CITRON_BUCKET =
      REGISTRY.register("jus_de_citron_bucket", JusDeCitronItem::new);
  public static final DeferredItem<Item> ACIDE_CITRIQUE_BUCKET =
      REGISTRY.register("acide_citrique_bucket", AcideCitriqueBucketItem::new);

  /**
   * Same id-from-block rule as the block items above, so the item ids are the lemon tree block
   * paths unchanged.
   */
  public static final DeferredItem<Item> LEMON_TREE_LEAVES = block(BelrotiaModBlocks.LEMON_TREE_LEAVES);
  public static final DeferredItem<Item> LEMON_TREE_LOG = block(BelrotiaModBlocks.LEMON_TREE_LOG);
  public static final DeferredItem<Item> LEMON_TREE_SAPLINGS = block(BelrotiaModBlocks.LEMON_TREE_SAPLINGS);

  // === Plante 1 : Prêle des Champs ===
  public static final DeferredItem<Item> PRELE_GRAINE = block("prele_graine", BelrotiaModBlocks.PRELE_DES_CHAMPS);
  public static final DeferredItem<Item> PRELE_CHARGEE_FER = simple("prele_chargee_fer");
  public static final DeferredItem<Item> PRELE_RECOLTEE = simple("prele_recoltee");

  // === Plante 2 : Moutarde Brune ===
  public static final DeferredItem<Item> MOUTARDE_GRAINE = block("moutarde_graine", BelrotiaModBlocks.MOUTARDE_BRUNE);
  public static final DeferredItem<Item> MOUTARDE_CHARGEE_OR = simple("moutarde_chargee_or");
  public static final DeferredItem<Item> MOUTARDE_RECOLTEE = simple("moutarde_recoltee");

  // === Plante 3 : Lichen d'Azurite ===
  public static final DeferredItem<Item> LICHEN_SPORE = block("lichen_spore", BelrotiaModBlocks.LICHEN_AZURITE);
  public static final DeferredItem<Item> LICHEN_CHARGE_LAPIS = simple("lichen_charge_lapis");
  public static final DeferredItem<Item> LICHEN_RECOLTE = simple("lichen_recolte");

  // === Plante 4 : Champignon Rougeoyant ===
  public static final DeferredItem<Item> CHAMPIGNON_ROUGEOYANT_SPORE =
      block("champignon_rougeoyant_spore", BelrotiaModBlocks.CHAMPIGNON_ROUGEOYANT);
  public static final DeferredItem<Item> CHAMPIGNON_ROUGEOYANT_CHARGE = simple("champignon_rougeoyant_charge");
  public static final DeferredItem<Item> CHAMPIGNON_ROUGEOYANT_RECOLTE = simple("champignon_rougeoyant_recolte");
  
  // === Plante 5 : Orchidée ===
  public static final DeferredItem<Item> ORCHIDEE_GRAINE = block("orchidee_graine", BelrotiaModBlocks.ORCHIDEE);
  /**
   * Unlike the seed above, the flower item reuses the block's own id.
   */
  public static final DeferredItem<Item> ORCHIDEE_FLEUR = block(BelrotiaModBlocks.ORCHIDEE_FLEUR);
  
  // === Le Noyau des Anciens ===
  public static final DeferredItem<Item> NOYAU_DES_ANCIENS = block(BelrotiaModBlocks.NOYAU_DES_ANCIENS);
  
  // === Nourriture ===
  public static final DeferredItem<Item> BROCHETTE_CHAMPIGNONS = REGISTRY.register("brochette_champignons",
      () -> new BrochetteChampignonsItem(new Item.Properties().food(new FoodProperties.Builder().nutrition(3).saturationModifier(0.3F).build())));
  /**
   * The cooked skewer doubles both values of the raw one. The game derives saturation as nutrition
   * × modifier × 2, so the raw skewer gives 3 × 0.3 × 2 = 1.8 and the cooked one gives 6 × 0.6 × 2
   * = 7.2.
   */
  public static final DeferredItem<Item> BROCHETTE_CHAMPIGNONS_CUITE = REGISTRY.register("brochette_champignons_cuite",
      () -> new BrochetteChampignonsItem(new Item.Properties().food(new FoodProperties.Builder().nutrition(6).saturationModifier(0.6F).build())));

  /**
   * Each call registers its own supplier, so every id gets a distinct Item with default
   * properties, including the normal stack size of 64.
   */
  private static DeferredItem<Item> simple(String name) {
    return REGISTRY.register(name, () -> new Item(new Item.Properties()));
  }

  /**
   * Reuses the block's registry path as the item id, for example a block "belrotia:alembic"
   * yields the item "belrotia:alembic".
   */
  private static DeferredItem<Item> block(DeferredHolder<Block, Block> block) {
    // getId() is available as soon as the block holder is created, well before the block object
    // exists, so this is safe during static initialization.
    return block(block.getId().getPath(), block);
  }

  private static DeferredItem<Item> block(String name, DeferredHolder<Block, Block> block) {
    // block.get() runs inside the supplier, so the block is only looked up when items are
    // registered. The game registers blocks before items, so the lookup finds the block.
    return REGISTRY.register(name, () -> new BlockItem(block.get(), new Item.Properties()));
  }
}
