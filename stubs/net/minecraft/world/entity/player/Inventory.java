// Stand-in for Minecraft 1.20.1's Inventory (not the game; see README): 36 slots.
package net.minecraft.world.entity.player;

import java.util.Arrays;

import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;

public class Inventory {
    private final Player player;
    private final ItemStack[] items = new ItemStack[36];

    public Inventory(Player player) {
        this.player = player;
        Arrays.fill(items, ItemStack.f_41583_);
    }

    public ItemStack m_8020_(int slot) { return items[slot]; }
    public void m_6836_(int slot, ItemStack stack) { items[slot] = stack; }

    /** Drops every stack at the player's feet as item entities and empties the slots. */
    public void m_36071_() {
        for (int slot = 0; slot < items.length; slot++) {
            if (!items[slot].isEmpty()) {
                player.m_9236_().m_7967_(new ItemEntity(player.m_9236_(), player.m_20185_(), player.m_20186_(), player.m_20189_(), items[slot]));
                items[slot] = ItemStack.f_41583_;
            }
        }
    }
}
