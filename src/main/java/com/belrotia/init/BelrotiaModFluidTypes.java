package com.belrotia.init;

import com.belrotia.fluid.types.AcideCitriqueFluidType;
import com.belrotia.fluid.types.JusDeCitronFluidType;

import net.neoforged.neoforge.fluids.FluidType;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

/**
 * Fluid types for the mod's liquids. The ids "jus_de_citron" and "acide_citrique" match the source
 * fluid ids in BelrotiaModFluids, and each holder resolves only after the register is attached
 * to the mod event bus.
 */
public class BelrotiaModFluidTypes {
  public static final DeferredRegister<FluidType> REGISTRY = DeferredRegister.create(NeoForgeRegistries.FLUID_TYPES, "belrotia");
  public static final DeferredHolder<FluidType, FluidType> JUS_DE_CITRON_TYPE = REGISTRY.register("jus_de_citron", JusDeCitronFluidType::new);
  public static final DeferredHolder<FluidType, FluidType> ACIDE_CITRIQUE_TYPE = REGISTRY.register("acide_citrique", AcideCitriqueFluidType::new);
}
