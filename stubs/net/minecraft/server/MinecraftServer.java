// Stand-in for Minecraft 1.20.1's MinecraftServer (not the game; see README): runs the tasks handed to it
// when the host ticks it, between the tick events Forge posts.
package net.minecraft.server;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

import net.minecraft.server.players.PlayerList;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;

public class MinecraftServer {
    private final PlayerList playerList = new PlayerList();
    private final Queue<Runnable> tasks = new ConcurrentLinkedQueue<>();

    public PlayerList m_6846_() { return playerList; }

    /**
     * Always queues; the game runs a task at once on its own thread.
     */
    public void execute(Runnable task) { tasks.add(task); }

    /** One server tick: Forge's START event, the tasks handed in so far, Forge's END event. */
    public void tick() {
        MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.START, this));
        for (Runnable task; (task = tasks.poll()) != null; ) task.run();
        MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.END, this));
    }
}
