// Stand-in for the host (Minecraft).
package net.minecraft.nbt;

/** A value in saved data. Ids: 1 byte, 3 int, 4 long, 8 string, 9 list, 10 compound. */
public interface Tag {
    int TAG_COMPOUND = 10;

    byte getId();
}
