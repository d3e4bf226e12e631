// Stand-in for the host (Minecraft).
package net.minecraft.world.level.block.state;

import com.google.gson.*;
import com.mojang.serialization.*;
import java.util.*;
import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.server.level.*;
import net.minecraft.tags.*;
import net.minecraft.util.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.properties.*;
import net.minecraft.world.level.material.*;
import net.minecraft.world.phys.*;

/** A block with one value for each of its properties; equal when block and values are equal. */
public final class BlockState {
    /** {"Name": "ns:id", "Properties": {"name": "value"}}, as in the host's data. */
    public static final Codec<BlockState> CODEC = BlockState::decode;

    private final Block block;
    private final Map<Property<?>, Comparable<?>> values;

    public BlockState(Block block, Map<Property<?>, Comparable<?>> values) {
        this.block = block;
        this.values = values;
    }

    private static BlockState decode(JsonElement json) {
        JsonObject obj = json.getAsJsonObject();
        ResourceLocation id = ResourceLocation.parse(obj.get("Name").getAsString());
        Block block = BuiltInRegistries.BLOCK.get(id);
        if (block == null) throw new IllegalArgumentException("Unknown block " + id);
        BlockState state = block.defaultBlockState();
        if (obj.has("Properties")) {
            for (Map.Entry<String, JsonElement> e : obj.getAsJsonObject("Properties").entrySet()) {
                state = state.withSerialized(e.getKey(), e.getValue().getAsString());
            }
        }
        return state;
    }

    private <T extends Comparable<T>> BlockState withSerialized(String name, String value) {
        for (Property<?> p : values.keySet()) {
            if (p.getName().equals(name)) {
                @SuppressWarnings("unchecked") Property<T> prop = (Property<T>) p;
                return setValue(prop, prop.getValue(value).orElseThrow(
                        () -> new IllegalArgumentException("Bad value " + value + " for " + name)));
            }
        }
        throw new IllegalArgumentException(block + " has no property " + name);
    }

    public Block getBlock() {
        return block;
    }

    public boolean is(Block other) {
        return block == other;
    }

    public boolean is(TagKey<Block> tag) {
        return BuiltInRegistries.BLOCK.isInTag(tag, block);
    }

    public boolean isAir() {
        // Only Blocks.AIR counts as air in this stub, unlike Minecraft, where cave air and void
        // air are air too.
        return block == Blocks.AIR;
    }

    @SuppressWarnings("unchecked")
    public <T extends Comparable<T>> T getValue(Property<T> property) {
        Comparable<?> value = values.get(property);
        if (value == null) throw new IllegalArgumentException("Cannot get property " + property + " as it does not exist in " + block);
        return (T) value;
    }

    public <T extends Comparable<T>, V extends T> BlockState setValue(Property<T> property, V value) {
        if (!values.containsKey(property)) throw new IllegalArgumentException("Cannot set property " + property + " as it does not exist in " + block);
        if (!property.getPossibleValues().contains(value)) throw new IllegalArgumentException("Cannot set property " + property + " to " + value);
        Map<Property<?>, Comparable<?>> copy = new LinkedHashMap<>(values);
        copy.put(property, value);
        // This stub builds a new state on each call, unlike Minecraft, which keeps one shared
        // instance per combination of values; compare states from this stub with equals, not ==.
        return new BlockState(block, copy);
    }

    /** Solid: not air, not a liquid, and with collision. */
    public boolean isSolid() {
        return !isAir() && block.properties().hasCollision && !(block instanceof net.minecraft.world.level.block.LiquidBlock);
    }

    public FluidState getFluidState() {
        return block.getFluidState(this);
    }

    public int getLightEmission() {
        return block.properties().lightEmission.applyAsInt(this);
    }

    public boolean canSurvive(LevelReader level, BlockPos pos) {
        return block.canSurvive(this, level, pos);
    }

    public boolean isRandomlyTicking() {
        return block.isRandomlyTicking(this);
    }

    public void randomTick(ServerLevel level, BlockPos pos, RandomSource random) {
        block.randomTick(this, level, pos, random);
    }

    public void tick(ServerLevel level, BlockPos pos, RandomSource random) {
        block.tick(this, level, pos, random);
    }

    public void onPlace(Level level, BlockPos pos, BlockState oldState, boolean movedByPiston) {
        block.onPlace(this, level, pos, oldState, movedByPiston);
    }

    public ItemInteractionResult useItemOn(ItemStack stack, Level level, Player player, InteractionHand hand, BlockHitResult hit) {
        return block.useItemOn(stack, this, level, hit.getBlockPos(), player, hand, hit);
    }

    public InteractionResult useWithoutItem(Level level, Player player, BlockHitResult hit) {
        return block.useWithoutItem(this, level, hit.getBlockPos(), player, hit);
    }

    @Override
    public boolean equals(Object o) {
        // Minecraft states do not override equals; they rely on those shared instances instead.
        return o instanceof BlockState s && s.block == block && s.values.equals(values);
    }

    @Override
    public int hashCode() {
        return block.hashCode() * 31 + values.hashCode();
    }

    @Override
    public String toString() {
        return block + values.toString();
    }
}
