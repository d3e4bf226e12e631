// Stand-in for the host (Minecraft).
package net.minecraft.world.level.material;

import net.minecraft.core.registries.*;
import net.minecraft.resources.*;

public final class Fluids {
    public static final Fluid EMPTY = BuiltInRegistries.FLUID.register(ResourceLocation.withDefaultNamespace("empty"), new Fluid() {
    });
    public static final FlowingFluid WATER = BuiltInRegistries.FLUID.register(ResourceLocation.withDefaultNamespace("water"),
            new FlowingFluid() {
                @Override public Fluid getSource() { return this; }
                // Still and flowing water are one object here, while Minecraft registers a
                // separate flowing water fluid.
                @Override public Fluid getFlowing() { return this; }
                @Override public boolean isSource(FluidState state) { return true; }
            });

    private Fluids() {
    }
}
