// Stand-in for Minecraft 1.20.1's Font (not the game; see README): nothing is rendered.
package net.minecraft.client.gui;

/**
 * Empty here; the game's Font measures and draws text.
 */
public class Font {
}
