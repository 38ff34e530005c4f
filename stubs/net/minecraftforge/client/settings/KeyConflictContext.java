// Stand-in for Forge 47's KeyConflictContext (not Forge; see README).
package net.minecraftforge.client.settings;

public enum KeyConflictContext { IN_GAME }
