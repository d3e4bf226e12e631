// Stand-in for the host (NeoForge).
package net.neoforged.neoforge.capabilities;

import java.util.*;
import net.minecraft.world.level.block.entity.*;

/** A capability looked up on a block, answered by the provider registered for its block entity's type. */
public final class BlockCapability<T, C> {
    private final String name;
    private final Map<BlockEntityType<?>, ICapabilityProvider<BlockEntity, C, T>> providers = new HashMap<>();

    BlockCapability(String name) {
        this.name = name;
    }

    @SuppressWarnings("unchecked")
    <BE extends BlockEntity> void register(BlockEntityType<BE> type, ICapabilityProvider<? super BE, C, T> provider) {
        // Overwrites; NeoForge keeps every provider, tried in order.
        providers.put(type, (ICapabilityProvider<BlockEntity, C, T>) provider);
    }

    public T get(BlockEntity blockEntity, C context) {
        ICapabilityProvider<BlockEntity, C, T> provider = providers.get(blockEntity.getType());
        return provider == null ? null : provider.getCapability(blockEntity, context);
    }

    @Override
    public String toString() {
        return name;
    }
}
