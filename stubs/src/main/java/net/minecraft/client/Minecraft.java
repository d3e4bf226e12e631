// Stand-in for the host (Minecraft).
package net.minecraft.client;

import net.minecraft.client.multiplayer.*;
import net.minecraft.client.particle.*;
import net.minecraft.client.resources.model.*;

/** The client: its level, particles and textures. */
public class Minecraft {
    /**
     * One shared instance exists from class load, with no game started.
     */
    private static final Minecraft INSTANCE = new Minecraft();

    public ClientLevel level;
    public final ParticleEngine particleEngine = new ParticleEngine();
    private final ModelManager modelManager = new ModelManager();

    public static Minecraft getInstance() {
        return INSTANCE;
    }

    public ModelManager getModelManager() {
        return modelManager;
    }
}
