// Stand-in for Minecraft 1.20.1's Item (not the game; see README): a named item, food or not.
package net.minecraft.world.item;

public class Item {
    private final String name;
    final boolean edible;

    public Item(String name, boolean edible) {
        this.name = name;
        this.edible = edible;
    }

    public String toString() { return name; }
}
