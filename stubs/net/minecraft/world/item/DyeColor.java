// Stand-in for Minecraft 1.20.1's DyeColor (not the game; see README): the 16 colours by id.
package net.minecraft.world.item;

public enum DyeColor {
    WHITE, ORANGE, MAGENTA, LIGHT_BLUE, YELLOW, LIME, PINK, GRAY,
    LIGHT_GRAY, CYAN, PURPLE, BLUE, BROWN, GREEN, RED, BLACK;

    public static DyeColor m_41053_(int id) { return values()[id]; }
}
