// Stand-in for the host (Minecraft).
package net.minecraft.world.level.block;

import net.minecraft.core.*;
import net.minecraft.core.cauldron.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.phys.*;

/** A cauldron: the held item picks its interaction from the cauldron's map. */
public class AbstractCauldronBlock extends Block {
    protected final CauldronInteraction.InteractionMap interactions;

    public AbstractCauldronBlock(BlockBehaviour.Properties properties, CauldronInteraction.InteractionMap interactions) {
        super(properties);
        this.interactions = interactions;
    }

    @Override
    protected ItemInteractionResult useItemOn(ItemStack stack, BlockState state, Level level, BlockPos pos,
                                              Player player, InteractionHand hand, BlockHitResult hitResult) {
        CauldronInteraction interaction = interactions.map().get(stack.getItem());
        return interaction == null ? ItemInteractionResult.PASS_TO_DEFAULT_BLOCK_INTERACTION
                : interaction.interact(state, level, pos, player, hand, stack);
    }
}
