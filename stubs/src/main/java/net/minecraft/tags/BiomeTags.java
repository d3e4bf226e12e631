// Stand-in for the host (Minecraft).
package net.minecraft.tags;

import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.world.level.biome.*;

public final class BiomeTags {
    public static final TagKey<Biome> IS_OCEAN = TagKey.create(Registries.BIOME, ResourceLocation.withDefaultNamespace("is_ocean"));
    public static final TagKey<Biome> IS_RIVER = TagKey.create(Registries.BIOME, ResourceLocation.withDefaultNamespace("is_river"));
    public static final TagKey<Biome> IS_OVERWORLD = TagKey.create(Registries.BIOME, ResourceLocation.withDefaultNamespace("is_overworld"));

    private BiomeTags() {
    }
}
