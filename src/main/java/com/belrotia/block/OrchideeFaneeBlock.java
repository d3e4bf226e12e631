/*
 * Decorative wilted orchid: a walk-through, instantly broken plant that can stay only on top of a
 * block that OreCropBlock.isValidSoil accepts.
 */
package com.belrotia.block;

import com.mojang.serialization.MapCodec;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.BushBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

/** Orchidée Fanée : plante sauvage sans effet, sur les sols des plantes de gisement. */
public class OrchideeFaneeBlock extends BushBlock {
    public OrchideeFaneeBlock() {
        super(BlockBehaviour.Properties.of()
                .noCollission()
                .instabreak()
                .sound(SoundType.GRASS)
        );
    }

    // BushBlock declares codec() abstract.
    @Override
    protected MapCodec<OrchideeFaneeBlock> codec() {
        // The decoded properties are ignored; each decoded block is built with its fixed settings.
        return simpleCodec(properties -> new OrchideeFaneeBlock());
    }

    @Override
    protected boolean canSurvive(BlockState state, LevelReader level, BlockPos pos) {
        // Unlike OrchideeBlock there is no light requirement, only the soil below.
        return OreCropBlock.isValidSoil(level.getBlockState(pos.below()));
    }
}
