// Stand-in for Minecraft 1.20.1's GuiGraphics (not the game; see README): records what is drawn, renders nothing.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

public class GuiGraphics {
    public record Text(String text, int x, int y, int color) {}

    public final List<Text> texts = new ArrayList<>();
    /** Each fill as x1, y1, x2, y2, colour (a gradient by its top colour). */
    public final List<int[]> fills = new ArrayList<>();

    public void m_280509_(int x1, int y1, int x2, int y2, int color) { fills.add(new int[] {x1, y1, x2, y2, color}); }

    public void m_280024_(int x1, int y1, int x2, int y2, int colorTop, int colorBottom) { m_280509_(x1, y1, x2, y2, colorTop); }

    public void m_280137_(Font font, String text, int centerX, int y, int color) { texts.add(new Text(text, centerX, y, color)); }
}
