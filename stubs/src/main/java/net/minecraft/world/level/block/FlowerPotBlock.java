// Stand-in for the host (Minecraft).
package net.minecraft.world.level.block;

import java.util.*;
import java.util.function.*;
import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.phys.*;

/** A pot: the empty one keeps the map from plant id to potted block, and fills itself from it. */
public class FlowerPotBlock extends Block {
    private final Map<ResourceLocation, Supplier<? extends Block>> fullPots;
    private final Supplier<? extends Block> potted;

    public FlowerPotBlock(Supplier<FlowerPotBlock> emptyPot, Supplier<? extends Block> potted,
                          BlockBehaviour.Properties properties) {
        super(properties);
        this.potted = potted;
        this.fullPots = emptyPot == null ? new HashMap<>() : Map.of();
    }

    public void addPlant(ResourceLocation plant, Supplier<? extends Block> fullPot) {
        fullPots.put(plant, fullPot);
    }

    public Block getPotted() {
        return potted.get();
    }

    @Override
    protected ItemInteractionResult useItemOn(ItemStack stack, BlockState state, Level level, BlockPos pos,
                                              Player player, InteractionHand hand, BlockHitResult hitResult) {
        if (!(stack.getItem() instanceof BlockItem item) || getPotted() != Blocks.AIR) {
            return ItemInteractionResult.PASS_TO_DEFAULT_BLOCK_INTERACTION;
        }
        Supplier<? extends Block> full = fullPots.get(BuiltInRegistries.BLOCK.getKey(item.getBlock()));
        // An item with no potted form gives CONSUME here; Minecraft passes such items on, and
        // gives CONSUME only when the pot is already full, where this stub passes.
        if (full == null) return ItemInteractionResult.CONSUME;
        level.setBlock(pos, full.get().defaultBlockState(), Block.UPDATE_ALL);
        if (!player.getAbilities().instabuild) stack.shrink(1);
        return ItemInteractionResult.sidedSuccess(level.isClientSide);
    }
}
