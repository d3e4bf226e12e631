// Stand-in for the host (Minecraft).
package net.minecraft.sounds;

import net.minecraft.resources.*;

public final class SoundEvents {
    public static final SoundEvent BREWING_STAND_BREW = sound("block.brewing_stand.brew");
    public static final SoundEvent BOTTLE_EMPTY = sound("item.bottle.empty");
    public static final SoundEvent BOTTLE_FILL = sound("item.bottle.fill");
    public static final SoundEvent BUCKET_EMPTY = sound("item.bucket.empty");
    public static final SoundEvent BUCKET_FILL = sound("item.bucket.fill");

    private SoundEvents() {
    }

    private static SoundEvent sound(String name) {
        // Unregistered here, unlike the game's sound event registry entries.
        return new SoundEvent(ResourceLocation.withDefaultNamespace(name));
    }
}
