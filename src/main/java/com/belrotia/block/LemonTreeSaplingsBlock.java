package com.belrotia.block;

import java.util.Optional;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.SaplingBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.grower.TreeGrower;
import net.minecraft.world.level.block.state.BlockBehaviour;

/** Pousse de citronnier : en grandissant, place l'arbre configuré {@code belrotia:citronnier}. */
public class LemonTreeSaplingsBlock extends SaplingBlock {
    // Only the plain tree is set: no mega tree, no flowering variant.
    private static final TreeGrower CITRONNIER = new TreeGrower("citronnier",
            Optional.empty(),
            Optional.of(ResourceKey.create(Registries.CONFIGURED_FEATURE,
                    ResourceLocation.fromNamespaceAndPath("belrotia", "citronnier"))),
            Optional.empty());

    /**
     * randomTicks is required, because SaplingBlock advances growth only on random ticks. Without
     * it the sapling never becomes a tree.
     */
    public LemonTreeSaplingsBlock() {
        // The grower's name must be unique, since growers are looked up by that name.
        super(CITRONNIER, BlockBehaviour.Properties.of()
                .noCollission()
                .randomTicks()
                .instabreak()
                .sound(SoundType.GRASS)
        );
    }
}
