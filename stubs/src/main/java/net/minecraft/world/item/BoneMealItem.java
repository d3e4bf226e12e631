// Stand-in for the host (Minecraft).
package net.minecraft.world.item;

import net.minecraft.core.*;
import net.minecraft.server.level.*;
import net.minecraft.world.*;
import net.minecraft.world.item.context.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.*;

public class BoneMealItem extends Item {
    public BoneMealItem(Item.Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResult useOn(UseOnContext context) {
        return applyBonemeal(context.getItemInHand(), context.getLevel(), context.getClickedPos())
                ? InteractionResult.sidedSuccess(context.getLevel().isClientSide) : InteractionResult.PASS;
    }

    /** Uses one bone meal on a block that takes it; the block's own rule decides whether it grows. */
    public static boolean applyBonemeal(ItemStack stack, Level level, BlockPos pos) {
        BlockState state = level.getBlockState(pos);
        if (!(state.getBlock() instanceof BonemealableBlock target) || !target.isValidBonemealTarget(level, pos, state)) {
            return false;
        }
        if (level instanceof ServerLevel server && target.isBonemealSuccess(level, level.random, pos, state)) {
            target.performBonemeal(server, level.random, pos, state);
        }
        // The stack shrinks on the client too here; the real item shrinks it only on the server.
        stack.shrink(1);
        return true;
    }
}
