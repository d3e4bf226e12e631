package com.belrotia.fluid;

import com.belrotia.init.BelrotiaModBlocks;
import com.belrotia.init.BelrotiaModFluidTypes;
import com.belrotia.init.BelrotiaModFluids;
import com.belrotia.init.BelrotiaModItems;

import net.minecraft.world.level.block.LiquidBlock;
import net.neoforged.neoforge.fluids.BaseFlowingFluid;

/**
 * Acide citrique : source et écoulement, appariés entre eux, avec leur type, leur seau et leur bloc.
 */
public final class AcideCitriqueFluid {
    // Suppliers only: the holders are bound once their registers have fired.
    public static final BaseFlowingFluid.Properties PROPERTIES = new BaseFlowingFluid.Properties(
            () -> BelrotiaModFluidTypes.ACIDE_CITRIQUE_TYPE.get(),
            () -> BelrotiaModFluids.ACIDE_CITRIQUE.get(),
            () -> BelrotiaModFluids.FLOWING_ACIDE_CITRIQUE.get())
            .bucket(() -> BelrotiaModItems.ACIDE_CITRIQUE_BUCKET.get())
            .block(() -> (LiquidBlock) BelrotiaModBlocks.ACIDE_CITRIQUE.get());

    /**
     * Holds PROPERTIES and the two fluid classes; it is never instantiated.
     */
    private AcideCitriqueFluid() {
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
