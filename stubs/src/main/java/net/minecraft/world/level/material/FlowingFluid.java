// Stand-in for the host (Minecraft).
package net.minecraft.world.level.material;

public abstract class FlowingFluid extends Fluid {
    public abstract Fluid getSource();

    public abstract Fluid getFlowing();

    /** The still fluid's state (the falling flag is the host's flow logic, left out). */
    public FluidState getSource(boolean falling) {
        return new FluidState(getSource(), true);
    }

    public abstract boolean isSource(FluidState state);

    @Override
    public FluidState defaultFluidState() {
        return new FluidState(this, isSource(null));
    }
}
