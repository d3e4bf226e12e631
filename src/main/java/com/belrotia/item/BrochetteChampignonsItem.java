package com.belrotia.item;

import net.minecraft.world.item.Item;

/** Brochette de champignons ; ses valeurs nutritives viennent des propriétés reçues. */
public class BrochetteChampignonsItem extends Item {
    public BrochetteChampignonsItem(Item.Properties properties) {
        // All food values come from the properties passed in.
        super(properties);
    }
}
