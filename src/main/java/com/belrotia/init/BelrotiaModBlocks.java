/*
 * Declares every belrotia block in one deferred register, so each field is a holder whose block is
 * built only when the registry fires. Most entries delegate to custom block classes. The rest are
 * built inline: two huge-mushroom cap blocks, two layered cauldrons, four ore crops each tied to
 * an ore type with a seed item and a charged item, and a flower pot holding ORCHIDEE_FLEUR. Two
 * helper methods supply the property sets shared by the crops and the cauldrons.
 */
package com.belrotia.init;

import com.belrotia.block.AcideCitriqueBlock;
import com.belrotia.block.AlembicBlock;
import com.belrotia.block.ChampignonDetecteurBlock;
import com.belrotia.block.JusDeCitronBlock;
import com.belrotia.block.LemonTreeLeavesBlock;
import com.belrotia.block.LemonTreeLeavesFruitBlock;
import com.belrotia.block.LemonTreeLogBlock;
import com.belrotia.block.LemonTreeSaplingsBlock;
import com.belrotia.block.NoyauDesAnciensBlock;
import com.belrotia.block.OrchideeBlock;
import com.belrotia.block.OrchideeFaneeBlock;
import com.belrotia.block.OrchideeFleurBlock;
import com.belrotia.block.OreCropBlock;
import com.belrotia.block.PleuroteBlock;
import com.belrotia.block.PottedOrchideeBlock;
import com.belrotia.worldgen.OreDepositSavedData;

import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.FlowerPotBlock;
import net.minecraft.world.level.block.HugeMushroomBlock;
import net.minecraft.world.level.block.LayeredCauldronBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.properties.NoteBlockInstrument;
import net.minecraft.world.level.material.MapColor;
import net.minecraft.world.level.material.PushReaction;
import net.neoforged.neoforge.registries.DeferredBlock;
import net.neoforged.neoforge.registries.DeferredRegister;

public class BelrotiaModBlocks {
    public static final DeferredRegister.Blocks REGISTRY = DeferredRegister.createBlocks("belrotia");
    public static final DeferredBlock<Block> ALEMBIC = REGISTRY.register("alembic", AlembicBlock::new);
    public static final DeferredBlock<Block> CHAMPIGNON_DETECTEUR = REGISTRY.register("champignon_detecteur", ChampignonDetecteurBlock::new);
    /**
     * Cap block for CHAMPIGNON_DETECTEUR, built directly from the vanilla HugeMushroomBlock with
     * soft, wood-sounding properties that lava can ignite; PLEUROTE_CAP below uses the identical
     * set.
     */
    public static final DeferredBlock<Block> CHAMPIGNON_DETECTEUR_CAP = REGISTRY.register("champignon_detecteur_cap", () -> new HugeMushroomBlock(BlockBehaviour.Properties.of().mapColor(MapColor.DIRT).instrument(NoteBlockInstrument.BASS).strength(0.2f).sound(SoundType.WOOD).ignitedByLava()));
    public static final DeferredBlock<Block> PLEUROTE = REGISTRY.register("pleurote", PleuroteBlock::new);
    public static final DeferredBlock<Block> PLEUROTE_CAP = REGISTRY.register("pleurote_cap", () -> new HugeMushroomBlock(BlockBehaviour.Properties.of().mapColor(MapColor.DIRT).instrument(NoteBlockInstrument.BASS).strength(0.2f).sound(SoundType.WOOD).ignitedByLava()));
    public static final DeferredBlock<Block> JUS_DE_CITRON = REGISTRY.register("jus_de_citron", JusDeCitronBlock::new);
    public static final DeferredBlock<Block> ACIDE_CITRIQUE = REGISTRY.register("acide_citrique", AcideCitriqueBlock::new);
    /**
     * With Precipitation.NONE, weather never fills this cauldron. Its interactions come from the
     * matching map in BelrotiaModCauldronInteractions, and it shares cauldronProperties with
     * ACIDE_CITRIQUE_CAULDRON.
     */
    public static final DeferredBlock<Block> JUS_DE_CITRON_CAULDRON = REGISTRY.register("jus_de_citron_cauldron",
            () -> new LayeredCauldronBlock(Biome.Precipitation.NONE, BelrotiaModCauldronInteractions.JUS_DE_CITRON, cauldronProperties()));
    public static final DeferredBlock<Block> ACIDE_CITRIQUE_CAULDRON = REGISTRY.register("acide_citrique_cauldron",
            () -> new LayeredCauldronBlock(Biome.Precipitation.NONE, BelrotiaModCauldronInteractions.ACIDE_CITRIQUE, cauldronProperties()));
    public static final DeferredBlock<Block> LEMON_TREE_LEAVES = REGISTRY.register("lemon_tree_leaves", LemonTreeLeavesBlock::new);
    public static final DeferredBlock<Block> LEMON_TREE_LEAVES_FRUIT = REGISTRY.register("lemon_tree_leaves_fruit", LemonTreeLeavesFruitBlock::new);
    public static final DeferredBlock<Block> LEMON_TREE_LOG = REGISTRY.register("lemon_tree_log", LemonTreeLogBlock::new);
    public static final DeferredBlock<Block> LEMON_TREE_SAPLINGS = REGISTRY.register("lemon_tree_saplings", LemonTreeSaplingsBlock::new);

