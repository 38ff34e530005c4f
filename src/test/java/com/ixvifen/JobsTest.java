/*
 * Plays each job of the mod through ModHost and checks what it leaves: distinct chat lines, chat
 * counts, spawned entities, changed blocks, potion effects and explosions. Because effects are
 * random, checks use counts of distinct lines or ranges wide enough for many runs. Timed events
 * are checked by the ticks at which chat arrives, and delayed effects with "wait", which sleeps 50
 * ms a tick. Screen tests open the screen with key k, press buttons by label, and read
 * ChaosEvents' static fields, which ChaosTest puts back after each test.
 */
package com.ixvifen;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.logging.log4j.core.LogEvent;
import org.apache.logging.log4j.core.LoggerContext;
import org.apache.logging.log4j.core.appender.AbstractAppender;
import org.apache.logging.log4j.core.config.LoggerConfig;
import org.apache.logging.log4j.core.config.Property;
import org.junit.jupiter.api.Test;

import host.ModHost;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.core.BlockPos;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.entity.animal.Chicken;
import net.minecraft.world.entity.animal.Cow;
import net.minecraft.world.entity.animal.Pig;
import net.minecraft.world.entity.animal.Wolf;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.item.PrimedTnt;
import net.minecraft.world.entity.monster.Creeper;
import net.minecraft.world.entity.monster.Skeleton;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

/** One test for each job of the mod, played through the start's host. */
class JobsTest extends ChaosTest {

    @Test
    void loadingRegistersTheHandlersAndRunsTheCommonSetup() throws Exception {
        // Collects each formatted log message on the root logger. The host from @BeforeEach was
        // built before this appender existed, so a second one is built below.
        List<String> logged = new ArrayList<>();
        AbstractAppender appender = new AbstractAppender("test", null, null, true, Property.EMPTY_ARRAY) {
            public void append(LogEvent event) { logged.add(event.getMessage().getFormattedMessage()); }
        };
        appender.start();
        LoggerConfig root = LoggerContext.getContext(false).getConfiguration().getRootLogger();
        root.addAppender(appender, null, null);
        try {
            host = new ModHost();
        } finally {
            // Removed in finally, so a failing constructor does not leave the appender on the
            // shared root logger for later tests.
            root.removeAppender("test");
        }
        assertTrue(logged.contains("IxviFen loaded! Prepare for CHAOS!"));
        play(100, "break 0 63 0", 1);
        // Exactly one line shows that the first host's handlers were cleared and the new host's
        // fire once; at level 100 each break gives one line.
        assertEquals(1, host.player.chat.size());
    }

    @Test
    void blockBreakChaos() throws Exception {
        Set<String> lines = play(100, "break 0 63 0", 400);
        assertEquals(400, player.chat.size());
        assertEquals(24, lines.size()); // 25 effects, two of them the block tornado
        // With 400 breaks, each of these effects turns up.
        assertTrue(count(Chicken.class) > 0 && count(PrimedTnt.class) > 0 && count(Pig.class) > 0 && count(Zombie.class) > 0);
        assertTrue(player.effects.containsKey(MobEffects.f_19620_));

        player.chat.clear();
        // Chat is cleared first, so the loop looks only at lines from these breaks.
        do host.act("break 0 50 0"); while (!player.chat.contains("[CHAOS] Oops, that's bedrock now. Good luck!"));
        assertEquals(Blocks.f_50752_, level.m_8055_(new BlockPos(0, 50, 0)).m_60734_()); // the break leaves the bedrock
    }

    @Test
    void jumpChaosAtHalfTheLevel() throws Exception {
        Set<String> lines = play(100, "jump", 200);
        // At level 100 a jump triggers about half the time: 200 jumps give about 100 lines, and
        // the range allows 60 to 140.
        assertEquals(8, lines.size());
        assertTrue(player.chat.size() > 60 && player.chat.size() < 140);
        assertEquals(Blocks.f_50374_, level.m_8055_(new BlockPos(0, 63, 0)).m_60734_());
        assertTrue(count(Chicken.class) > 0 && player.effects.containsKey(MobEffects.f_19591_));
    }

    @Test
    void attackChaosWithTheNukeCountdownThenItsBlast() throws Exception {
        // After 500 attacks the nuke has been announced, but no blast of radius 15 has happened
        // yet.
        Set<String> lines = play(100, "attack", 500);
        assertEquals(15, lines.size());
        assertTrue(lines.contains("[NUKE] NUCLEAR LAUNCH DETECTED!"));
        assertTrue(count(PrimedTnt.class) > 0 && count(Creeper.class) > 0 && !level.explosions.isEmpty());
        assertTrue(level.explosions.stream().noneMatch(blast -> blast.radius == 15));

        // 130 ticks, about 6.5 seconds of real time, let the countdown end in the large blast.
        host.act("wait 130");
        assertTrue(player.chat.contains("\u00a7c\u00a7l1..."));
        assertTrue(player.chat.contains("[NUKE] KABOOM!"));
        assertTrue(level.explosions.stream().anyMatch(blast -> blast.radius == 15));
    }

