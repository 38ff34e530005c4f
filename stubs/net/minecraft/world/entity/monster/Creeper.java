// Stand-in for Minecraft 1.20.1's Creeper (not the game; see README).
package net.minecraft.world.entity.monster;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;

public class Creeper extends Mob {
    public Creeper(EntityType<Creeper> type, Level level) { super(level); }
}
