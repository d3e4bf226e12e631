// Stand-in for the host (Minecraft).
package net.minecraft.client.renderer;

import java.util.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.material.*;

/** The layer each block and fluid is drawn in; solid unless set. */
public final class ItemBlockRenderTypes {
    /**
     * Starts empty, so blocks the game draws as cutout or translucent are solid here.
     */
    private static final Map<Block, RenderType> BLOCKS = new HashMap<>();
    private static final Map<Fluid, RenderType> FLUIDS = new HashMap<>();

    private ItemBlockRenderTypes() {
    }

    public static void setRenderLayer(Block block, RenderType type) {
        BLOCKS.put(block, type);
    }

    public static void setRenderLayer(Fluid fluid, RenderType type) {
        FLUIDS.put(fluid, type);
    }

    public static RenderType getChunkRenderType(BlockState state) {
        return BLOCKS.getOrDefault(state.getBlock(), RenderType.solid());
    }

    public static RenderType getRenderLayer(FluidState state) {
        return FLUIDS.getOrDefault(state.getType(), RenderType.solid());
    }
}
