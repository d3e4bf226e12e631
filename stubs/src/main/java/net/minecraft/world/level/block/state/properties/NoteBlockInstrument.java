// Stand-in for the host (Minecraft).
package net.minecraft.world.level.block.state.properties;

/**
 * Only two instruments, and not StringRepresentable as in Minecraft.
 */
public enum NoteBlockInstrument {
    HARP, BASS
}