    @Test
    void eatChaos() throws Exception {
        Set<String> lines = play(100, "eat golden_apple", 200);
        assertEquals(10, lines.size());
        // Again about half: about 100 lines expected from 200 meals.
        assertTrue(player.chat.size() > 60 && player.chat.size() < 140);
        assertTrue(count(Cow.class) > 0 && count(ItemEntity.class) > 0 && player.remainingFireTicks == 100);
    }

    @Test
    void damageChaos() throws Exception {
        Set<String> lines = play(100, "hurt 1", 200);
        assertEquals(8, lines.size());
        // Only a wolf whose owner is this player counts.
        assertTrue(level.entities.stream().anyMatch(entity -> entity instanceof Wolf wolf && wolf.owner == player));
        assertFalse(level.explosions.isEmpty());
    }

    @Test
    void rightClickChaosAtAThirdOfTheLevel() throws Exception {
        Set<String> lines = play(100, "use 0 63 0", 800);
        assertEquals(15, lines.size());
        // A third of 800 uses is about 267 lines; the range allows 200 to 330.
        assertTrue(player.chat.size() > 200 && player.chat.size() < 330);
        assertTrue(level.raining && level.thundering && count(Skeleton.class) > 0 && count(Creeper.class) > 0);
    }

    @Test
    void explosionChaosDoesNothingOnTwoRollsOfFive() throws Exception {
        ChaosEvents.chaosLevel = 100;
        int nothing = 0;
        // explode adds no entity itself, so a blast that leaves the entity count unchanged had no
        // chaos. Two rolls in five give about 40 of 100; the range allows 20 to 60.
        for (int i = 0; i < 100; i++) {
            int before = level.entities.size();
            host.act("explode 0 63 0");
            if (level.entities.size() == before) nothing++;
        }
        assertTrue(nothing > 20 && nothing < 60, nothing + " blasts without chaos");
        assertTrue(count(Chicken.class) > 0 && count(PrimedTnt.class) > 0 && count(ItemEntity.class) > 0);
        // The explosion effects send no chat.
        assertTrue(player.chat.isEmpty());
    }

    @Test
    void deathChaos() throws Exception {
        // The cow is removed after each death, so the entities checked come from the handlers.
        play(100, "kill cow", 200);
        assertTrue(count(Chicken.class) > 0 && !level.explosions.isEmpty() && level.particles.contains("soul"));
        assertTrue(level.entities.stream().anyMatch(entity -> entity instanceof Zombie zombie && zombie.baby));
        assertTrue(level.entities.stream().anyMatch(entity -> entity instanceof ItemEntity item && item.stack.toString().equals("16 bone")));
    }

    @Test
    void timedChaosGivesMiniAndMajorEventsThenTheirDelayedEffects() throws Exception {
        ChaosEvents.chaosLevel = 100;
        // 24000 ticks at level 100: minis every 60 ticks and majors every 160. Ticks that are
        // multiples of both, such as 480, fit either.
        Set<Integer> chatTicks = chatTicks(24000);
        assertTrue(chatTicks.stream().allMatch(tick -> tick % 60 == 0 || tick % 160 == 0), chatTicks::toString);
        assertTrue(chatTicks.stream().anyMatch(tick -> tick % 60 == 0 && tick % 160 != 0)); // mini events
        assertTrue(chatTicks.stream().anyMatch(tick -> tick % 160 == 0 && tick % 60 != 0)); // major events
        assertTrue(player.chat.stream().anyMatch(line -> line.startsWith("\u00a7"))); // PCInteractionManager
        assertTrue(player.chat.stream().noneMatch(line -> line.contains("\u0412")));
        assertTrue(player.chat.stream().anyMatch(line -> line.matches("\\[CHAOS\\] (Floor is|WORLD INVERSION|GRAVITY WAVES|ZA WARUDO|BLOCK ROULETTE).*"))); // WorldChaosManager
        assertTrue(player.chat.stream().anyMatch(line -> line.matches("\\[(REALITY|SNAKE|TORNADO|RAIN|STORM)\\] .*"))); // InsaneMechanics

        Map<BlockPos, BlockState> blocks = Map.copyOf(level.blocks);
        // The counts are taken after the timed run, so any growth in the next 40 ticks comes from
        // effects still running.
        int entities = level.entities.size();
        host.act("wait 40");
        assertTrue(!level.blocks.equals(blocks) || level.entities.size() > entities);
    }

