package com.belrotia.init;

import com.belrotia.worldgen.trunk.CitronnierTrunkPlacer;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.level.levelgen.feature.trunkplacers.TrunkPlacerType;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

/**
 * Trunk placer types must be registered before any tree feature data that names
 * "belrotia:citronnier" is decoded, and the codec reads that placer's parameters.
 */
public class BelrotiaModTrunkPlacerTypes {
  public static final DeferredRegister<TrunkPlacerType<?>> REGISTRY = DeferredRegister.create(Registries.TRUNK_PLACER_TYPE, "belrotia");

  public static final DeferredHolder<TrunkPlacerType<?>, TrunkPlacerType<CitronnierTrunkPlacer>> CITRONNIER =
      REGISTRY.register("citronnier", () -> new TrunkPlacerType<>(CitronnierTrunkPlacer.CODEC));
}
