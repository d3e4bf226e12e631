// Stand-in for the host (Minecraft).
package net.minecraft.client.renderer.texture;

import java.util.*;
import net.minecraft.resources.*;

/**
 * An atlas of 16x16 cells: a texture found in the resources ({@code assets/<ns>/textures/<path>.png})
 * gets the next free cell; a missing one gets the missing-texture sprite in cell 0.
 */
public class TextureAtlas {
    public static final ResourceLocation LOCATION_BLOCKS = ResourceLocation.withDefaultNamespace("textures/atlas/blocks.png");
    public static final ResourceLocation LOCATION_PARTICLES = ResourceLocation.withDefaultNamespace("textures/atlas/particles.png");
    private static final int CELLS = 16;

    private final Map<ResourceLocation, TextureAtlasSprite> sprites = new LinkedHashMap<>();
    private final TextureAtlasSprite missing = cell(ResourceLocation.withDefaultNamespace("missingno"), 0);

    private static TextureAtlasSprite cell(ResourceLocation name, int index) {
        float u = (index % CELLS) / (float) CELLS;
        float v = (index / CELLS) / (float) CELLS;
        return new TextureAtlasSprite(name, u, u + 1F / CELLS, v, v + 1F / CELLS);
    }

    public TextureAtlasSprite getSprite(ResourceLocation name) {
        String path = "assets/" + name.getNamespace() + "/textures/" + name.getPath() + ".png";
        if (getClass().getClassLoader().getResource(path) == null) return missing;
        // A cell is handed out on the first request in this stub; Minecraft stitches the whole
        // atlas when resources load.
        return sprites.computeIfAbsent(name, n -> cell(n, sprites.size() + 1));
    }
}
