// Stand-in for Minecraft 1.20.1's Player (not the game; see README): name, inventory and food.
package net.minecraft.world.entity.player;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.food.FoodData;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public abstract class Player extends LivingEntity {
    private final String name;
    private final Inventory inventory = new Inventory(this);
    private final FoodData foodData = new FoodData();

    protected Player(Level level, String name) {
        super(level);
        this.name = name;
    }

    public Component m_7755_() { return Component.m_237113_(name); }
    public Inventory m_150109_() { return inventory; }
    public FoodData m_36324_() { return foodData; }

    /** The main hand holds the selected hotbar slot, the first. */
    public ItemStack m_21205_() { return inventory.m_8020_(0); }
}
