// Stand-in for the host (Minecraft).
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.*;

/**
 * This stub has no moisture property, unlike Minecraft's farmland.
 */
public class FarmBlock extends Block {
    public FarmBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }
}
