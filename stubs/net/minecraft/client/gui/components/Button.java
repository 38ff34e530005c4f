// Stand-in for Minecraft 1.20.1's Button (not the game; see README): a label, bounds and its press action.
package net.minecraft.client.gui.components;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;

public class Button {
    public interface OnPress {
        void onPress(Button button);
    }

    public static class Builder {
        private final Component message;
        private final OnPress onPress;
        /**
         * Bounds start at zero here when the bounds call is skipped, where the game's builder
         * starts at 150 by 20.
         */
        private int x, y, width, height;

        private Builder(Component message, OnPress onPress) {
            this.message = message;
            this.onPress = onPress;
        }

        public Builder m_252987_(int x, int y, int width, int height) {
            this.x = x;
            this.y = y;
            this.width = width;
            this.height = height;
            return this;
        }

        public Button m_253136_() { return new Button(this); }
    }

    private final int x, y, width, height;
    private final OnPress onPress;
    private Component message;

    private Button(Builder builder) {
        this.x = builder.x;
        this.y = builder.y;
        this.width = builder.width;
        this.height = builder.height;
        this.onPress = builder.onPress;
        this.message = builder.message;
    }

    public static Builder m_253074_(Component message, OnPress onPress) { return new Builder(message, onPress); }

    public Component getMessage() { return message; }
    public void m_93666_(Component message) { this.message = message; }

    /** What a click on the button does. */
    public void m_5691_() { onPress.onPress(this); }

    /**
     * Mouse position and partial tick are ignored: no hover or visibility check, just a flat grey
     * fill and white centred text in place of the game's button texture.
     */
    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        graphics.m_280509_(x, y, x + width, y + height, 0xFF404040);
        graphics.m_280137_(Minecraft.m_91087_().font, message.getString(), x + width / 2, y + (height - 8) / 2, 0xFFFFFFFF);
    }
}
