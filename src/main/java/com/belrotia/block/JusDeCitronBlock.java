package com.belrotia.block;

import com.belrotia.init.BelrotiaModFluids;

import net.minecraft.world.level.block.LiquidBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.PushReaction;

/** Bloc liquide du jus de citron. */
public class JusDeCitronBlock extends LiquidBlock {
    /**
     * The fluid is read from its holder while the block is built, so the fluid must already be
     * registered by then.
     */
    public JusDeCitronBlock() {
        // Like water: walk-through, replaceable, washed away by pistons, not broken by explosions.
        super(BelrotiaModFluids.JUS_DE_CITRON.get(), BlockBehaviour.Properties.of()
                .replaceable()
                .noCollission()
                .strength(100f)
                .pushReaction(PushReaction.DESTROY));
    }
}
