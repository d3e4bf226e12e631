// Stand-in for the host (Minecraft).
package net.minecraft.world.level.block;

import net.minecraft.core.*;
import net.minecraft.core.cauldron.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.biome.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.block.state.properties.*;

public class LayeredCauldronBlock extends AbstractCauldronBlock {
    public static final IntegerProperty LEVEL = BlockStateProperties.LEVEL_CAULDRON;

    public LayeredCauldronBlock(Biome.Precipitation precipitation, CauldronInteraction.InteractionMap interactions,
                                BlockBehaviour.Properties properties) {
        // The precipitation is dropped; Minecraft keeps it to choose which weather fills the
        // cauldron.
        super(properties, interactions);
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        builder.add(LEVEL);
    }

    /** One level less; from level 1 the cauldron is empty. */
    public static void lowerFillLevel(BlockState state, Level level, BlockPos pos) {
        int fill = state.getValue(LEVEL) - 1;
        level.setBlockAndUpdate(pos, fill == 0 ? Blocks.CAULDRON.defaultBlockState() : state.setValue(LEVEL, fill));
    }
}
