/*
 * Checks the conditions the jobs rest on. With chaos off or at zero, only the actions' own results
 * remain; handlers ignore breaks with no player, food that is not food, and a chicken's death. It
 * also covers damage outcomes, the timer periods at level 50, the screen's bounds, presets and K
 * toggle, and the exact shapes of the void hole and the prison. Where act cannot express a case,
 * such as a break with no player or an event whose amount must be read, the test posts to the game
 * bus directly.
 */
package com.ixvifen;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import org.junit.jupiter.api.Test;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingDamageEvent;
import net.minecraftforge.event.level.BlockEvent;

/** The rules and branches that the jobs rest on. */
class RulesTest extends ChaosTest {
    /**
     * Every action act supports except wait, key and click, which only route input or pass time.
     */
    private static final List<String> EVERY_ACTION = List.of(
        "break 0 63 0", "use 0 63 0", "jump", "attack", "eat golden_apple", "hurt 1", "kill cow", "explode 0 63 0");

    @Test
    void chaosOffStopsEveryHandlerAndTheTicksAndChaosZeroStopsEveryHandler() throws Exception {
        ChaosEvents.chaosEnabled = false;
        playEveryActionWithoutChaos(100);
        // 2000 ticks with chaos off give no timed event either.
        for (int tick = 0; tick < 2000; tick++) host.tick();
        assertTrue(player.chat.isEmpty() && level.sounds.isEmpty() && level.particles.isEmpty());

        // load builds a new game, so the second half starts from empty lists.
        load();
        ChaosEvents.chaosEnabled = true;
        playEveryActionWithoutChaos(0);
    }

    @Test
    void chaosLeavesAloneABreakByNoPlayerFoodThatIsNotAndAChickensDeath() throws Exception {
        ChaosEvents.chaosLevel = 100;
        for (int i = 0; i < 50; i++) {
            // act always passes the player, so this case must be posted directly.
            MinecraftForge.EVENT_BUS.post(new BlockEvent.BreakEvent(level, new BlockPos(0, 63, 0), null));
            host.act("eat diamond");
            host.act("kill chicken");
        }
        assertTrue(player.chat.isEmpty() && level.blocks.isEmpty() && level.explosions.isEmpty() && level.particles.isEmpty());
        // The killed chickens were removed by act, and nothing else was added.
        assertEquals(List.of(player), level.entities);
    }

    @Test
    void damageChaosCancelsTheDamageOrChangesItsAmount() {
        ChaosEvents.chaosLevel = 100;
        Set<String> outcomes = new TreeSet<>();
        for (int i = 0; i < 200; i++) {
            LivingDamageEvent event = new LivingDamageEvent(player, 4);
            // With 4 as the amount, three outcomes are expected: canceled, unchanged, or tripled
            // to 12.
            outcomes.add(MinecraftForge.EVENT_BUS.post(event) ? "canceled" : "amount " + event.getAmount());
        }
        assertEquals(Set.of("canceled", "amount 4.0", "amount 12.0"), outcomes);
    }

    @Test
    void timedChaosWaitsLongerAtLowerLevels() {
        ChaosEvents.chaosLevel = 50; // mini events every 160 ticks, major ones every 360
        Set<Integer> chatTicks = chatTicks(16000);
        assertFalse(chatTicks.isEmpty());
        // Every chat tick is a multiple of 160 or 360.
        assertTrue(chatTicks.stream().allMatch(tick -> tick % 160 == 0 || tick % 360 == 0), chatTicks::toString);
    }

    @Test
    void lessStopsAtZeroAndMoreAtHundred() throws Exception {
        ChaosEvents.chaosLevel = 25;
        host.act("key k");
        // From 25, three steps of 10 give 15, then 5, then 0 instead of -5.
        for (int i = 0; i < 3; i++) host.act("click < LESS");
        assertEquals(0, ChaosEvents.chaosLevel);
        ChaosEvents.chaosLevel = 95;
        // The first K closes the screen opened above and the second opens it again, now at 95; two
        // steps give 100 instead of 105.
        host.act("key k");
        host.act("key k");
        for (int i = 0; i < 2; i++) host.act("click MORE >");
        assertEquals(100, ChaosEvents.chaosLevel);
    }

