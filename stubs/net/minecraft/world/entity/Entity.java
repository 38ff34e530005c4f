// Stand-in for Minecraft 1.20.1's Entity (not the game; see README): position, motion, rotation and name,
// with no physics: motion is only kept.
package net.minecraft.world.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

/**
 * Keeps position, motion, rotation and a custom name as plain fields, with no physics.
 */
public abstract class Entity {
    private final Level level;
    private double x, y, z;
    private Vec3 deltaMovement = new Vec3(0, 0, 0);
    private float yRot, xRot;
    private Component customName;
    public boolean customNameVisible;
    public int remainingFireTicks;
    public boolean f_19864_;

    protected Entity(Level level) { this.level = level; }

    public Level m_9236_() { return level; }
    public MinecraftServer m_20194_() { return level.m_7654_(); }

    public void m_6034_(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public void m_6021_(double x, double y, double z) { m_6034_(x, y, z); }
    public void m_20219_(Vec3 pos) { m_6034_(pos.f_82479_, pos.f_82480_, pos.f_82481_); }

    public double m_20185_() { return x; }
    public double m_20186_() { return y; }
    public double m_20189_() { return z; }
    public Vec3 m_20182_() { return new Vec3(x, y, z); }
    public BlockPos m_20183_() { return new BlockPos((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z)); }
    /**
     * A box of zero size at the position, unlike the game, where it spans the entity's width and
     * height.
     */
    public AABB m_20191_() { return new AABB(x, y, z, x, y, z); }

    public Vec3 m_20184_() { return deltaMovement; }
    public void m_20256_(Vec3 motion) { this.deltaMovement = motion; }
    public void m_20334_(double x, double y, double z) { m_20256_(new Vec3(x, y, z)); }

    public float m_146908_() { return yRot; }
    public void m_146922_(float yRot) { this.yRot = yRot; }
    public float m_146909_() { return xRot; }
    public void m_146926_(float xRot) { this.xRot = xRot; }

    /** The unit vector the entity looks along, from its yaw and pitch in degrees. */
    public Vec3 m_20154_() {
        double yaw = Math.toRadians(yRot), pitch = Math.toRadians(xRot);
        return new Vec3(-Math.sin(yaw) * Math.cos(pitch), -Math.sin(pitch), Math.cos(yaw) * Math.cos(pitch));
    }

    /**
     * With no custom name this gives the class's simple name, where the game gives the entity
     * type's name.
     */
    public Component m_7755_() { return customName != null ? customName : Component.m_237113_(getClass().getSimpleName()); }
    public void m_6593_(Component name) { this.customName = name; }
    public void m_20340_(boolean visible) { this.customNameVisible = visible; }
    public void m_7311_(int ticks) { this.remainingFireTicks = ticks; }
}
