// Stand-in for the host (Minecraft).
package net.minecraft.world.level.levelgen;

public final class Heightmap {
    private Heightmap() {
    }

    /**
     * Three of Minecraft's six types.
     */
    public enum Types {
        WORLD_SURFACE_WG, WORLD_SURFACE, MOTION_BLOCKING
    }
}