    @Test
    void maximumTurnsChaosOnAtHundredAndDisableAllOffAtZeroEachRelabellingTheToggle() throws Exception {
        ChaosEvents.chaosEnabled = false;
        host.act("key k");
        host.act("click MAXIMUM (100%)");
        assertTrue(ChaosEvents.chaosEnabled);
        assertEquals(100, ChaosEvents.chaosLevel);
        assertTrue(texts().contains("CHAOS: ON"));
        host.act("click Disable All");
        assertFalse(ChaosEvents.chaosEnabled);
        assertEquals(0, ChaosEvents.chaosLevel);
        assertTrue(texts().contains("CHAOS: OFF"));
    }

    @Test
    void kClosesTheScreenWhichDoesNotPauseTheGame() throws Exception {
        host.act("key k");
        assertFalse(host.minecraft.screen.m_7043_());
        // With the screen open, act sends the key to the screen, which closes it.
        host.act("key k");
        assertNull(host.minecraft.screen);
    }

    @Test
    void voidHoleLeavesAirDownTheColumnAndThePrisonWallsStandAroundThePlayer() {
        BlockPos hole = new BlockPos(20, 64, 0);
        ExtremeChaos.voidHole(level, hole, player);
        for (int y = 0; y >= -64; y--) {
            // Air runs 64 blocks down the hole's column and the column five blocks along x.
            assertTrue(level.m_8055_(hole.m_7918_(0, y, 0)).m_60795_());
            assertTrue(level.m_8055_(hole.m_7918_(5, y, 0)).m_60795_());
        }
        assertFalse(level.m_8055_(new BlockPos(20, level.m_141937_() - 1, 0)).m_60795_()); // it stops at the world's bottom

        BlockPos pos = player.m_20183_();
        ExtremeChaos.bedrockPrison(level, pos, player);
        // Walls three blocks out on each horizontal axis, the floor below, and the roof five
        // above.
        for (BlockPos wall : List.of(pos.m_7918_(3, 0, 0), pos.m_7918_(-3, 2, 0), pos.m_7918_(0, 4, 3), pos.m_7918_(1, 0, -3), pos.m_7495_(), pos.m_6630_(5))) {
            assertEquals(Blocks.f_50752_, level.m_8055_(wall).m_60734_());
        }
        // The inside is air, both at the player and at (2, 1, 2) from the player.
        assertTrue(level.m_8055_(pos).m_60795_() && level.m_8055_(pos.m_7918_(2, 1, 2)).m_60795_());
    }

    /** Every action 30 times at the chaos level, after which nothing but the actions' own doing has happened. */
    private void playEveryActionWithoutChaos(int chaosLevel) throws Exception {
        int times = 30;
        ChaosEvents.chaosLevel = chaosLevel;
        for (int i = 0; i < times; i++) {
            for (String action : EVERY_ACTION) host.act(action);
        }
        assertTrue(player.chat.isEmpty() && player.effects.isEmpty() && level.sounds.isEmpty() && level.particles.isEmpty());
        // Without chaos, each explode adds one blast and each attack one zombie: 30 blasts, 30
        // zombies, and the player make 31 entities.
        assertEquals(times, level.explosions.size());
        assertEquals(times + 1, level.entities.size());
        assertEquals(times, count(Zombie.class)); // the attacks' targets
        assertTrue(level.blocks.values().stream().allMatch(state -> state.m_60795_()));
        // Each "hurt 1" goes uncanceled, so health falls from 20 by one per round.
        assertEquals(20 - times, player.health);
    }
}
