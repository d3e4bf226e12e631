/*
 * Connects player clicks and server ticks to AlembicBlockEntity, which holds the tank and the
 * solid contents. useItemOn sorts the held item: containers go through computeContainerResult and
 * then commitContainerAction, items for which ashTypeFor returns a value go to tryInsertAsh, and
 * anything else falls through to useWithoutItem, which takes out a solid with tryExtractSolid.
 * Every decision is made on the server; clients only see the block state's LEVEL and FLUID.
 */
package com.belrotia.block;

import com.belrotia.block.entity.AlembicBlockEntity;
import com.belrotia.init.BelrotiaModBlockEntities;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.ItemInteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.phys.BlockHitResult;
import net.neoforged.neoforge.items.ItemHandlerHelper;

import org.jetbrains.annotations.Nullable;

/**
 * Alambic : relie au monde les règles de {@link AlembicBlockEntity} (récipients,
 * cendres, extraction à main nue, cuisson côté serveur).
 */
public class AlembicBlock extends Block implements EntityBlock {
    /** Niveau du réservoir (3 = plein) et liquide affiché, tenus à jour par le bloc-entité. */
    public static final IntegerProperty LEVEL = IntegerProperty.create("level", 0, 3);
    public static final EnumProperty<AlembicFluid> FLUID = EnumProperty.create("fluid", AlembicFluid.class);

    public AlembicBlock() {
        // noOcclusion keeps neighbouring faces drawn behind this block.
        super(BlockBehaviour.Properties.of().strength(2f).noOcclusion());
        // A freshly placed alembic has an empty tank, but FLUID still needs a value at level 0.
        registerDefaultState(defaultBlockState()
                .setValue(LEVEL, 0)
                .setValue(FLUID, AlembicFluid.JUS_DE_CITRON));
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        // Both properties must be declared here, or setting them in the constructor and from the
        // block entity would fail.
        builder.add(LEVEL, FLUID);
    }

    @Override
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        return new AlembicBlockEntity(pos, state);
    }

    @Nullable
    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> getTicker(Level level, BlockState state, BlockEntityType<T> type) {
        // Brewing runs on the server only; the client follows through block updates.
        return level.isClientSide ? null : ticker(type, BelrotiaModBlockEntities.ALEMBIC.get(), AlembicBlockEntity::serverTick);
    }

    @SuppressWarnings("unchecked")
    @Nullable
    private static <E extends BlockEntity, A extends BlockEntity> BlockEntityTicker<A> ticker(
            BlockEntityType<A> type, BlockEntityType<E> expected, BlockEntityTicker<? super E> ticker) {
        // Returns the ticker only for the alembic's own type; when type equals expected, A and E
        // are the same type, which is what the unchecked cast relies on.
        return type == expected ? (BlockEntityTicker<A>) ticker : null;
    }

    @Override
    protected ItemInteractionResult useItemOn(ItemStack stack, BlockState state, Level level, BlockPos pos,
                                              Player player, InteractionHand hand, BlockHitResult hitResult) {
        boolean container = AlembicBlockEntity.isContainerItem(stack);
        // The item is neither a container nor one with an ash type, so the block steps aside and
        // the empty-hand extraction or the item's own use can run.
        if (!container && AlembicBlockEntity.ashTypeFor(stack.getItem()) == null) {
            return ItemInteractionResult.PASS_TO_DEFAULT_BLOCK_INTERACTION;
        }
        // The client only reports success for a recognised item; the server makes the real
        // decision.
        if (level.isClientSide) return ItemInteractionResult.SUCCESS;
        if (!(level.getBlockEntity(pos) instanceof AlembicBlockEntity alembic)) {
            return ItemInteractionResult.PASS_TO_DEFAULT_BLOCK_INTERACTION;
        }
        // A refusal still consumes the click, so the empty-hand use or the item's own use
        // (placing a bucket) never runs instead.
        if (!container) {
            if (!alembic.tryInsertAsh(stack)) return ItemInteractionResult.CONSUME;
            // Creative players keep their stack.
            if (!player.getAbilities().instabuild) stack.shrink(1);
            return ItemInteractionResult.SUCCESS;
        }
        Item held = stack.getItem(); // read before shrinking: an emptied stack reads as air
        // The result depends on the held item, the tank's fluid and the tank's level; null means
        // the exchange is refused and nothing has been changed yet.
        Item result = AlembicBlockEntity.computeContainerResult(held, alembic.getTankFluid(), alembic.getTankLevel());
        if (result == null) return ItemInteractionResult.CONSUME;
        if (!player.getAbilities().instabuild) stack.shrink(1);
        ItemHandlerHelper.giveItemToPlayer(player, new ItemStack(result));
        // The tank is updated only after the input is spent and the output handed out, using the
        // item read before shrinking.
        alembic.commitContainerAction(held);
        // An empty bucket or a glass bottle means liquid was taken out, so the fill sound plays;
        // any other bucket or bottle was poured in and plays the empty sound.
        SoundEvent sound = AlembicBlockEntity.isBucketItem(held)
                ? (held == Items.BUCKET ? SoundEvents.BUCKET_FILL : SoundEvents.BUCKET_EMPTY)
                : (held == Items.GLASS_BOTTLE ? SoundEvents.BOTTLE_FILL : SoundEvents.BOTTLE_EMPTY);
        // A null player sends the sound to everyone nearby, including the player who clicked.
        level.playSound(null, pos, sound, SoundSource.BLOCKS, 1.0f, 1.0f);
        return ItemInteractionResult.SUCCESS;
    }

    @Override
    protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player,
                                               BlockHitResult hitResult) {
        if (level.isClientSide) return InteractionResult.SUCCESS;
        // Nuggets first, then ash.
        if (level.getBlockEntity(pos) instanceof AlembicBlockEntity alembic) {
            // Null means there is nothing solid to take, so the click passes on.
            ItemStack taken = alembic.tryExtractSolid();
            if (taken != null) {
                ItemHandlerHelper.giveItemToPlayer(player, taken);
                return InteractionResult.SUCCESS;
            }
        }
        return InteractionResult.PASS;
    }
}
