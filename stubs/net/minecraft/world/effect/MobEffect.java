// Stand-in for Minecraft 1.20.1's MobEffect (not the game; see README).
package net.minecraft.world.effect;

public record MobEffect(String name) {
    public String toString() { return name; }
}
