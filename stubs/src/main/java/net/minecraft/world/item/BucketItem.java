// Stand-in for the host (Minecraft).
package net.minecraft.world.item;

import net.minecraft.world.level.material.*;

/** A bucket of one fluid (pouring it into the world is the host's and left out). */
public class BucketItem extends Item {
    public final Fluid content;

    public BucketItem(Fluid content, Item.Properties properties) {
        super(properties);
        this.content = content;
    }

    public Fluid getFluid() {
        return content;
    }
}
