// Stand-in for the host (Minecraft).
package net.minecraft.world.item;

/** A creative inventory tab; the mod adds no tab of its own. */
public class CreativeModeTab {
}
