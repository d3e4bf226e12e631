package com.belrotia.init;

import com.belrotia.worldgen.foliage.CitronnierFoliagePlacer;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.level.levelgen.feature.foliageplacers.FoliagePlacerType;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

/**
 * Foliage placer types must be registered before any configured tree feature that references the
 * "belrotia:citronnier" placer is decoded.
 */
public class BelrotiaModFoliagePlacerTypes {
  public static final DeferredRegister<FoliagePlacerType<?>> REGISTRY = DeferredRegister.create(Registries.FOLIAGE_PLACER_TYPE, "belrotia");

  /**
   * The codec is what lets worldgen data refer to this placer by id and read its parameters.
   */
  public static final DeferredHolder<FoliagePlacerType<?>, FoliagePlacerType<CitronnierFoliagePlacer>> CITRONNIER =
      REGISTRY.register("citronnier", () -> new FoliagePlacerType<>(CitronnierFoliagePlacer.CODEC));
}
