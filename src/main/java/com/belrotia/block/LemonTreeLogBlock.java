package com.belrotia.block;

import net.minecraft.world.level.block.RotatedPillarBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;

/** Bûche de citronnier : un tronc orientable, son et solidité du bois. */
public class LemonTreeLogBlock extends RotatedPillarBlock {
    public LemonTreeLogBlock() {
        // As a rotated pillar, the log's axis follows the face it is placed against, like vanilla
        // logs.
        super(BlockBehaviour.Properties.of()
                .sound(SoundType.WOOD)
                .strength(2.0f)
        );
    }
}
