// Stand-in for the host (Minecraft).
package net.minecraft.advancements;

import net.minecraft.resources.*;

public record AdvancementHolder(ResourceLocation id, Advancement value) {
}
