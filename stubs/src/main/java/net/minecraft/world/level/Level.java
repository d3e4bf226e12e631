// Stand-in for the host (Minecraft).
package net.minecraft.world.level;

import java.util.*;
import net.minecraft.core.*;
import net.minecraft.core.particles.*;
import net.minecraft.sounds.*;
import net.minecraft.util.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.level.biome.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.dimension.*;
import net.neoforged.neoforge.capabilities.*;

/**
 * A world that stores block states and block entities by position. Positions never set hold what
 * the level's base terrain gives; scheduled ticks run in {@link #tickTime()}.
 */
public abstract class Level implements LevelAccessor {
    public final boolean isClientSide;
    public final RandomSource random = RandomSource.create();
    protected final Map<BlockPos, BlockState> blocks = new HashMap<>();
    protected final Map<BlockPos, BlockEntity> blockEntities = new HashMap<>();
    protected final List<Entity> entities = new ArrayList<>();
    private final List<ScheduledTick> scheduledTicks = new ArrayList<>();
    private final RegistryAccess registryAccess;
    private DimensionType dimensionType;
    private Holder<Biome> biome;
    private long gameTime;
    private long dayTime;

    private record ScheduledTick(BlockPos pos, Block block, long time) {
    }

    protected Level(boolean isClientSide, RegistryAccess registryAccess, DimensionType dimensionType, Holder<Biome> biome) {
        this.isClientSide = isClientSide;
        this.registryAccess = registryAccess;
        this.dimensionType = dimensionType;
        this.biome = biome;
    }

    /** What an unset position holds. */
    protected abstract BlockState baseState(BlockPos pos);

    public boolean isClientSide() { return isClientSide; }
    public RegistryAccess registryAccess() { return registryAccess; }
    public DimensionType dimensionType() { return dimensionType; }
    public void setDimensionType(DimensionType type) { this.dimensionType = type; }
    public long getGameTime() { return gameTime; }
    public long getDayTime() { return dayTime; }
    public void setDayTime(long time) { this.dayTime = time; }
    public void setBiome(Holder<Biome> biome) { this.biome = biome; }
    @Override public RandomSource getRandom() { return random; }
    /**
     * Fixed at -64 to 320 whatever the dimension type; the real level takes both from it.
     */
    @Override public int getMinBuildHeight() { return -64; }
    @Override public int getMaxBuildHeight() { return 320; }
    /**
     * One biome everywhere; the real level looks it up by position.
     */
    @Override public Holder<Biome> getBiome(BlockPos pos) { return biome; }

    @Override
    public BlockState getBlockState(BlockPos pos) {
        BlockState state = blocks.get(pos);
        return state != null ? state : baseState(pos);
    }

    @Override
    public BlockEntity getBlockEntity(BlockPos pos) {
        return blockEntities.get(pos);
    }

    /**
     * Sets a state; a changed state is placed ({@code onPlace}), a block entity follows its block,
     * and with flag 1 the neighbours lose what can no longer stand.
     */
    @Override
    public boolean setBlock(BlockPos pos, BlockState state, int flags) {
        pos = pos.immutable();
        BlockState old = getBlockState(pos);
        if (old.equals(state)) return false;
        blocks.put(pos, state);
        BlockEntity be = blockEntities.get(pos);
        if (be != null && !old.is(state.getBlock())) {
            blockEntities.remove(pos);
            be = null;
        }
        if (be != null) {
            be.setBlockState(state);
        } else if (state.getBlock() instanceof EntityBlock entityBlock) {
            BlockEntity created = entityBlock.newBlockEntity(pos, state);
            if (created != null) setBlockEntity(created);
        }
        // The old state gets no onRemove here, unlike the real level.
        if (!isClientSide) state.onPlace(this, pos, old, false);
        if ((flags & Block.UPDATE_NEIGHBORS) != 0) {
            for (Direction d : Direction.values()) {
                BlockPos n = pos.relative(d);
                BlockState ns = getBlockState(n);
                // A neighbour that cannot stand is just cleared, without drops; the real level
                // goes through updateShape and neighborChanged, dropping items.
                if (!ns.isAir() && !ns.canSurvive(this, n)) setBlock(n, Blocks.AIR.defaultBlockState(), Block.UPDATE_ALL);
            }
        }
        return true;
    }

    public boolean setBlockAndUpdate(BlockPos pos, BlockState state) {
        return setBlock(pos, state, Block.UPDATE_ALL);
    }

    public boolean removeBlock(BlockPos pos, boolean isMoving) {
        // isMoving is ignored; the real level adds the moving flag.
        return setBlock(pos, getFluidState(pos).createLegacyBlock(), Block.UPDATE_ALL);
    }

    public void setBlockEntity(BlockEntity blockEntity) {
        blockEntity.setLevel(this);
        blockEntities.put(blockEntity.getBlockPos(), blockEntity);
    }

    /**
     * Null without a block entity; NeoForge also asks providers registered for blocks without one.
     */
    public <T, C> T getCapability(BlockCapability<T, C> capability, BlockPos pos, C context) {
        BlockEntity be = getBlockEntity(pos);
        return be == null ? null : capability.get(be, context);
    }

    /** Block updates reach clients by the block entity's update packet; the stand-in has none to send to. */
    public void sendBlockUpdated(BlockPos pos, BlockState oldState, BlockState newState, int flags) {
    }

    /** A block already waiting for its tick at that position is not scheduled twice. */
    public void scheduleTick(BlockPos pos, Block block, int delay) {
        if (scheduledTicks.stream().anyMatch(t -> t.pos().equals(pos) && t.block() == block)) return;
        scheduledTicks.add(new ScheduledTick(pos.immutable(), block, gameTime + delay));
    }

    public boolean addFreshEntity(Entity entity) {
        return entities.add(entity);
    }

    public List<Entity> getEntities() {
        return entities;
    }

    public abstract void playSound(Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch);

    public abstract void addParticle(ParticleOptions options, double x, double y, double z, double vx, double vy, double vz);

    /** One tick of time: the clocks advance and due scheduled ticks run on blocks still in place. */
    public void tickTime() {
        gameTime++;
        // Always advances; the real level holds day time when the daylight cycle rule is off.
        dayTime++;
        List<ScheduledTick> due = scheduledTicks.stream().filter(t -> t.time() <= gameTime).toList();
        scheduledTicks.removeAll(due);
        for (ScheduledTick t : due) {
            BlockState state = getBlockState(t.pos());
            if (state.is(t.block()) && this instanceof net.minecraft.server.level.ServerLevel server) {
                state.tick(server, t.pos(), random);
            }
        }
    }
}
