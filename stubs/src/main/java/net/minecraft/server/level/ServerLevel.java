// Stand-in for the host (Minecraft).
package net.minecraft.server.level;

import java.util.*;
import net.minecraft.core.*;
import net.minecraft.core.particles.*;
import net.minecraft.server.*;
import net.minecraft.sounds.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.biome.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.chunk.*;
import net.minecraft.world.level.dimension.*;
import net.minecraft.world.level.storage.*;

/** The server's level: flat terrain, players, saved data; particles and sounds sent are kept in order. */
public class ServerLevel extends Level implements WorldGenLevel {
    public record SentParticle(ParticleOptions options, double x, double y, double z, int count) {
    }

    public record PlayedSound(BlockPos pos, SoundEvent sound) {
    }

    private final MinecraftServer server;
    private final long seed;
    private final ServerChunkCache chunkSource;
    private final DimensionDataStorage dataStorage = new DimensionDataStorage();
    private final List<ServerPlayer> players = new ArrayList<>();
    public final List<SentParticle> sentParticles = new ArrayList<>();
    public final List<PlayedSound> playedSounds = new ArrayList<>();

    public ServerLevel(MinecraftServer server, RegistryAccess registries, long seed, ChunkGenerator generator,
                       DimensionType dimensionType, Holder<Biome> biome) {
        super(false, registries, dimensionType, biome);
        this.server = server;
        this.seed = seed;
        this.chunkSource = new ServerChunkCache(generator);
    }

    @Override
    protected BlockState baseState(BlockPos pos) {
        return chunkSource.getGenerator().stateAt(pos);
    }

    @Override public long getSeed() { return seed; }
    @Override public ServerLevel getLevel() { return this; }
    public MinecraftServer getServer() { return server; }
    public ServerChunkCache getChunkSource() { return chunkSource; }
    public DimensionDataStorage getDataStorage() { return dataStorage; }
    public List<ServerPlayer> players() { return players; }

    public void addNewPlayer(ServerPlayer player) {
        players.add(player);
    }

    @Override
    public void playSound(Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
        // Player, source, volume and pitch are dropped, where the game sends the sound to nearby
        // players except the one given.
        playedSounds.add(new PlayedSound(pos, sound));
    }

    /** The server does not draw particles itself. */
    @Override
    public void addParticle(ParticleOptions options, double x, double y, double z, double vx, double vy, double vz) {
    }

    public <T extends ParticleOptions> int sendParticles(T options, double x, double y, double z, int count,
                                                         double dx, double dy, double dz, double speed) {
        sentParticles.add(new SentParticle(options, x, y, z, count));
        // Counts every player, where the game counts only those close enough to be sent the
        // particles; offsets and speed are ignored.
        return players.size();
    }

    /** One server tick: time and scheduled ticks, then every block entity's ticker. */
    public void tick() {
        tickTime();
        for (Map.Entry<BlockPos, BlockEntity> e : List.copyOf(blockEntities.entrySet())) {
            tickBlockEntity(e.getValue());
        }
    }

    private <T extends BlockEntity> void tickBlockEntity(T be) {
        BlockState state = be.getBlockState();
        if (state.getBlock() instanceof EntityBlock block) {
            @SuppressWarnings("unchecked")
            BlockEntityTicker<T> ticker = block.getTicker(this, state, (net.minecraft.world.level.block.entity.BlockEntityType<T>) be.getType());
            if (ticker != null) ticker.tick(this, be.getBlockPos(), state, be);
        }
    }
}
