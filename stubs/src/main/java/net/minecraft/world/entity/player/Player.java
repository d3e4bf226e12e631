// Stand-in for the host (Minecraft).
package net.minecraft.world.entity.player;

import net.minecraft.network.chat.*;
import net.minecraft.server.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.item.*;
import net.minecraft.world.food.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;

public abstract class Player extends LivingEntity {
    private final Inventory inventory = new Inventory();
    private final Abilities abilities = new Abilities();
    private final FoodData foodData = new FoodData();

    protected Player(Level level) {
        super(level);
    }

    public Inventory getInventory() { return inventory; }
    public Abilities getAbilities() { return abilities; }
    public FoodData getFoodData() { return foodData; }

    public abstract MinecraftServer getServer();

    public abstract void sendSystemMessage(Component message);

    /** Drops a stack at the player's feet. */
    public ItemEntity drop(ItemStack stack) {
        ItemEntity entity = new ItemEntity(level(), getX(), getY(), getZ(), stack);
        level().addFreshEntity(entity);
        return entity;
    }

    /** Food fills the bar; a food that turns into something (a bottle) gives it back, not in creative. */
    @Override
    public ItemStack eat(Level level, ItemStack stack, FoodProperties food) {
        // Only the food bar moves here; the real player also awards the eating stat and plays the
        // burp sound, and the real eat applies the food's effects.
        foodData.eat(food);
        if (abilities.instabuild) return stack;
        super.eat(level, stack, food);
        if (food.usingConvertsTo().isEmpty()) return stack;
        ItemStack converted = food.usingConvertsTo().get().copy();
        if (stack.isEmpty()) return converted;
        if (!inventory.add(converted)) drop(converted);
        return stack;
    }
}