    // Propriétés communes aux plantes de gisement : sans collision, à tick aléatoire,
    // cassables instantanément, avec le son des cultures.
    private static BlockBehaviour.Properties oreCropProperties() {
        // Each call returns a new Properties object, so every block that uses it gets its own
        // instance.
        return BlockBehaviour.Properties.of()
                .mapColor(MapColor.PLANT)
                .noCollission()
                .randomTicks()
                .instabreak()
                .sound(SoundType.CROP);
    }

    // Propriétés des chaudrons remplis : pierre, outil requis pour le butin, solidité 2, sans occlusion.
    private static BlockBehaviour.Properties cauldronProperties() {
        return BlockBehaviour.Properties.of()
                .mapColor(MapColor.STONE)
                .requiresCorrectToolForDrops()
                .strength(2f)
                .noOcclusion();
    }

    /**
     * Each ore crop is bound to an OreDepositSavedData ore type and receives its seed and charged
     * items as suppliers. Item holders are filled only after blocks are registered, so calling
     * get() inside this lambda would come too early.
     */
    public static final DeferredBlock<Block> PRELE_DES_CHAMPS = REGISTRY.register("prele_des_champs",
            () -> new OreCropBlock(OreDepositSavedData.OreType.IRON,
                    () -> BelrotiaModItems.PRELE_GRAINE.get(),
                    () -> BelrotiaModItems.PRELE_CHARGEE_FER.get(),
                    oreCropProperties()));

    public static final DeferredBlock<Block> MOUTARDE_BRUNE = REGISTRY.register("moutarde_brune",
            () -> new OreCropBlock(OreDepositSavedData.OreType.GOLD,
                    () -> BelrotiaModItems.MOUTARDE_GRAINE.get(),
                    () -> BelrotiaModItems.MOUTARDE_CHARGEE_OR.get(),
                    oreCropProperties()));

    public static final DeferredBlock<Block> LICHEN_AZURITE = REGISTRY.register("lichen_azurite",
            () -> new OreCropBlock(OreDepositSavedData.OreType.LAPIS,
                    () -> BelrotiaModItems.LICHEN_SPORE.get(),
                    () -> BelrotiaModItems.LICHEN_CHARGE_LAPIS.get(),
                    oreCropProperties()));

    public static final DeferredBlock<Block> CHAMPIGNON_ROUGEOYANT = REGISTRY.register("champignon_rougeoyant",
            () -> new OreCropBlock(OreDepositSavedData.OreType.REDSTONE,
                    () -> BelrotiaModItems.CHAMPIGNON_ROUGEOYANT_SPORE.get(),
                    () -> BelrotiaModItems.CHAMPIGNON_ROUGEOYANT_CHARGE.get(),
                    oreCropProperties()));

    /**
     * ORCHIDEE reuses the ore crop properties, so it is likewise without collision, randomly
     * ticking and instantly broken.
     */
    public static final DeferredBlock<Block> ORCHIDEE = REGISTRY.register("orchidee",
            () -> new OrchideeBlock(oreCropProperties()));
    public static final DeferredBlock<Block> ORCHIDEE_FLEUR = REGISTRY.register("orchidee_fleur", OrchideeFleurBlock::new);
    public static final DeferredBlock<Block> ORCHIDEE_FANEE = REGISTRY.register("orchidee_fanee", OrchideeFaneeBlock::new);
    /**
     * The vanilla flower pot and ORCHIDEE_FLEUR are passed as suppliers and resolved only when the
     * pot is built. The pot breaks instantly and is destroyed rather than moved when pushed by a
     * piston.
     */
    public static final DeferredBlock<Block> POTTED_ORCHIDEE = REGISTRY.register("potted_orchidee",
            () -> new PottedOrchideeBlock(
                    () -> (FlowerPotBlock) Blocks.FLOWER_POT,
                    () -> ORCHIDEE_FLEUR.get(),
                    BlockBehaviour.Properties.of().instabreak().noOcclusion().pushReaction(PushReaction.DESTROY)));

    public static final DeferredBlock<Block> NOYAU_DES_ANCIENS = REGISTRY.register("noyau_des_anciens", NoyauDesAnciensBlock::new);
}
