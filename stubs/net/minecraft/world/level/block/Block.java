// Stand-in for Minecraft 1.20.1's Block (not the game; see README): a named block with one state.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockState;

public class Block {
    private final String name;
    private final BlockState defaultState;

    public Block(String name, boolean solid) {
        this.name = name;
        this.defaultState = new BlockState(this, solid);
    }

    public BlockState m_49966_() { return defaultState; }

    public String toString() { return "Block{minecraft:" + name + "}"; }
}
