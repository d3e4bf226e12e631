// Stand-in for the host (Minecraft).
package net.minecraft.world.level.material;

import net.minecraft.world.item.*;

public abstract class Fluid {
    public FluidState defaultFluidState() {
        return new FluidState(this, false);
    }

    /**
     * Minecraft declares this method abstract; here every fluid that does not override it gets
     * air.
     */
    public Item getBucket() {
        return Items.AIR;
    }
}
