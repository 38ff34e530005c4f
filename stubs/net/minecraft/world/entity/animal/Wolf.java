// Stand-in for Minecraft 1.20.1's Wolf (not the game; see README): tamed by its owner.
package net.minecraft.world.entity.animal;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class Wolf extends Mob {
    public Player owner;

    public Wolf(EntityType<Wolf> type, Level level) { super(level); }

    public void m_21828_(Player owner) { this.owner = owner; }
}
