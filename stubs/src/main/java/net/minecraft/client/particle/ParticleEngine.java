// Stand-in for the host (Minecraft).
package net.minecraft.client.particle;

import com.google.gson.*;
import java.io.*;
import java.nio.charset.*;
import java.util.*;
import net.minecraft.client.*;
import net.minecraft.client.multiplayer.*;
import net.minecraft.client.renderer.texture.*;
import net.minecraft.core.particles.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.util.*;

/** Makes particles through the provider registered for their type, and ticks them. */
public class ParticleEngine {
    private final Map<ParticleType<?>, ParticleProvider<?>> providers = new HashMap<>();
    /**
     * Grows without limit, unlike the game, which caps particles per render type.
     */
    private final List<Particle> particles = new ArrayList<>();

    @FunctionalInterface
    public interface SpriteParticleRegistration<T extends ParticleOptions> {
        ParticleProvider<T> create(SpriteSet sprites);
    }

    /** The provider gets the sprites that the particle's description ({@code assets/<ns>/particles/<id>.json}) names. */
    public <T extends ParticleOptions> void register(ParticleType<T> type, SpriteParticleRegistration<T> registration) {
        // Sprites are read once, at registration; the game fills its sprite sets on each resource
        // reload.
        providers.put(type, registration.create(spriteSet(BuiltInRegistries.PARTICLE_TYPE.getKey(type))));
    }

    private static SpriteSet spriteSet(ResourceLocation id) {
        String path = "/assets/" + id.getNamespace() + "/particles/" + id.getPath() + ".json";
        List<TextureAtlasSprite> sprites = new ArrayList<>();
        TextureAtlas atlas = Minecraft.getInstance().getModelManager().getAtlas(TextureAtlas.LOCATION_PARTICLES);
        try (var in = ParticleEngine.class.getResourceAsStream(path)) {
            if (in == null) throw new IllegalStateException("Missing particle description " + path);
            for (JsonElement texture : JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8))
                    .getAsJsonObject().getAsJsonArray("textures")) {
                ResourceLocation name = ResourceLocation.parse(texture.getAsString());
                sprites.add(atlas.getSprite(ResourceLocation.fromNamespaceAndPath(name.getNamespace(), "particle/" + name.getPath())));
            }
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        return new SpriteSet() {
            @Override
            public TextureAtlasSprite get(int age, int lifetime) {
                return sprites.get(age * (sprites.size() - 1) / Math.max(1, lifetime));
            }

            @Override
            public TextureAtlasSprite get(RandomSource random) {
                return sprites.get(random.nextInt(sprites.size()));
            }
        };
    }

    @SuppressWarnings("unchecked")
    public <T extends ParticleOptions> Particle createParticle(T options, ClientLevel level, double x, double y, double z,
                                                               double vx, double vy, double vz) {
        ParticleProvider<T> provider = (ParticleProvider<T>) providers.get(options.getType());
        if (provider == null) return null;
        Particle particle = provider.createParticle(options, level, x, y, z, vx, vy, vz);
        if (particle != null) particles.add(particle);
        return particle;
    }

    public void tick() {
        particles.forEach(Particle::tick);
        particles.removeIf(p -> !p.isAlive());
    }

    public List<Particle> getParticles() {
        return particles;
    }
}
