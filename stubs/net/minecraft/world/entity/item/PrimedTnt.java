// Stand-in for Minecraft 1.20.1's PrimedTnt (not the game; see README): its fuse is kept, it does not count down.
package net.minecraft.world.entity.item;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

public class PrimedTnt extends Entity {
    public final LivingEntity owner;
    public int fuse = 80;

    public PrimedTnt(Level level, double x, double y, double z, LivingEntity owner) {
        super(level);
        m_6034_(x, y, z);
        this.owner = owner;
    }

    public void m_32085_(int fuse) { this.fuse = fuse; }
}
