package com.belrotia.item;

import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.UseAnim;

/** Bouteille de jus de citron : se boit et rend une fiole vide. */
public class JusDeCitronBouteilleItem extends Item {
    /**
     * Restores 3 hunger points and 3 × 0.4 × 2 = 2.4 saturation, the same as a lemon.
     */
    public JusDeCitronBouteilleItem() {
        // usingConvertsTo hands back the glass bottle once drunk (not in creative).
        super(new Item.Properties().food(new FoodProperties.Builder()
                .nutrition(3)
                .saturationModifier(0.4F)
                .usingConvertsTo(Items.GLASS_BOTTLE)
                .build()));
    }

    @Override
    public UseAnim getUseAnimation(ItemStack stack) {
        // Plays the drinking animation and sound instead of eating.
        return UseAnim.DRINK;
    }
}
