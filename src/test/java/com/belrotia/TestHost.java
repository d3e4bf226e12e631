package com.belrotia;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerPlayerGameMode;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.neoforged.fml.ExampleHost;

/** The mod loaded by the example host, on a new flat world; and a player's use of an item on a block. */
public final class TestHost {
    /**
     * Static helpers only.
     */
    private TestHost() {
    }

    /**
     * This fixed seed is what lets tests predict deposits with OreConcentration.roll(1234, ...).
     */
    public static ExampleHost start() {
        return ExampleHost.start(1234L);
    }

    /** The player holds the stack in the main hand and uses it on the top face of the block at pos. */
    public static InteractionResult use(ExampleHost host, BlockPos pos, ItemStack stack) {
        host.player.setItemInHand(InteractionHand.MAIN_HAND, stack);
        // The hit is at the centre of the top face, one block above pos.y.
        BlockHitResult hit = new BlockHitResult(new Vec3(pos.getX() + 0.5, pos.getY() + 1, pos.getZ() + 0.5), Direction.UP, pos, false);
        return ServerPlayerGameMode.useItemOn(host.player, host.level, stack, InteractionHand.MAIN_HAND, hit);
    }

    /** Draws that always give n % bound for ints, true for booleans and 0 for floats and doubles. */
    public static RandomSource fixedRandom(int n) {
        // Only these methods are fixed. nextInt with bound 0 throws ArithmeticException, and a
        // negative n gives a negative result.
        return new RandomSource() {
            @Override public int nextInt(int bound) { return n % bound; }
            @Override public float nextFloat() { return 0F; }
            @Override public double nextDouble() { return 0D; }
            @Override public boolean nextBoolean() { return true; }
            // Returns n itself, not n % bound.
            @Override public long nextLong() { return n; }
        };
    }
}
