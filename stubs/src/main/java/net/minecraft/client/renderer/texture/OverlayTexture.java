// Stand-in for the host (Minecraft).
package net.minecraft.client.renderer.texture;

public final class OverlayTexture {
    /** u 0 (no hurt flash), v 10 (no white flash). */
    public static final int NO_OVERLAY = 10 << 16;

    private OverlayTexture() {
    }
}
