// Stand-in for Forge 47's Dist (not Forge; see README).
package net.minecraftforge.api.distmarker;

public enum Dist { CLIENT, DEDICATED_SERVER }
