// Stand-in for the host (Minecraft).
package net.minecraft.world.level.block.state;

import com.mojang.serialization.*;
import java.util.function.*;
import net.minecraft.core.*;
import net.minecraft.server.level.*;
import net.minecraft.util.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.properties.*;
import net.minecraft.world.level.material.*;
import net.minecraft.world.phys.*;

/** The overridable behaviour of a block; each default is the plainest host behaviour. */
public abstract class BlockBehaviour {
    protected final Properties properties;

    protected BlockBehaviour(Properties properties) {
        this.properties = properties;
    }

    public Properties properties() {
        return properties;
    }

    /** How data names this block class; the stand-in never serialises blocks, so none by default. */
    protected MapCodec<? extends net.minecraft.world.level.block.Block> codec() {
        return null;
    }

    public static <B extends net.minecraft.world.level.block.Block> MapCodec<B> simpleCodec(Function<Properties, B> factory) {
        return obj -> factory.apply(Properties.of());
    }

    protected ItemInteractionResult useItemOn(ItemStack stack, BlockState state, Level level, BlockPos pos,
                                              Player player, InteractionHand hand, BlockHitResult hitResult) {
        return ItemInteractionResult.PASS_TO_DEFAULT_BLOCK_INTERACTION;
    }

    protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player,
                                               BlockHitResult hitResult) {
        return InteractionResult.PASS;
    }

    protected boolean isRandomlyTicking(BlockState state) {
        return properties.isRandomlyTicking;
    }

    protected void randomTick(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
    }

    protected void tick(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
    }

    protected void onPlace(BlockState state, Level level, BlockPos pos, BlockState oldState, boolean movedByPiston) {
    }

    protected boolean canSurvive(BlockState state, LevelReader level, BlockPos pos) {
        return true;
    }

    protected FluidState getFluidState(BlockState state) {
        return Fluids.EMPTY.defaultFluidState();
    }

    public static class Properties {
        boolean hasCollision = true;
        boolean isRandomlyTicking;
        ToIntFunction<BlockState> lightEmission = state -> 0;

        public static Properties of() {
            return new Properties();
        }

        public Properties noCollission() {
            hasCollision = false;
            return this;
        }

        public Properties randomTicks() {
            isRandomlyTicking = true;
            return this;
        }

        public Properties lightLevel(ToIntFunction<BlockState> emission) {
            lightEmission = emission;
            return this;
        }

        // Appearance, sound and hardness are the host's (rendering, mining): kept as given.
        public Properties instabreak() { return this; }
        public Properties sound(SoundType sound) { return this; }
        public Properties strength(float strength) { return this; }
        public Properties strength(float destroyTime, float resistance) { return this; }
        public Properties noOcclusion() { return this; }
        public Properties mapColor(MapColor color) { return this; }
        public Properties requiresCorrectToolForDrops() { return this; }
        public Properties instrument(NoteBlockInstrument instrument) { return this; }
        /**
         * These too are ignored: lava ignition, piston push reaction and replaceability, which
         * Minecraft's properties record and use for fire, pistons and block placement.
         */
        public Properties ignitedByLava() { return this; }
        public Properties pushReaction(PushReaction reaction) { return this; }
        public Properties replaceable() { return this; }
    }
}
