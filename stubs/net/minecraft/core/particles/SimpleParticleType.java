// Stand-in for Minecraft 1.20.1's SimpleParticleType (not the game; see README).
package net.minecraft.core.particles;

public record SimpleParticleType(String name) {
    public String toString() { return name; }
}
