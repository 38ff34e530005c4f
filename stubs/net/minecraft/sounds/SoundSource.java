// Stand-in for Minecraft 1.20.1's SoundSource (not the game; see README): the sources IxviFen names.
package net.minecraft.sounds;

public enum SoundSource { MASTER, WEATHER, BLOCKS, HOSTILE, NEUTRAL, PLAYERS }
