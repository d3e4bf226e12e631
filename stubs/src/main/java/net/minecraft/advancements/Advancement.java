// Stand-in for the host (Minecraft).
package net.minecraft.advancements;

import java.util.*;

/** An advancement as data gives it: the names of its criteria. */
public record Advancement(Set<String> criteria) {
}
