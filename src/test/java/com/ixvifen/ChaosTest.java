package com.ixvifen;

import java.io.IOException;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;

import host.ModHost;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;

/** A new game with IxviFen loaded as the start loads it; ChaosEvents' statics put back after each test. */
abstract class ChaosTest {
    ModHost host;
    ServerPlayer player;
    ServerLevel level;

    @BeforeEach
    void load() throws IOException {
        host = new ModHost();
        player = host.player;
        level = host.level;
    }

    @AfterEach
    void putBackChaos() {
        // These statics outlive a host. Level 50 with chaos on is the start the screen test
        // expects ("50%", "CHAOS: ON").
        ChaosEvents.chaosEnabled = true;
        ChaosEvents.chaosLevel = 50;
    }

    /** Plays the action the given times at the chaos level; the distinct chat lines the player then has. */
    Set<String> play(int chaosLevel, String action, int times) throws InterruptedException {
        ChaosEvents.chaosLevel = chaosLevel;
        for (int i = 0; i < times; i++) host.act(action);
        // A line repeated across actions counts once.
        return new TreeSet<>(player.chat);
    }

    /** The strings the open screen draws, its buttons' labels among them. */
    List<String> texts() {
        return host.render().texts.stream().map(GuiGraphics.Text::text).toList();
    }

    /** The ticks, from the first, at which the player got a chat line (the one line a task hands in later left out). */
    Set<Integer> chatTicks(int ticks) {
        Set<Integer> chatTicks = new TreeSet<>();
        // Counting from 1 makes tick 60 the sixtieth, so the tests' multiples of 60 and 160 line
        // up.
        for (int tick = 1; tick <= ticks; tick++) {
            int before = player.chat.size();
            host.tick();
            if (player.chat.subList(before, player.chat.size()).stream().anyMatch(line -> !line.contains("Connected!"))) chatTicks.add(tick);
        }
        return chatTicks;
    }

    long count(Class<?> kind) {
        return level.entities.stream().filter(kind::isInstance).count();
    }
}
