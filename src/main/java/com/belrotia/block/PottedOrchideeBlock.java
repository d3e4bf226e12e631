package com.belrotia.block;

import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.FlowerPotBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.DirectionProperty;

/**
 * Orchidée Étoilée en pot : brille la nuit et s'oriente selon la direction
 * enregistrée à la pose.
 */
public class PottedOrchideeBlock extends FlowerPotBlock {
    /** Orientation horizontale du pot, fixée à la pose via {@link #rememberPlacement}. */
    public static final DirectionProperty FACING = BlockStateProperties.HORIZONTAL_FACING;

    // Orientation en attente, transmise de la pose à onPlace.
    private static BlockPos pendingPos;
    /**
     * Shared static state for the whole block class: a second rememberPlacement before the pose
     * lands overwrites the first.
     */
    private static Direction pendingFacing;

    /** Enregistre l'orientation à appliquer au prochain placement à cette position. */
    public static void rememberPlacement(BlockPos pos, Direction facing) {
        pendingPos = pos.immutable();
        pendingFacing = facing;
    }

    public PottedOrchideeBlock(Supplier<FlowerPotBlock> emptyPot, Supplier<? extends Block> potted,
                               BlockBehaviour.Properties properties) {
        // Light comes from the LIT property alone, so the pot emits level 6 once a scheduled check
        // switches it on.
        super(emptyPot, potted, properties.lightLevel(OrchideeGlow::lightLevel));
        registerDefaultState(defaultBlockState()
                .setValue(OrchideeGlow.LIT, false)
                .setValue(FACING, Direction.NORTH));
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        super.createBlockStateDefinition(builder);
        builder.add(OrchideeGlow.LIT);
        builder.add(FACING);
    }

    @Override
    protected void onPlace(BlockState state, Level level, BlockPos pos, BlockState oldState,
                           boolean movedByPiston) {
        // The first check runs 40 ticks after placement, so a pot placed at night stays dark until
        // then.
        OrchideeGlow.scheduleCheck(level, pos, this);

        // Applique l'orientation en attente au placement à la position enregistrée.
        if (!level.isClientSide() && pos.equals(pendingPos)) {
            pendingPos = null; // une pose consomme un seul report
            // This setBlock triggers onPlace again; the spent report then ends that recursion.
            if (state.getValue(FACING) != pendingFacing) {
                level.setBlock(pos, state.setValue(FACING, pendingFacing), Block.UPDATE_ALL);
            }
        }
    }

    @Override
    protected void tick(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        OrchideeGlow.tick(state, level, pos, this);
    }

    @Override
    public void animateTick(BlockState state, Level level, BlockPos pos, RandomSource random) {
        OrchideeGlow.animateNightGlow(level, pos, random);
    }
}
