// Stand-in for Minecraft 1.20.1's LightningBolt (not the game; see README): it strikes nothing.
package net.minecraft.world.entity;

import net.minecraft.world.level.Level;

public class LightningBolt extends Entity {
    public LightningBolt(EntityType<LightningBolt> type, Level level) { super(level); }
}
