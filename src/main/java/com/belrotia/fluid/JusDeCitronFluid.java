package com.belrotia.fluid;

import com.belrotia.init.BelrotiaModBlocks;
import com.belrotia.init.BelrotiaModFluidTypes;
import com.belrotia.init.BelrotiaModFluids;
import com.belrotia.init.BelrotiaModItems;

import net.minecraft.world.level.block.LiquidBlock;
import net.neoforged.neoforge.fluids.BaseFlowingFluid;

/**
 * Jus de citron : source et écoulement, appariés entre eux, avec leur type, leur seau et leur bloc.
 */
public final class JusDeCitronFluid {
    // Suppliers only: the holders are bound once their registers have fired.
    public static final BaseFlowingFluid.Properties PROPERTIES = new BaseFlowingFluid.Properties(
            () -> BelrotiaModFluidTypes.JUS_DE_CITRON_TYPE.get(),
            () -> BelrotiaModFluids.JUS_DE_CITRON.get(),
            () -> BelrotiaModFluids.FLOWING_JUS_DE_CITRON.get())
            .bucket(() -> BelrotiaModItems.JUS_DE_CITRON_BUCKET.get())
            .block(() -> (LiquidBlock) BelrotiaModBlocks.JUS_DE_CITRON.get());

    /**
     * Holds PROPERTIES and the two fluid classes; it is never instantiated.
     */
    private JusDeCitronFluid() {
    }

    /**
     * Source and Flowing share one PROPERTIES object, so each finds the other through the fluid
     * holders.
     */
    public static class Source extends BaseFlowingFluid.Source {
        public Source() {
            super(PROPERTIES);
        }
    }

    public static class Flowing extends BaseFlowingFluid.Flowing {
        /**
         * Order in PROPERTIES is type, source, flowing; swapping the suppliers would pair the
         * wrong fluids.
         */
        public Flowing() {
            super(PROPERTIES);
        }
    }
}
