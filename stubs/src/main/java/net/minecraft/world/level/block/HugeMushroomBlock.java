// Stand-in for the host (Minecraft).
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.block.state.properties.*;

/** A cap or stem block; each face property says whether that face shows the outside. */
public class HugeMushroomBlock extends Block {
    private static final BooleanProperty[] FACES = {BlockStateProperties.UP, BlockStateProperties.DOWN,
            BlockStateProperties.NORTH, BlockStateProperties.SOUTH, BlockStateProperties.EAST, BlockStateProperties.WEST};

    public HugeMushroomBlock(BlockBehaviour.Properties properties) {
        super(properties);
        BlockState state = defaultBlockState();
        for (BooleanProperty face : FACES) state = state.setValue(face, true);
        registerDefaultState(state);
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        builder.add(FACES);
    }
}
