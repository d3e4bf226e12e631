// Stand-in for the host (Minecraft).
package net.minecraft.client.multiplayer;

import net.minecraft.client.*;
import net.minecraft.core.*;
import net.minecraft.core.particles.*;
import net.minecraft.sounds.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.biome.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.dimension.*;

/** The client's copy of a level; its particles go to the client's particle engine. */
public class ClientLevel extends Level {
    public ClientLevel(RegistryAccess registries, DimensionType dimensionType, Holder<Biome> biome) {
        super(true, registries, dimensionType, biome);
    }

    @Override
    protected BlockState baseState(BlockPos pos) {
        return Blocks.AIR.defaultBlockState();
    }

    @Override
    public void addParticle(ParticleOptions options, double x, double y, double z, double vx, double vy, double vz) {
        Minecraft.getInstance().particleEngine.createParticle(options, this, x, y, z, vx, vy, vz);
    }

    /** Sound playback is the host's; nothing to hear here. */
    @Override
    public void playSound(Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
    }
}
