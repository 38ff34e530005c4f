// Stand-in for Minecraft 1.20.1's Items (not the game; see README): the items IxviFen names; its foods are edible.
package net.minecraft.world.item;

/**
 * Whether an item is edible is a fixed flag here, where the game takes it from the item's food
 * properties; none of these items are registered.
 */
public class Items {
    public static final Item f_41829_ = new Item("bedrock", false);
    public static final Item f_41996_ = new Item("tnt", false);
    public static final Item f_42104_ = new Item("dragon_egg", false);
    public static final Item f_42329_ = new Item("dirt", false);
    public static final Item f_42388_ = new Item("diamond_sword", false);
    public static final Item f_42398_ = new Item("stick", false);
    public static final Item f_42411_ = new Item("bow", false);
    public static final Item f_42415_ = new Item("diamond", false);
    public static final Item f_42418_ = new Item("netherite_ingot", false);
    public static final Item f_42436_ = new Item("golden_apple", true);
    public static final Item f_42472_ = new Item("diamond_helmet", false);
    public static final Item f_42500_ = new Item("bone", false);
    public static final Item f_42583_ = new Item("rotten_flesh", true);
    public static final Item f_42616_ = new Item("emerald", false);
    public static final Item f_42675_ = new Item("poisonous_potato", true);
    public static final Item f_42741_ = new Item("elytra", false);
    public static final Item f_42747_ = new Item("totem_of_undying", false);
}
