/*
 * Bucket of citric acid; the constructor reads the fluid holder, so the fluid must be registered
 * before this item is built.
 */
package com.belrotia.item;

import com.belrotia.init.BelrotiaModFluids;

import net.minecraft.world.item.BucketItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;

/** Seau d'acide citrique. */
public class AcideCitriqueBucketItem extends BucketItem {
    public AcideCitriqueBucketItem() {
        super(BelrotiaModFluids.ACIDE_CITRIQUE.get(), new Item.Properties().craftRemainder(Items.BUCKET).stacksTo(1));
    }
}
