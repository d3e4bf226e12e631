// Stand-in for the host (Minecraft).
package net.minecraft.world.level.block;

/**
 * Only names here; Minecraft's SoundType is a class holding sounds, volume and pitch.
 */
public enum SoundType {
    STONE, GRASS, WOOD, CROP, DEEPSLATE, CHERRY_LEAVES, GLASS
}
