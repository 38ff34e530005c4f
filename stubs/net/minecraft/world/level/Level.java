// Stand-in for Minecraft 1.20.1's Level (not the game; see README): blocks in a map over a flat world
// (grass_block at y 63, dirt under it, stone deeper, air above), entities in a list, sounds and blasts recorded.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.level.ExplosionEvent;

public abstract class Level {
    public enum ExplosionInteraction { NONE, TNT }

    public final Map<BlockPos, BlockState> blocks = new ConcurrentHashMap<>();
    public final List<Entity> entities = new CopyOnWriteArrayList<>();
    public final List<String> sounds = new CopyOnWriteArrayList<>();
    public final List<Explosion> explosions = new CopyOnWriteArrayList<>();
    private final MinecraftServer server;

    protected Level(MinecraftServer server) { this.server = server; }

    public MinecraftServer m_7654_() { return server; }

    /** The world's bottom, as in the overworld. */
    public int m_141937_() { return -64; }

    public BlockState m_8055_(BlockPos pos) {
        BlockState state = blocks.get(pos);
        if (state != null) return state;
        int y = pos.m_123342_();
        return (y > 63 ? Blocks.f_50016_ : y == 63 ? Blocks.f_50440_ : y >= 60 ? Blocks.f_50493_ : Blocks.f_50069_).m_49966_();
    }

    /**
     * Ignores flags and always returns true, unlike the game, which returns false outside the
     * world or when unchanged.
     */
    public boolean m_7731_(BlockPos pos, BlockState state, int flags) {
        blocks.put(pos, state);
        return true;
    }

    public boolean m_7967_(Entity entity) { return entities.add(entity); }

    public <T extends Entity> List<T> m_45976_(Class<T> type, AABB box) {
        List<T> found = new ArrayList<>();
        for (Entity entity : entities) {
            if (type.isInstance(entity) && box.contains(entity.m_20182_())) found.add(type.cast(entity));
        }
        return found;
    }

    /**
     * Records the name only; the game plays it to nearby players.
     */
    public void m_5594_(Player except, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
        sounds.add(sound.name());
    }

    public void m_6263_(Player except, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {
        sounds.add(sound.name());
    }

    /** Records the blast and tells Forge's bus of it, as the game does; it breaks nothing. */
    public Explosion m_255391_(Entity source, double x, double y, double z, float radius, boolean fire, ExplosionInteraction interaction) {
        Explosion explosion = new Explosion(new Vec3(x, y, z), radius);
        explosions.add(explosion);
        MinecraftForge.EVENT_BUS.post(new ExplosionEvent.Detonate(this, explosion));
        return explosion;
    }
}
