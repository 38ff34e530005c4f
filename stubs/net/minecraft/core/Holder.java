// Stand-in for Minecraft 1.20.1's Holder (not the game; see README): only what IxviFen calls.
package net.minecraft.core;

import java.util.function.Supplier;

public class Holder<T> implements Supplier<T> {
    private final T value;

    public Holder(T value) { this.value = value; }

    public T m_203334_() { return value; }

    public T get() { return value; }
}
