package com.belrotia.fluid.types;

import net.neoforged.neoforge.fluids.FluidType;

/** Type de fluide : Jus de citron. */
public class JusDeCitronFluidType extends FluidType {
    public JusDeCitronFluidType() {
        // Default FluidType properties; no density, viscosity or temperature are set here.
        super(FluidType.Properties.create());
    }
}
