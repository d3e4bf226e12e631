/*
 * Client-only mod-bus listener that sets up the alembic's visuals. When renderers are registered,
 * it attaches AlembicBlockEntityRenderer to the alembic block entity type. At client setup, it
 * puts the alembic block's model on the translucent layer. Both handlers read registered holders,
 * so the block and block entity registers must have run before these events fire.
 */
package com.belrotia.init;

import com.belrotia.client.renderer.AlembicBlockEntityRenderer;

import net.minecraft.client.renderer.ItemBlockRenderTypes;
import net.minecraft.client.renderer.RenderType;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;

@EventBusSubscriber(bus = EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class BelrotiaModBlockEntityRenderers {
    @SubscribeEvent
    public static void registerRenderers(EntityRenderersEvent.RegisterRenderers event) {
        event.registerBlockEntityRenderer(BelrotiaModBlockEntities.ALEMBIC.get(), AlembicBlockEntityRenderer::new);
    }

    @SubscribeEvent
    public static void clientSetup(FMLClientSetupEvent event) {
        ItemBlockRenderTypes.setRenderLayer(BelrotiaModBlocks.ALEMBIC.get(), RenderType.translucent());
    }
}
