// Stand-in for Minecraft 1.20.1's ServerLevel (not the game; see README): particles, weather and time recorded.
package net.minecraft.server.level;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

/**
 * Records particles, weather flags and day time. m_8606_ ignores both weather durations, and
 * m_8767_ returns the particle count, where the game returns how many players the particles went
 * to.
 */
public class ServerLevel extends Level {
    public final List<String> particles = new CopyOnWriteArrayList<>();
    public long dayTime;
    public boolean raining, thundering;

    public ServerLevel(MinecraftServer server) { super(server); }

    public int m_8767_(SimpleParticleType type, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
        for (int i = 0; i < count; i++) particles.add(type.name());
        return count;
    }

    public void m_8606_(int clearTime, int weatherTime, boolean raining, boolean thundering) {
        this.raining = raining;
        this.thundering = thundering;
    }

    public void m_8615_(long dayTime) { this.dayTime = dayTime; }

    public Iterable<Entity> m_8583_() { return entities; }
}
