// Stand-in for the host (NeoForge).
package net.neoforged.neoforge.common;

import net.minecraft.core.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.state.*;

/** The crop growth events are the host's; with no listener they leave the crop's own roll as it is. */
public final class CommonHooks {
    private CommonHooks() {
    }

    public static boolean canCropGrow(Level level, BlockPos pos, BlockState state, boolean def) {
        return def;
    }

    public static void fireCropGrowPost(Level level, BlockPos pos, BlockState state) {
    }
}
