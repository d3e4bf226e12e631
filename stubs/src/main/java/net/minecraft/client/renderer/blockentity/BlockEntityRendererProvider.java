// Stand-in for the host (Minecraft).
package net.minecraft.client.renderer.blockentity;

import net.minecraft.world.level.block.entity.*;

@FunctionalInterface
public interface BlockEntityRendererProvider<T extends BlockEntity> {
    BlockEntityRenderer<T> create(Context context);

    /**
     * Carries nothing, unlike the game's.
     */
    class Context {
    }
}
