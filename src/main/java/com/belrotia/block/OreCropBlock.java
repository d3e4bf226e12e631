/*
 * Implements a crop whose final stage is decided by the chunk's ore deposit. Random ticks or bone
 * meal advance AGE from 0 to 3, and the step that reaches 3 calls finalState. finalState reads the
 * deposit for this crop's ore type, takes one unit if any remains, and returns age 4 (loaded) or
 * age 3 (empty). Deposits are kept per chunk in OreDepositSavedData, so each crop that matures
 * loaded lowers the count the next crop in that chunk sees.
 */
package com.belrotia.block;

import com.belrotia.worldgen.OreDepositSavedData;

import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.CropBlock;
import net.minecraft.world.level.block.FarmBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.neoforged.neoforge.common.CommonHooks;

/**
 * Culture de minerai.
 *
 * <p>À maturité, le gisement du chunk décide si la récolte est chargée en minerai
 * (et en consomme une unité) ou vide.</p>
 */
public class OreCropBlock extends CropBlock {
    /**
     * Ages 0 to 2 are growing stages, while 3 and 4 are two separate mature outcomes, so the range
     * goes one past getMaxAge.
     */
    public static final IntegerProperty AGE = IntegerProperty.create("age", 0, 4);

    public static final int MATURE_EMPTY = 3;
    public static final int MATURE_LOADED = 4;

    /**
     * Units removed from the deposit each time a crop matures loaded.
     */
    private static final int HARVEST_AMOUNT = 1;

    private final OreDepositSavedData.OreType oreType;
    private final Supplier<Item> seedItem;
    private final Supplier<Item> loadedItem;

    public OreCropBlock(OreDepositSavedData.OreType oreType, Supplier<Item> seedItem,
                        Supplier<Item> loadedItem, BlockBehaviour.Properties properties) {
        super(properties);
        this.oreType = oreType;
        this.seedItem = seedItem;
        this.loadedItem = loadedItem;
    }

    public OreDepositSavedData.OreType oreType() {
        return oreType;
    }

    public Item loadedItem() {
        return this.loadedItem.get();
    }

    @Override
    protected IntegerProperty getAgeProperty() {
        return AGE;
    }

    /**
     * Growth in this class stops once age reaches 3, so age 4 is set only by finalState and never
     * by a growth step.
     */
    @Override
    public int getMaxAge() {
        return MATURE_EMPTY;
    }

    /**
     * Accepts dirt, coarse dirt, grass blocks and any FarmBlock, so the crop can be planted
     * without tilling the ground.
     */
    public static boolean isValidSoil(BlockState state) {
        return state.is(Blocks.DIRT) || state.is(Blocks.COARSE_DIRT)
                || state.is(Blocks.GRASS_BLOCK) || state.getBlock() instanceof FarmBlock;
    }

    @Override
    protected boolean mayPlaceOn(BlockState state, BlockGetter level, BlockPos pos) {
        return isValidSoil(state);
    }

    @Override
    protected boolean canSurvive(BlockState state, LevelReader level, BlockPos pos) {
        BlockPos below = pos.below();
        // Survival also needs the light test inherited from CropBlock, made at the crop's own
        // position rather than at the soil.
        return this.mayPlaceOn(level.getBlockState(below), level, below) && hasSufficientLight(level, pos);
    }

    protected static float getGrowthSpeed(BlockState state, BlockGetter level, BlockPos pos) {
        // Constant speed: in randomTick, 25 / 10 = 2.5 truncates to 2, and adding 1 gives
        // nextInt(3), so each eligible random tick has a 1 in 3 chance to grow.
        return 10.0F;
    }

    @Override
    protected void randomTick(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        // Returns before reading light or the deposit unless the blocks within one block of the
        // crop are loaded.
        if (!level.isAreaLoaded(pos, 1)) {
            return;
        }
        int age = getAge(state);
        // Mature crops (age 3 or 4) never grow further, and a raw brightness below 9 pauses
        // growth.
        if (age >= MATURE_EMPTY || level.getRawBrightness(pos, 0) < 9) {
            return;
        }
        float growthSpeed = getGrowthSpeed(state, level, pos);
        // The NeoForge hook receives the 1 in 3 roll as its default outcome and may override it
        // either way.
        if (!CommonHooks.canCropGrow(level, pos, state,
                random.nextInt((int) (25.0F / growthSpeed) + 1) == 0)) {
            return;
        }
        // Only the step that reaches age 3 consults the deposit, so an age 2 crop becomes
        // finalState's result rather than a plain age 3.
        BlockState newState = age + 1 >= MATURE_EMPTY
                ? this.finalState(level, pos) : state.setValue(AGE, age + 1);
        level.setBlock(pos, newState, Block.UPDATE_CLIENTS);
        CommonHooks.fireCropGrowPost(level, pos, state);
    }

    /** Engrais : en atteignant la maturité, le gisement du chunk décide de l'état final. */
    @Override
    public void growCrops(Level level, BlockPos pos, BlockState state) {
        int age = getAge(state);
        if (age >= MATURE_EMPTY) {
            return;
        }
        int newAge = age + this.getBonemealAgeIncrease(level);
        BlockState newState;
        // On a non-server level the deposit cannot be read, so the crop becomes empty at age 3 and
        // nothing is consumed. On the server, for example, age 1 plus a bone meal increase of 2
        // reaches 3 and goes through finalState.
        if (newAge >= MATURE_EMPTY) {
            newState = level instanceof ServerLevel sl
                    ? this.finalState(sl, pos) : state.setValue(AGE, MATURE_EMPTY);
        } else {
            newState = state.setValue(AGE, newAge);
        }
        level.setBlock(pos, newState, Block.UPDATE_CLIENTS);
    }

    /** Lecture du gisement du chunk : chargé → maturité distincte, avec récolte d'une unité. */
    private BlockState finalState(ServerLevel level, BlockPos pos) {
        OreDepositSavedData deposits = OreDepositSavedData.get(level);
        ChunkPos chunk = new ChunkPos(pos);
        OreDepositSavedData.Deposit deposit = deposits.getOrCreate(level, chunk);
        int remaining = deposit.get(this.oreType);
        // Example: with 2 units left, the crop matures loaded at age 4 and 1 unit remains; with 0
        // left, it matures empty at age 3 and nothing is taken.
        boolean loaded = remaining > 0;
        if (loaded) {
            deposits.harvest(level, chunk, this.oreType, HARVEST_AMOUNT);
        }
        // Marque le chunk assaini si ce minerai y est épuisé.
        deposits.markAssainiIfDepleted(level, chunk, this.oreType);
        // Built from the default state because AGE is the only property this block defines.
        return this.defaultBlockState().setValue(AGE, loaded ? MATURE_LOADED : MATURE_EMPTY);
    }

    @Override
    public ItemStack getCloneItemStack(LevelReader level, BlockPos pos, BlockState state) {
        // Pick-block always gives the seed item, whatever the crop's age.
        return new ItemStack(this.seedItem.get());
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        builder.add(AGE);
    }
}
