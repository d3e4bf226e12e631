/*
 * Ground form of the star orchid, placed when an OrchideeBlock reaches its last age. Shared logic
 * lives in OrchideeGlow: onPlace schedules a check, the scheduled tick hands over to
 * OrchideeGlow.tick, and the light level is read from the block state through
 * OrchideeGlow.lightLevel. On the client, animateTick forwards to OrchideeGlow.animateNightGlow.
 */
package com.belrotia.block;

import com.mojang.serialization.MapCodec;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.BushBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;

/** Orchidée Étoilée au sol : brille la nuit, comme en pot (voir {@link OrchideeGlow}). */
public class OrchideeFleurBlock extends BushBlock {
    public OrchideeFleurBlock() {
        // Light comes from LIT alone, switched by the scheduled check.
        super(BlockBehaviour.Properties.of()
                .noCollission()
                .instabreak()
                .sound(SoundType.GRASS)
                .lightLevel(OrchideeGlow::lightLevel)
        );
        // A new flower starts with LIT false until its first scheduled check runs.
        registerDefaultState(defaultBlockState().setValue(OrchideeGlow.LIT, false));
    }

    // BushBlock declares codec() abstract.
    @Override
    protected MapCodec<OrchideeFleurBlock> codec() {
        return simpleCodec(properties -> new OrchideeFleurBlock());
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        // LIT must be part of the state for both the light function and the default state above.
        builder.add(OrchideeGlow.LIT);
    }

    @Override
    protected boolean canSurvive(BlockState state, LevelReader level, BlockPos pos) {
        // Same soil rule as the seedling, but without the seedling's light check.
        return OreCropBlock.isValidSoil(level.getBlockState(pos.below()));
    }

    @Override
    protected void onPlace(BlockState state, Level level, BlockPos pos, BlockState oldState,
                           boolean movedByPiston) {
        // Runs on every placement, including the one made when OrchideeBlock grows, so each new
        // flower gets its first check.
        OrchideeGlow.scheduleCheck(level, pos, this);
    }

    @Override
    protected void tick(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        OrchideeGlow.tick(state, level, pos, this);
    }

    @Override
    public void animateTick(BlockState state, Level level, BlockPos pos, RandomSource random) {
        // Called only on the client, for display.
        OrchideeGlow.animateNightGlow(level, pos, random);
    }
}
