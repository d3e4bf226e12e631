package com.belrotia.block;

import com.belrotia.init.BelrotiaModBlocks;
import com.belrotia.init.BelrotiaModItems;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.CropBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.neoforged.neoforge.common.CommonHooks;

/**
 * Pousse d'orchidée, plantée depuis {@code orchidee_graine} sur les sols des plantes de
 * gisement ; à sa dernière pousse elle devient l'Orchidée Étoilée.
 */
public class OrchideeBlock extends CropBlock {
    /**
     * This is a separate 0..3 property, since CropBlock's own age runs 0..7. getAgeProperty and
     * the state definition must both use it.
     */
    public static final IntegerProperty AGE = IntegerProperty.create("age", 0, 3);

    /**
     * Must equal the top value of AGE, which cannot store higher ages.
     */
    private static final int MAX_AGE = 3;
    /** One growth in GROWTH_CHANCE random ticks, as the ore plants. */
    private static final int GROWTH_CHANCE = 3;

    public OrchideeBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    protected IntegerProperty getAgeProperty() {
        return AGE;
    }

    @Override
    public int getMaxAge() {
        return MAX_AGE;
    }

    @Override
    protected boolean canSurvive(BlockState state, LevelReader level, BlockPos pos) {
        // Uses the same soils as the ore plants plus the crop light rule. Failing either makes the
        // sprout break on update.
        return OreCropBlock.isValidSoil(level.getBlockState(pos.below())) && hasSufficientLight(level, pos);
    }

    @Override
    protected void randomTick(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        // Below light 9 there is no roll at all. The growth event can override the 1-in-3 roll.
        if (level.getRawBrightness(pos, 0) < 9
                || !CommonHooks.canCropGrow(level, pos, state, random.nextInt(GROWTH_CHANCE) == 0)) {
            return;
        }
        // From age 2, adding 1 gives 3 = MAX_AGE, so this tick plants the flower.
        grow(level, pos, state, getAge(state) + 1);
        // The post event receives the state from before growth.
        CommonHooks.fireCropGrowPost(level, pos, state);
    }

    /** Engrais : passe aussi par la fleur, sinon la pousse resterait bloquée à son dernier âge. */
    @Override
    public void growCrops(Level level, BlockPos pos, BlockState state) {
        // Bonemeal may overshoot the top age. Any age from 3 up plants the flower.
        grow(level, pos, state, getAge(state) + getBonemealAgeIncrease(level));
    }

    private void grow(Level level, BlockPos pos, BlockState state, int age) {
        // The last age is never kept: reaching it plants the star orchid, whose onPlace starts
        // its night check.
        BlockState next = age >= MAX_AGE
                ? BelrotiaModBlocks.ORCHIDEE_FLEUR.get().defaultBlockState()
                : state.setValue(AGE, age);
        // UPDATE_CLIENTS syncs growth without neighbour block updates.
        level.setBlock(pos, next, Block.UPDATE_CLIENTS);
    }

    @Override
    public ItemStack getCloneItemStack(LevelReader level, BlockPos pos, BlockState state) {
        // Pick-block gives the seed item.
        return new ItemStack(BelrotiaModItems.ORCHIDEE_GRAINE.get());
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        builder.add(AGE);
    }
}
