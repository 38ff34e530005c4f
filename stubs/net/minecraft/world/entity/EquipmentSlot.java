// Stand-in for Minecraft 1.20.1's EquipmentSlot (not the game; see README).
package net.minecraft.world.entity;

public enum EquipmentSlot { MAINHAND, HEAD }
