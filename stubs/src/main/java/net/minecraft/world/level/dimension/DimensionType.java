// Stand-in for the host (Minecraft).
package net.minecraft.world.level.dimension;

import java.util.*;

/**
 * Only fixedTime; Minecraft's record has many more fields.
 */
public record DimensionType(OptionalLong fixedTime) {
    public boolean hasFixedTime() {
        return fixedTime.isPresent();
    }
}
