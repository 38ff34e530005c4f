// Stand-in for Minecraft 1.20.1's Sheep (not the game; see README): its wool colour.
package net.minecraft.world.entity.animal;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.level.Level;

public class Sheep extends Mob {
    public DyeColor color = DyeColor.WHITE;

    public Sheep(EntityType<Sheep> type, Level level) { super(level); }

    public void m_29855_(DyeColor color) { this.color = color; }
}
