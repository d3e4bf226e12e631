// Stand-in for the host (Minecraft).
package net.minecraft.world.food;

/** The food bar (saturation and exhaustion are the host's and left out). */
public class FoodData {
    private int foodLevel = 20;

    public void eat(FoodProperties food) {
        foodLevel = Math.min(20, foodLevel + food.nutrition());
    }

    public int getFoodLevel() { return foodLevel; }
    public void setFoodLevel(int level) { foodLevel = level; }
}
