/*
 * Registers the belrotia block entity types through a deferred register. Its single type, alembic,
 * creates AlembicBlockEntity instances and is valid only on the alembic block. The supplier reads
 * that block's holder only when registration runs, after the blocks exist.
 */
package com.belrotia.init;

import com.belrotia.block.entity.AlembicBlockEntity;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class BelrotiaModBlockEntities {
    public static final DeferredRegister<BlockEntityType<?>> REGISTRY = DeferredRegister.create(Registries.BLOCK_ENTITY_TYPE, "belrotia");

    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<AlembicBlockEntity>> ALEMBIC = REGISTRY.register("alembic", () -> BlockEntityType.Builder.of(AlembicBlockEntity::new, BelrotiaModBlocks.ALEMBIC.get()).build(null));
}
