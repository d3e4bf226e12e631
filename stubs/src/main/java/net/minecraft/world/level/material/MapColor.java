// Stand-in for the host (Minecraft).
package net.minecraft.world.level.material;

public enum MapColor {
    NONE, STONE, DIRT, PLANT, WOOD, COLOR_BLACK, WATER
}
