/*
 * Registers the belrotia world-generation feature types ore_crop, orchidee and noyau_des_anciens.
 * Each one is constructed with the codec of its own nested Config, so placement data decodes into
 * that config. The holders give typed access to each feature once registration has run.
 */
package com.belrotia.init;

import com.belrotia.worldgen.feature.NoyauDesAnciensFeature;
import com.belrotia.worldgen.feature.OrchideeFeature;
import com.belrotia.worldgen.feature.OreCropFeature;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class BelrotiaModFeatures {
    public static final DeferredRegister<Feature<?>> REGISTRY =
            DeferredRegister.create(Registries.FEATURE, "belrotia");

    public static final DeferredHolder<Feature<?>, OreCropFeature> ORE_CROP =
            REGISTRY.register("ore_crop", () -> new OreCropFeature(OreCropFeature.Config.CODEC));

    public static final DeferredHolder<Feature<?>, OrchideeFeature> ORCHIDEE =
            REGISTRY.register("orchidee", () -> new OrchideeFeature(OrchideeFeature.Config.CODEC));

    public static final DeferredHolder<Feature<?>, NoyauDesAnciensFeature> NOYAU_DES_ANCIENS =
            REGISTRY.register("noyau_des_anciens", () -> new NoyauDesAnciensFeature(NoyauDesAnciensFeature.Config.CODEC));
}
