// Stand-in for Minecraft 1.20.1's Blocks (not the game; see README): the blocks IxviFen and the flat world use.
package net.minecraft.world.level.block;

/**
 * Each block has one default state and a solid flag, so blocks that have properties in the game,
 * such as the anvil's facing, have just one state here; none are registered.
 */
public class Blocks {
    public static final Block f_50016_ = new Block("air", false);
    /**
     * Water and lava are plain blocks here, with no fluid state or level property, unlike the
     * game's liquid blocks.
     */
    public static final Block f_49990_ = new Block("water", false);
    public static final Block f_49991_ = new Block("lava", false);
    public static final Block f_49995_ = new Block("gold_ore", true);
    public static final Block f_50056_ = new Block("sponge", true);
    public static final Block f_50058_ = new Block("glass", true);
    public static final Block f_50069_ = new Block("stone", true);
    public static final Block f_50074_ = new Block("gold_block", true);
    public static final Block f_50077_ = new Block("tnt", true);
    public static final Block f_50080_ = new Block("obsidian", true);
    public static final Block f_50089_ = new Block("diamond_ore", true);
    public static final Block f_50090_ = new Block("diamond_block", true);
    public static final Block f_50125_ = new Block("snow", true);
    public static final Block f_50126_ = new Block("ice", true);
    public static final Block f_50134_ = new Block("netherrack", true);
    public static final Block f_50222_ = new Block("stone_bricks", true);
    public static final Block f_50259_ = new Block("end_stone", true);
    public static final Block f_50268_ = new Block("emerald_block", true);
    public static final Block f_50322_ = new Block("anvil", true);
    public static final Block f_50330_ = new Block("redstone_block", true);
    public static final Block f_50374_ = new Block("slime_block", true);
    public static final Block f_50440_ = new Block("grass_block", true);
    public static final Block f_50450_ = new Block("magma_block", true);
    public static final Block f_50493_ = new Block("dirt", true);
    public static final Block f_50719_ = new Block("honey_block", true);
    public static final Block f_50752_ = new Block("bedrock", true);
}
