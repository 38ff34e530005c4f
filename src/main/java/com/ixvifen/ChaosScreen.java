/*
 * Shows a client-side panel for viewing and changing the shared chaos level and on/off switch,
 * which live as static fields of ChaosEvents. The constructor copies both into local fields; each
 * button handler updates the local copy and writes it straight back, so a change takes effect at
 * once with no save step. Each frame, rendering draws a panel, a bar filled in proportion to the
 * level, and text whose wording and colour depend on the level, then lets the superclass draw the
 * buttons on top. A tick counter drives a blinking warning, and pressing the key binding that
 * opens the screen also closes it.
 */
package com.ixvifen;

import java.util.Random;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public class ChaosScreen extends Screen {

    /**
     * Local copy of the level, used for drawing; the buttons keep it within 0..100, but the
     * starting value is taken from ChaosEvents unchecked.
     */
    private int chaosLevel;
    private boolean chaosEnabled;
    private final Random random = new Random();
    /**
     * Goes up by one each screen tick; only its value mod 20 is read, to blink the warning.
     */
    private int animTick = 0;

    /**
     * Kept so the MAXIMUM and Disable All handlers can relabel the toggle when they change the
     * enabled flag.
     */
    private Button toggleButton;

    public ChaosScreen() {
        super(Component.m_237113_("CHAOS CONTROL"));
        // A snapshot taken when the screen is created; the screen draws only these fields, so
        // outside changes to ChaosEvents while it is open are not shown.
        this.chaosLevel = ChaosEvents.chaosLevel;
        this.chaosEnabled = ChaosEvents.chaosEnabled;
    }

    @Override
    protected void m_7856_() {
        // Every widget position below is an offset from the screen centre, inside the
        // 240-pixel-wide panel that render draws around the same point.
        int centerX = this.f_96543_ / 2;
        int centerY = this.f_96544_ / 2;

        // Toggle button
        this.toggleButton = this.m_142416_(Button.m_253074_(
            Component.m_237113_(chaosEnabled ? "CHAOS: ON" : "CHAOS: OFF"),
            button -> {
                // Flips the flag and writes it back, then relabels this button, because the label
                // was fixed when the button was built.
                chaosEnabled = !chaosEnabled;
                ChaosEvents.chaosEnabled = chaosEnabled;
                button.m_93666_(Component.m_237113_(chaosEnabled ? "CHAOS: ON" : "CHAOS: OFF"));
            }
        ).m_252987_(centerX - 100, centerY + 10, 200, 20).m_253136_());

        // +/- buttons
        this.m_142416_(Button.m_253074_(
            Component.m_237113_("< LESS"),
            button -> {
                // The guard and the clamp together stop at zero: from 5 a press gives max(0, -5) =
                // 0. A level reached by a preset steps down from there, so 25 goes to 15.
                if (chaosLevel > 0) {
                    chaosLevel = Math.max(0, chaosLevel - 10);
                    ChaosEvents.chaosLevel = chaosLevel;
                }
            }
        ).m_252987_(centerX - 100, centerY + 40, 95, 20).m_253136_());

        this.m_142416_(Button.m_253074_(
            Component.m_237113_("MORE >"),
            button -> {
                // Clamps at the top: from 95 a press gives min(100, 105) = 100, and from the Mild
                // preset 25 it goes to 35.
                if (chaosLevel < 100) {
                    chaosLevel = Math.min(100, chaosLevel + 10);
                    ChaosEvents.chaosLevel = chaosLevel;
                }
            }
        ).m_252987_(centerX + 5, centerY + 40, 95, 20).m_253136_());

        // Preset buttons
        this.m_142416_(Button.m_253074_(
            Component.m_237113_("Mild (25%)"),
            button -> {
                // The presets change only the level, so choosing one while chaos is off leaves it
                // off.
                chaosLevel = 25;
                ChaosEvents.chaosLevel = 25;
            }
        ).m_252987_(centerX - 100, centerY + 70, 63, 18).m_253136_());

        this.m_142416_(Button.m_253074_(
            Component.m_237113_("Medium (50%)"),
            button -> {
                chaosLevel = 50;
                ChaosEvents.chaosLevel = 50;
            }
        ).m_252987_(centerX - 31, centerY + 70, 63, 18).m_253136_());

        this.m_142416_(Button.m_253074_(
            Component.m_237113_("Extreme (75%)"),
            button -> {
                chaosLevel = 75;
                ChaosEvents.chaosLevel = 75;
            }
        ).m_252987_(centerX + 38, centerY + 70, 62, 18).m_253136_());

        this.m_142416_(Button.m_253074_(
            Component.m_237113_("MAXIMUM (100%)"),
            button -> {
                // Unlike the other presets, this one also forces the enabled flag on, so it has to
                // relabel the stored toggle button.
                chaosLevel = 100;
                ChaosEvents.chaosLevel = 100;
                ChaosEvents.chaosEnabled = true;
                chaosEnabled = true;
                this.toggleButton.m_93666_(Component.m_237113_("CHAOS: ON"));
            }
        ).m_252987_(centerX - 100, centerY + 95, 200, 20).m_253136_());

        this.m_142416_(Button.m_253074_(
            Component.m_237113_("Disable All"),
            button -> {
                // Resets both shared values at once and relabels the toggle to match.
                chaosLevel = 0;
                ChaosEvents.chaosLevel = 0;
                ChaosEvents.chaosEnabled = false;
                chaosEnabled = false;
                this.toggleButton.m_93666_(Component.m_237113_("CHAOS: OFF"));
            }
        ).m_252987_(centerX - 70, centerY + 125, 140, 20).m_253136_());

        // Close button
        this.m_142416_(Button.m_253074_(
            Component.m_237113_("Close"),
            button -> this.m_7379_()
        ).m_252987_(centerX - 50, centerY + 155, 100, 20).m_253136_());
    }

    @Override
    public void m_86600_() {
        super.m_86600_();
        // The warning switches colour every 10 of these ticks.
        animTick++;
    }

    @Override
    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        // The background goes first so that the panel, the text and the buttons all draw over it.
        this.m_280273_(graphics);

        int centerX = this.f_96543_ / 2;
        int centerY = this.f_96544_ / 2;

        // Panel background
        int bgColor1 = 0x80001540;
        int bgColor2 = 0x80000A20;
        // The panel runs from 120 pixels left to 120 pixels right of centre, and from 90 above to
        // 190 below it, shaded between the two colours.
        graphics.m_280024_(centerX - 120, centerY - 90, centerX + 120, centerY + 190, bgColor1, bgColor2);

        // Border lines
        graphics.m_280509_(centerX - 121, centerY - 91, centerX + 121, centerY - 90, 0xFF0066FF);
        // The four one-pixel strips sit just outside the panel edges, forming a frame around it.
        graphics.m_280509_(centerX - 121, centerY + 190, centerX + 121, centerY + 191, 0xFF0066FF);
        graphics.m_280509_(centerX - 121, centerY - 90, centerX - 120, centerY + 190, 0xFF0066FF);
        graphics.m_280509_(centerX + 120, centerY - 90, centerX + 121, centerY + 190, 0xFF0066FF);

        // Title with glow effect
        String title = "CHAOS CONTROL";
        int titleColor = 0xFF00CCFF;
        // Four copies of the title in a translucent colour, each shifted one pixel left, right, up
        // or down, are drawn under the full-colour title to give a halo.
        graphics.m_280137_(this.f_96547_, title, centerX + 1, centerY - 80, 0x400066FF);
        graphics.m_280137_(this.f_96547_, title, centerX - 1, centerY - 80, 0x400066FF);
        graphics.m_280137_(this.f_96547_, title, centerX, centerY - 79, 0x400066FF);
        graphics.m_280137_(this.f_96547_, title, centerX, centerY - 81, 0x400066FF);
        graphics.m_280137_(this.f_96547_, title, centerX, centerY - 80, titleColor);

        // Chaos bar
        int barWidth = 180;
        int barHeight = 10;
        // Centres the 180-pixel bar: barX = centerX - 90.
        int barX = centerX - barWidth / 2;
        int barY = centerY - 55;

        // Chaos bar background
        graphics.m_280509_(barX - 1, barY - 1, barX + barWidth + 1, barY + barHeight + 1, 0xFF000033);
        graphics.m_280509_(barX, barY, barX + barWidth, barY + barHeight, 0xFF000066);

        // Chaos bar fill with gradient
        int fillWidth = (int) (barWidth * (chaosLevel / 100.0));

        // Base color depends on chaos level
        int barColor = getBarColor();

        // fillWidth = 180 * level / 100, so level 25 fills 45 one-pixel columns. Each column mixes
        // the base colour toward the fixed second colour by (i / 180) * 0.3; because the divisor
        // is the full bar width, the mix grows from left to right and only nears 0.3 at full
        // level, where the last column gets 179/180 * 0.3 ≈ 0.298.
        for (int i = 0; i < fillWidth; i++) {
            float ratio = (float) i / barWidth;
            int color = blendColors(barColor, 0xFF00FFFF, ratio * 0.3f);
            graphics.m_280509_(barX + i, barY, barX + i + 1, barY + barHeight, color);
        }

        // Chaos percentage
        String percentText = chaosLevel + "%";
        graphics.m_280137_(this.f_96547_, percentText, centerX, barY + 1, 0xFFFFFFFF);

        // Level display
        String levelText = "Level: " + chaosLevel + "%";
        graphics.m_280137_(this.f_96547_, levelText, centerX, barY + 15, 0xFFFFFFFF);

        // Description
        String desc = getDescription();
        int descColor = getDescColor();
        graphics.m_280137_(this.f_96547_, desc, centerX, barY + 28, descColor);

        // Animated warning for high chaos
        if (chaosLevel >= 75) {
            String warning = "! HIGH CHAOS !";
            // Ticks 0 to 9 of every 20 give the first colour and ticks 10 to 19 the second.
            int warnColor = (animTick % 20 < 10) ? 0xFFFF0000 : 0xFFFFFF00;
            graphics.m_280137_(this.f_96547_, warning, centerX, centerY - 70, warnColor);
        }

        // Instructions
        graphics.m_280137_(this.f_96547_, "Press K to toggle menu", centerX, centerY + 180, 0xFF666666);

        // Called last so that the buttons are drawn above the panel and the text.
        super.m_88315_(graphics, mouseX, mouseY, partialTick);
    }

    /**
     * Bands: exactly 0, then 1 to 24, 25 to 49, 50 to 74, 75 to 99, and anything 100 or higher.
     */
    private String getDescription() {
        if (chaosLevel == 0) return "[ Peaceful ]";
        if (chaosLevel < 25) return "[ Mild Chaos ]";
        if (chaosLevel < 50) return "[ Moderate Chaos ]";
        if (chaosLevel < 75) return "[ High Chaos ]";
        if (chaosLevel < 100) return "[ Extreme Chaos ]";
        return "[ MAXIMUM CHAOS ]";
    }

    /**
     * Uses the same thresholds as getDescription, except that 0 shares the lowest band.
     */
    private int getDescColor() {
        if (chaosLevel < 25) return 0xFF00FF00;
        if (chaosLevel < 50) return 0xFF88FF00;
        if (chaosLevel < 75) return 0xFFFFFF00;
        if (chaosLevel < 100) return 0xFFFF8800;
        return 0xFFFF0000;
    }

    /**
     * The thresholds and the returned colours are the same as in getDescColor.
     */
    private int getBarColor() {
        if (chaosLevel < 25) return 0xFF00FF00;
        if (chaosLevel < 50) return 0xFF88FF00;
        if (chaosLevel < 75) return 0xFFFFFF00;
        if (chaosLevel < 100) return 0xFFFF8800;
        return 0xFFFF0000;
    }

    /**
     * Works out each RGB channel on its own by straight linear mixing; the inputs' alpha is
     * dropped and the result is always opaque. With red 0 and 255 and a ratio of 0.3, r = (int)
     * 76.5 = 76, so the cast truncates.
     */
    private int blendColors(int color1, int color2, float ratio) {
        int r1 = (color1 >> 16) & 0xFF;
        int g1 = (color1 >> 8) & 0xFF;
        int b1 = color1 & 0xFF;

        int r2 = (color2 >> 16) & 0xFF;
        int g2 = (color2 >> 8) & 0xFF;
        int b2 = color2 & 0xFF;

        int r = (int) (r1 + (r2 - r1) * ratio);
        int g = (int) (g1 + (g2 - g1) * ratio);
        int b = (int) (b1 + (b2 - b1) * ratio);

        return 0xFF000000 | (r << 16) | (g << 8) | b;
    }

    @Override
    public boolean m_7043_() {
        return false;
    }

    @Override
    public boolean m_7933_(int keyCode, int scanCode, int modifiers) {
        // The null check covers a binding that was never registered. A matching key closes the
        // screen and returns true so the press goes no further; any other key goes to the
        // superclass.
        if (ChaosKeyBindings.OPEN_CHAOS_GUI != null &&
            ChaosKeyBindings.OPEN_CHAOS_GUI.m_90832_(keyCode, scanCode)) {
            this.m_7379_();
            return true;
        }
        return super.m_7933_(keyCode, scanCode, modifiers);
    }
}
