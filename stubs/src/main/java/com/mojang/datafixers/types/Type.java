// Stand-in for the host (Minecraft).
package com.mojang.datafixers.types;

/** Data-fixer type of a saved object; the stand-in never fixes data. */
public interface Type<A> {
}
