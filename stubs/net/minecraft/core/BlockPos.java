// Stand-in for Minecraft 1.20.1's BlockPos (not the game; see README): only what IxviFen calls.
package net.minecraft.core;

public record BlockPos(int x, int y, int z) {
    public int m_123341_() { return x; }
    public int m_123342_() { return y; }
    public int m_123343_() { return z; }

    public BlockPos m_7918_(int dx, int dy, int dz) { return new BlockPos(x + dx, y + dy, z + dz); }
    public BlockPos m_7494_() { return m_6630_(1); }
    public BlockPos m_6630_(int distance) { return m_7918_(0, distance, 0); }
    public BlockPos m_7495_() { return m_7918_(0, -1, 0); }
}
