/*
 * Bucket of lemon juice that holds one per slot and leaves an empty bucket behind when used in
 * crafting.
 */
package com.belrotia.item;

import com.belrotia.init.BelrotiaModFluids;

import net.minecraft.world.item.BucketItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;

/** Seau de jus de citron. */
public class JusDeCitronItem extends BucketItem {
    public JusDeCitronItem() {
        super(BelrotiaModFluids.JUS_DE_CITRON.get(), new Item.Properties().craftRemainder(Items.BUCKET).stacksTo(1));
    }
}
