// Stand-in for the host (Minecraft).
package net.minecraft.world.level.material;

import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.*;

/** A fluid at a position: its type and whether it is a source. */
public record FluidState(Fluid getType, boolean isSource) {
    public boolean is(Fluid fluid) {
        return getType == fluid;
    }

    public boolean isEmpty() {
        return getType == Fluids.EMPTY;
    }

    /** The block left where this fluid stands: air for no fluid (placing liquid blocks is left out). */
    public BlockState createLegacyBlock() {
        return Blocks.AIR.defaultBlockState();
    }
}
