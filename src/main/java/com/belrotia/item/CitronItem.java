/*
 * Edible lemon: nutrition 4 with modifier 0.3 gives 4 × 0.3 × 2 = 2.4 saturation.
 */
package com.belrotia.item;

import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;

/** Citron : fruit qui se mange. */
public class CitronItem extends Item {
    public CitronItem() {
        super(new Item.Properties().food(new FoodProperties.Builder()
                .nutrition(4)
                .saturationModifier(0.3F)
                .build()));
    }
}