    @Test
    void majorEventsBlockSnakeTrailsThePlayer() throws Exception {
        // Started directly; the player then moves one block along x every 4 ticks for 20 blocks.
        InsaneMechanics.blockSnake(level, player);
        for (int x = 1; x <= 20; x++) {
            host.act("wait 4");
            player.m_6034_(x, 64, 0);
        }
        assertTrue(level.m_8055_(new BlockPos(0, 65, 0)).m_60795_()); // the tail moves on
        // Blocks of this type remain in the level after the tail has moved past the start.
        assertTrue(level.blocks.values().stream().anyMatch(state -> state.m_60734_() == Blocks.f_50330_));
    }

    @Test
    void kOpensChaosControl() throws Exception {
        // The key mapping event reached ChaosKeyBindings, and its name and category translate
        // through the language file.
        assertTrue(host.keyMappings.mappings.contains(ChaosKeyBindings.OPEN_CHAOS_GUI));
        assertEquals("Open Chaos Control", host.translate(ChaosKeyBindings.OPEN_CHAOS_GUI.name));
        assertEquals("IxviFen", host.translate(ChaosKeyBindings.OPEN_CHAOS_GUI.category));
        assertNull(host.minecraft.screen);
        host.act("key k");
        assertInstanceOf(ChaosScreen.class, host.minecraft.screen);
    }

    @Test
    void chaosControlShowsAndSetsTheChaos() throws Exception {
        host.act("key k");
        // The level starts at 50, the value ChaosTest puts back after each test.
        assertTrue(texts().containsAll(List.of("CHAOS CONTROL", "50%", "Level: 50%", "[ High Chaos ]", "CHAOS: ON", "Close")));
        assertFalse(texts().contains("! HIGH CHAOS !"));
        // MORE and LESS step by 10, so 50 becomes 60 and then 50 again.
        host.act("click MORE >");
        assertEquals(60, ChaosEvents.chaosLevel);
        host.act("click < LESS");
        assertEquals(50, ChaosEvents.chaosLevel);
        host.act("click Mild (25%)");
        assertEquals(25, ChaosEvents.chaosLevel);
        host.act("click Medium (50%)");
        assertEquals(50, ChaosEvents.chaosLevel);
        host.act("click Extreme (75%)");
        assertEquals(75, ChaosEvents.chaosLevel);
        assertTrue(texts().containsAll(List.of("Level: 75%", "[ Extreme Chaos ]", "! HIGH CHAOS !")));
        // The warning's colour changes with the screen's ticks, so it differs after ten of them.
        int warning = warningColor();
        for (int i = 0; i < 10; i++) host.tick();
        assertNotEquals(warning, warningColor());
        // The toggle is labelled with the current state, and its label changes after the click.
        host.act("click CHAOS: ON");
        assertFalse(ChaosEvents.chaosEnabled);
        assertTrue(texts().contains("CHAOS: OFF"));
        host.act("click Close");
        assertNull(host.minecraft.screen);
    }

    @Test
    void extremeChaosCallsWorkOnTheLevel() throws Exception {
        // The effects are called directly, away from the player at the origin.
        ExtremeChaos.voidHole(level, new BlockPos(20, 64, 0), player);
        assertEquals("\u00a70[VOID] \u00a78A hole to the void opened!", player.chat.get(0));
        assertTrue(level.m_8055_(new BlockPos(20, 63, 0)).m_60795_());

        ExtremeChaos.instantStructures(level, new BlockPos(-40, 64, 0), player);
        assertTrue(level.blocks.values().stream().map(BlockState::m_60734_)
            .anyMatch(block -> block == Blocks.f_50074_ || block == Blocks.f_50222_ || block == Blocks.f_50058_));

        ExtremeChaos.weatherChaos(level, player);
        assertTrue(level.raining && level.thundering);
        // One call gives 30 bolts.
        assertEquals(30, count(LightningBolt.class));

        BlockPos floor = player.m_20183_().m_7495_();
        ExtremeChaos.bedrockPrison(level, player.m_20183_(), player);
        assertEquals(Blocks.f_50752_, level.m_8055_(floor).m_60734_());
        // 210 ticks take about 10.5 seconds, after which the prison's floor is air again.
        host.act("wait 210");
        assertTrue(level.m_8055_(floor).m_60795_());
        assertTrue(player.chat.contains("\u00a7a[PRISON] \u00a72You are free!"));
    }

    int warningColor() {
        // orElseThrow fails the test when the warning is not drawn.
        return host.render().texts.stream().filter(text -> text.text().equals("! HIGH CHAOS !")).findFirst().orElseThrow().color();
    }
}
