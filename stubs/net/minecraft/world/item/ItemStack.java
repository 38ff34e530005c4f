// Stand-in for Minecraft 1.20.1's ItemStack (not the game; see README): an item and a count.
package net.minecraft.world.item;

public class ItemStack {
    public static final ItemStack f_41583_ = new ItemStack(null, 0);

    private final Item item;
    private int count;

    public ItemStack(Item item) { this(item, 1); }

    public ItemStack(Item item, int count) {
        this.item = item;
        this.count = count;
    }

    public boolean isEmpty() { return item == null || count <= 0; }
    public boolean m_41614_() { return !isEmpty() && item.edible; }
    public void m_41774_(int amount) { count -= amount; }
    public ItemStack m_41777_() { return new ItemStack(item, count); }

    public String toString() { return isEmpty() ? "empty" : count + " " + item; }
}
