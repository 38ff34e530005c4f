// Stand-in for Minecraft 1.20.1's Minecraft client (not the game; see README): the open screen only.
package net.minecraft.client;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.screens.Screen;

public class Minecraft {
    private static final Minecraft instance = new Minecraft();
    public static final int GUI_WIDTH = 427, GUI_HEIGHT = 240;

    public final Font font = new Font();
    public Screen screen;

    public static Minecraft m_91087_() { return instance; }

    public void m_91152_(Screen screen) {
        this.screen = screen;
        if (screen != null) screen.init(this, GUI_WIDTH, GUI_HEIGHT);
    }
}
