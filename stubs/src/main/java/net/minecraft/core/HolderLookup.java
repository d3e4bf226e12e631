// Stand-in for the host (Minecraft).
package net.minecraft.core;

public interface HolderLookup {
    /**
     * Empty here; Minecraft's Provider looks up registries.
     */
    interface Provider {
    }
}
