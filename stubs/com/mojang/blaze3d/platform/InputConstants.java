// Stand-in for Minecraft 1.20.1's InputConstants (not the game; see README): only what IxviFen uses.
package com.mojang.blaze3d.platform;

public class InputConstants {
    public enum Type { KEYSYM }
}
