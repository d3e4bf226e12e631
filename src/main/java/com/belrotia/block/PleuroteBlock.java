/*
 * Mushroom block that keeps the inherited mushroom behaviour and also spreads on one random tick
 * in six when its spot is favourable. A favourable spot has suitable soil below, no view of the
 * sky, and a water source touching the mushroom or its soil. The same test is handed to
 * MushroomSpread to judge target positions. Using citric acid on it on the server reads the
 * chunk's deposit and removes the mushroom. It then sends dust for each remaining ore type, scaled
 * by quantity, and awards an advancement when at least one type shows. Outside creative mode, the
 * acid is swapped for an empty bottle.
 */
package com.belrotia.block;

import com.belrotia.init.BelrotiaModItems;
import com.belrotia.worldgen.OreConcentration;
import com.belrotia.worldgen.OreDepositSavedData;

import net.minecraft.advancements.AdvancementHolder;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.ItemInteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.MushroomBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.phys.BlockHitResult;
import net.neoforged.neoforge.items.ItemHandlerHelper;

/**
 * Pleurote : se propage plus vite (un random tick sur {@value #SPREAD_CHANCE})
 * aux emplacements favorables — sol adapté, à l'abri du ciel, près d'une source
 * d'eau. Avec l'acide citrique, révèle les minerais restants du chunk.
 */
public class PleuroteBlock extends MushroomBlock {
    /**
     * Used as nextInt(6) == 0, a 1 in 6 chance per random tick at a favourable spot.
     */
    private static final int SPREAD_CHANCE = 6;

    /**
     * randomTicks() in these properties is what makes randomTick below run at all; without it,
     * neither the fast spread nor the inherited behaviour would happen.
     */
    public PleuroteBlock() {
        // Feature géante utilisée pour la croissance en pleurote géant.
        super(ResourceKey.create(Registries.CONFIGURED_FEATURE, ResourceLocation.fromNamespaceAndPath("belrotia", "huge_pleurote")),
                BlockBehaviour.Properties.of()
                        .noCollission()
                        .randomTicks()
                        .instabreak()
                        .sound(SoundType.GRASS));
    }

    @Override
    protected boolean canSurvive(BlockState state, LevelReader level, BlockPos pos) {
        BlockPos below = pos.below();
        // Survival depends only on what mayPlaceOn accepts for the block below; no shade or water
        // test is made here, unlike in the fast-spread check.
        return this.mayPlaceOn(level.getBlockState(below), level, below);
    }

    /**
     * Propagation accélérée aux emplacements favorables, en plus du
     * comportement hérité de {@link MushroomBlock}.
     */
    @Override
    protected void randomTick(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        // The inherited random tick runs afterwards in every case, so a favourable spot can take
        // both spread paths in the same tick.
        if (isFastSpreadSpot(level, pos) && random.nextInt(SPREAD_CHANCE) == 0) {
            MushroomSpread.spreadToNeighbors(level, pos, state, PleuroteBlock::isFastSpreadSpot);
        }
        super.randomTick(state, level, pos, random);
    }

    /**
     * Emplacement de propagation rapide : sol adapté, à l'abri du ciel, avec une
     * source d'eau adjacente au bloc ou à son support.
     */
    private static boolean isFastSpreadSpot(LevelReader level, BlockPos pos) {
        BlockPos below = pos.below();
        BlockState stateBelow = level.getBlockState(below);
        boolean validSoil = stateBelow.is(Blocks.DIRT)
                || stateBelow.is(Blocks.COARSE_DIRT)
                || stateBelow.is(Blocks.PODZOL)
                || stateBelow.is(Blocks.MYCELIUM);
        // canSeeSky is tested at the mushroom's own position, so any cover above it makes the spot
        // count as shaded.
        boolean inShadow = !level.canSeeSky(pos);
        return validSoil && inShadow
                && (hasAdjacentWaterSource(level, pos) || hasAdjacentWaterSource(level, below));
    }

    private static boolean hasAdjacentWaterSource(LevelReader level, BlockPos pos) {
        // All six directions are tested, including up and down. Only source water counts, so
        // flowing water alone never qualifies.
        for (Direction direction : Direction.values()) {
            FluidState neighbor = level.getFluidState(pos.relative(direction));
            if (neighbor.is(Fluids.WATER) && neighbor.isSource()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Acide citrique : consomme le pleurote et révèle par des particules les
     * minerais restants du chunk.
     */
    @Override
    protected ItemInteractionResult useItemOn(ItemStack stack, BlockState state, Level level,
                                              BlockPos pos, Player player, InteractionHand hand,
                                              BlockHitResult hitResult) {
        if (!stack.is(BelrotiaModItems.ACIDE_CITRIQUE.get())
                || !(level instanceof ServerLevel server)) {
            // Any other item, or the client side, falls back to the inherited interaction.
            return super.useItemOn(stack, state, level, pos, player, hand, hitResult);
        }

        OreDepositSavedData.Deposit deposit = OreDepositSavedData.get(server)
                .getOrCreate(server, new ChunkPos(pos));

        level.removeBlock(pos, false);
        // A null player makes the sound play for everyone nearby, including the user.
        level.playSound(null, pos, SoundEvents.BOTTLE_EMPTY,
                SoundSource.PLAYERS, 1.0F, 1.0F);

        // The advancement depends on the return value, so a purified deposit or a chunk with no
        // ore left gives neither particles nor the award.
        boolean discovered = spawnRevealParticles(server, pos, deposit);
        if (discovered && player instanceof ServerPlayer serverPlayer) {
            awardRevealAdvancement(serverPlayer);
        }
        // Hors créatif, l'acide est consommé et la bouteille vide rendue.
        if (!player.getAbilities().instabuild) {
            stack.shrink(1);
            // giveItemToPlayer puts the bottle in the inventory, or drops it near the player when
            // no slot is free.
            ItemHandlerHelper.giveItemToPlayer(
                    player, new ItemStack(Items.GLASS_BOTTLE));
        }
        return ItemInteractionResult.sidedSuccess(level.isClientSide);
    }

    /** Retourne vrai si au moins un minerai a été révélé (gisement non purifié). */
    private static boolean spawnRevealParticles(ServerLevel level, BlockPos pos,
                                                OreDepositSavedData.Deposit deposit) {
        // Un gisement purifié ne révèle rien.
        if (deposit.purified()) {
            // Purified deposits return before any amount is read, so no particles appear whatever
            // the counts.
            return false;
        }
        boolean revealed = false;
        for (OreDepositSavedData.OreType type : OreDepositSavedData.OreType.values()) {
            int amount = deposit.get(type);
            if (amount <= 0) {
                continue;
            }
            // The particle count follows the type's share of its maximum, clamped to 1–8. For
            // example, if maxFor returned 12 and 3 units remained, ceil(3 * 8 / 12) = 2 particles,
            // while any amount at or above the maximum gives 8.
            int particles = Math.min(8, Math.max(1,
                    (int) Math.ceil(amount * 8.0 / OreConcentration.maxFor(type))));
            OreRevealParticles.spawnDrift(level, pos, OreRevealParticles.colorFor(type), particles);
            revealed = true;
        }
        return revealed;
    }

    private static void awardRevealAdvancement(ServerPlayer player) {
        // The advancement is looked up by id on the server; when none is loaded under that id, the
        // null result skips the award instead of failing.
        AdvancementHolder advancement = player.getServer().getAdvancements().get(
                ResourceLocation.fromNamespaceAndPath("belrotia",
                        "belrotia/champignons_pleurote_essence"));
        if (advancement != null) {
            player.getAdvancements().award(advancement, "revealed");
        }
    }

}
