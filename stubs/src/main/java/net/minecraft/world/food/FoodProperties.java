// Stand-in for the host (Minecraft).
package net.minecraft.world.food;

import java.util.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;

/**
 * Only nutrition, saturation and leftover are kept; the real record also has always-edible, eating
 * time and effects.
 */
public record FoodProperties(int nutrition, float saturation, Optional<ItemStack> usingConvertsTo) {
    public static class Builder {
        private int nutrition;
        private float saturationModifier;
        private ItemStack usingConvertsTo;

        public Builder nutrition(int nutrition) {
            this.nutrition = nutrition;
            return this;
        }

        public Builder saturationModifier(float modifier) {
            this.saturationModifier = modifier;
            return this;
        }

        public Builder usingConvertsTo(ItemLike item) {
            this.usingConvertsTo = new ItemStack(item);
            return this;
        }

        /** Saturation is nutrition x modifier x 2, as the host computes it. */
        public FoodProperties build() {
            return new FoodProperties(nutrition, nutrition * saturationModifier * 2.0F, Optional.ofNullable(usingConvertsTo));
        }
    }
}
