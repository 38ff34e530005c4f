// Stand-in for Forge 47's InputEvent (not Forge; see README): posted after the game handled a key.
package net.minecraftforge.client.event;

import net.minecraftforge.eventbus.api.Event;

public class InputEvent extends Event {
    /**
     * Unlike Forge's, this carries no key, scan code, action or modifiers.
     */
    public static class Key extends InputEvent {
    }
}
