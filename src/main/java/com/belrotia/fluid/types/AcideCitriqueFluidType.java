package com.belrotia.fluid.types;

import net.neoforged.neoforge.fluids.FluidType;

/** Type de fluide : Acide citrique. */
public class AcideCitriqueFluidType extends FluidType {
    public AcideCitriqueFluidType() {
        // Default FluidType properties; no density, viscosity or temperature are set here.
        super(FluidType.Properties.create());
    }
}
