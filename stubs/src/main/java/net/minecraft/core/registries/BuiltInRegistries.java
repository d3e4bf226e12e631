// Stand-in for the host (Minecraft).
package net.minecraft.core.registries;

import net.minecraft.core.*;
import net.minecraft.core.particles.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.levelgen.feature.*;
import net.minecraft.world.level.levelgen.feature.foliageplacers.*;
import net.minecraft.world.level.levelgen.feature.trunkplacers.*;
import net.minecraft.world.level.material.*;

public final class BuiltInRegistries {
    /**
     * Get with an unknown id gives null here, where the game's block, item and fluid registries
     * fall back to air, air and empty.
     */
    public static final Registry<Block> BLOCK = new Registry<>(Registries.BLOCK);
    public static final Registry<Item> ITEM = new Registry<>(Registries.ITEM);
    public static final Registry<Fluid> FLUID = new Registry<>(Registries.FLUID);
    public static final Registry<BlockEntityType<?>> BLOCK_ENTITY_TYPE = new Registry<>(Registries.BLOCK_ENTITY_TYPE);
    public static final Registry<ParticleType<?>> PARTICLE_TYPE = new Registry<>(Registries.PARTICLE_TYPE);
    public static final Registry<Feature<?>> FEATURE = new Registry<>(Registries.FEATURE);
    public static final Registry<FoliagePlacerType<?>> FOLIAGE_PLACER_TYPE = new Registry<>(Registries.FOLIAGE_PLACER_TYPE);
    public static final Registry<TrunkPlacerType<?>> TRUNK_PLACER_TYPE = new Registry<>(Registries.TRUNK_PLACER_TYPE);
    public static final Registry<CreativeModeTab> CREATIVE_MODE_TAB = new Registry<>(Registries.CREATIVE_MODE_TAB);

    private BuiltInRegistries() {
    }
}
