// Stand-in for Minecraft 1.20.1's Screen (not the game; see README): widgets, size and font, drawn into GuiGraphics.
package net.minecraft.client.gui.screens;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.network.chat.Component;

/**
 * Keeps widgets, size and font for a screen; init stores them, clears the widgets and calls
 * m_7856_. Unlike the game, m_7933_ here always gives false, so Escape does not close a screen
 * whose m_7043_ gives true.
 */
public abstract class Screen {
    public final Component title;
    public final List<Button> renderables = new ArrayList<>();
    public int f_96543_;
    public int f_96544_;
    protected Font f_96547_;

    protected Screen(Component title) { this.title = title; }

    /** Called by Minecraft when the screen is shown at a window size. */
    public final void init(Minecraft minecraft, int width, int height) {
        this.f_96547_ = minecraft.font;
        this.f_96543_ = width;
        this.f_96544_ = height;
        renderables.clear();
        m_7856_();
    }

    protected void m_7856_() {
    }

    protected <T extends Button> T m_142416_(T widget) {
        renderables.add(widget);
        return widget;
    }

    public void m_86600_() {
    }

    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        for (Button widget : renderables) widget.m_88315_(graphics, mouseX, mouseY, partialTick);
    }

    public void m_280273_(GuiGraphics graphics) { graphics.m_280509_(0, 0, f_96543_, f_96544_, 0xC0101010); }

    public boolean m_7933_(int keyCode, int scanCode, int modifiers) { return false; }

    public boolean m_7043_() { return true; }

    public void m_7379_() { Minecraft.m_91087_().m_91152_(null); }
}
