/*
 * Registers a source and a flowing fluid for each of the two liquids in the "belrotia" namespace,
 * then, on the client only, sets all four fluids to the translucent render layer once client setup
 * runs. The source ids "jus_de_citron" and "acide_citrique" are the same ids used for the matching
 * fluid types.
 */
package com.belrotia.init;

import com.belrotia.fluid.AcideCitriqueFluid;
import com.belrotia.fluid.JusDeCitronFluid;

import net.minecraft.client.renderer.ItemBlockRenderTypes;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.level.material.FlowingFluid;
import net.minecraft.world.level.material.Fluid;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class BelrotiaModFluids {
  /**
   * The register only stores the suppliers below, so no fluid object is built until registration
   * runs.
   */
  public static final DeferredRegister<Fluid> REGISTRY = DeferredRegister.create(BuiltInRegistries.FLUID, "belrotia");

  // Jus de citron
  public static final DeferredHolder<Fluid, FlowingFluid> JUS_DE_CITRON = REGISTRY.register("jus_de_citron", JusDeCitronFluid.Source::new);
  /**
   * The flowing form is a separate Fluid with its own id, so it needs its own entry and its own
   * render layer.
   */
  public static final DeferredHolder<Fluid, FlowingFluid> FLOWING_JUS_DE_CITRON = REGISTRY.register("flowing_jus_de_citron", JusDeCitronFluid.Flowing::new);

  // Acide citrique
  public static final DeferredHolder<Fluid, FlowingFluid> ACIDE_CITRIQUE = REGISTRY.register("acide_citrique", AcideCitriqueFluid.Source::new);
  public static final DeferredHolder<Fluid, FlowingFluid> FLOWING_ACIDE_CITRIQUE = REGISTRY.register("flowing_acide_citrique", AcideCitriqueFluid.Flowing::new);

  /**
   * Dist.CLIENT keeps this handler from loading on a dedicated server, where the client renderer
   * classes it uses do not exist.
   */
  @EventBusSubscriber(bus = EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
  public static class FluidsClientSideHandler {
    /**
     * Client setup fires after the registries are filled, so every get() here resolves to a
     * registered fluid.
     */
    @SubscribeEvent
    public static void clientSetup(FMLClientSetupEvent event) {
      // Jus de citron (translucide)
      ItemBlockRenderTypes.setRenderLayer(JUS_DE_CITRON.get(), RenderType.translucent());
      // Render layers are looked up per Fluid, so any fluid left out here falls back to the
      // default layer instead of translucent.
      ItemBlockRenderTypes.setRenderLayer(FLOWING_JUS_DE_CITRON.get(), RenderType.translucent());

      // Acide citrique (translucide)
      ItemBlockRenderTypes.setRenderLayer(ACIDE_CITRIQUE.get(), RenderType.translucent());
      ItemBlockRenderTypes.setRenderLayer(FLOWING_ACIDE_CITRIQUE.get(), RenderType.translucent());
    }
  }
}
