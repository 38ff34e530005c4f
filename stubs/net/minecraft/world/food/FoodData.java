// Stand-in for Minecraft 1.20.1's FoodData (not the game; see README): the food level only.
package net.minecraft.world.food;

public class FoodData {
    public int foodLevel = 20;

    public void m_38705_(int foodLevel) { this.foodLevel = foodLevel; }
}
