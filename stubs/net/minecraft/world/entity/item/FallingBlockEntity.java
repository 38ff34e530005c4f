// Stand-in for Minecraft 1.20.1's FallingBlockEntity (not the game; see README): it does not fall further.
package net.minecraft.world.entity.item;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

public class FallingBlockEntity extends Entity {
    public final BlockState blockState;

    private FallingBlockEntity(Level level, BlockState blockState) {
        super(level);
        this.blockState = blockState;
    }

    /** The block at pos starts to fall: it leaves air behind; the caller adds the entity to the level. */
    public static FallingBlockEntity m_201971_(Level level, BlockPos pos, BlockState state) {
        FallingBlockEntity entity = new FallingBlockEntity(level, state);
        entity.m_6034_(pos.m_123341_() + 0.5, pos.m_123342_(), pos.m_123343_() + 0.5);
        level.m_7731_(pos, Blocks.f_50016_.m_49966_(), 3);
        return entity;
    }
}
