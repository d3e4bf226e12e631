// Stand-in for the host (DataFixerUpper).
package com.mojang.datafixers.kinds;

/** Marker for a type constructor F applied to A. */
public interface App<F, A> {
}
