// Stand-in for the host (Minecraft).
package net.minecraft.client.resources.model;

import java.util.*;
import net.minecraft.client.renderer.texture.*;
import net.minecraft.resources.*;

public class ModelManager {
    private final Map<ResourceLocation, TextureAtlas> atlases = new HashMap<>();

    public TextureAtlas getAtlas(ResourceLocation location) {
        return atlases.computeIfAbsent(location, l -> new TextureAtlas());
    }
}
