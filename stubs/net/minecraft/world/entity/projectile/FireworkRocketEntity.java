// Stand-in for Minecraft 1.20.1's FireworkRocketEntity (not the game; see README): it does not fly.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class FireworkRocketEntity extends Entity {
    public final ItemStack stack;

    public FireworkRocketEntity(Level level, double x, double y, double z, ItemStack stack) {
        super(level);
        m_6034_(x, y, z);
        this.stack = stack;
    }
}
