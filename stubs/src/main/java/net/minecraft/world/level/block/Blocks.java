// Stand-in for the host (Minecraft).
package net.minecraft.world.level.block;

import net.minecraft.core.cauldron.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.material.*;

/** The vanilla blocks that the mod and its data name. */
public final class Blocks {
    /**
     * A plain Block here; Minecraft registers an AirBlock, whose properties mark it as air and
     * replaceable.
     */
    public static final Block AIR = register("air", new Block(props().noCollission()));
    public static final Block STONE = register("stone", new Block(props()));
    public static final Block COBBLESTONE = register("cobblestone", new Block(props()));
    public static final Block DIRT = register("dirt", new Block(props()));
    public static final Block GRASS_BLOCK = register("grass_block", new Block(props()));
    public static final Block COARSE_DIRT = register("coarse_dirt", new Block(props()));
    public static final Block PODZOL = register("podzol", new Block(props()));
    public static final Block MYCELIUM = register("mycelium", new Block(props()));
    public static final Block FARMLAND = register("farmland", new FarmBlock(props()));
    public static final Block WATER = register("water", new LiquidBlock(Fluids.WATER, props().noCollission()));
    public static final Block OAK_LOG = register("oak_log", new RotatedPillarBlock(props()));
    public static final Block OAK_LEAVES = register("oak_leaves", new LeavesBlock(props()));
    public static final Block MUSHROOM_STEM = register("mushroom_stem", new HugeMushroomBlock(props()));
    public static final Block COMPOSTER = register("composter", new ComposterBlock(props()));
    public static final Block CAMPFIRE = register("campfire", new CampfireBlock(props()));
    public static final Block FLOWER_POT = register("flower_pot", new FlowerPotBlock(null, () -> AIR, props()));
    public static final Block CAULDRON = register("cauldron", new AbstractCauldronBlock(props(), CauldronInteraction.EMPTY));

    private Blocks() {
    }

    private static BlockBehaviour.Properties props() {
        return BlockBehaviour.Properties.of();
    }

    private static Block register(String name, Block block) {
        return BuiltInRegistries.BLOCK.register(ResourceLocation.withDefaultNamespace(name), block);
    }
}
