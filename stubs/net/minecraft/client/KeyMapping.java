// Stand-in for Minecraft 1.20.1's KeyMapping as Forge extends it (not the game; see README):
// a key press counts a click that the mod consumes.
package net.minecraft.client;

import java.util.HashMap;
import java.util.Map;

import com.mojang.blaze3d.platform.InputConstants;

import net.minecraftforge.client.settings.KeyConflictContext;

public class KeyMapping {
    private static final Map<Integer, KeyMapping> BY_KEY = new HashMap<>();

    public final String name;
    public final String category;
    private final int keyCode;
    private int clickCount;

    public KeyMapping(String name, KeyConflictContext context, InputConstants.Type type, int keyCode, String category) {
        this.name = name;
        this.category = category;
        this.keyCode = keyCode;
        BY_KEY.put(keyCode, this);
    }

    /** The game's keyboard handler: a press of the key clicks the mapping bound to it. */
    public static void m_90835_(int keyCode) {
        KeyMapping mapping = BY_KEY.get(keyCode);
        if (mapping != null) mapping.clickCount++;
    }

    public boolean m_90859_() {
        if (clickCount == 0) return false;
        clickCount--;
        return true;
    }

    public boolean m_90832_(int keyCode, int scanCode) { return keyCode == this.keyCode; }
}
