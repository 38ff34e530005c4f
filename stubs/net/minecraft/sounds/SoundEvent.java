// Stand-in for Minecraft 1.20.1's SoundEvent (not the game; see README).
package net.minecraft.sounds;

public record SoundEvent(String name) {
    public String toString() { return name; }
}
