// Stand-in for the host (Minecraft).
package net.minecraft.client.renderer.texture;

import net.minecraft.resources.*;

/** A texture's place in its atlas. */
public record TextureAtlasSprite(ResourceLocation name, float getU0, float getU1, float getV0, float getV1) {
}
