/*
 * Holds static, server-side chaos effects that each send the target player a chat message and then
 * change the world or the player directly. Most run entirely on the calling thread; nuke uses a
 * background thread and bedrockPrison a daemon Timer, and both pass their delayed world changes
 * back through the server's execute queue. Every position is an offset from the BlockPos passed
 * in, or from the player's own position in weatherChaos. A single shared Random supplies spawn
 * offsets, the choice of structure and the particle scatter.
 */
package com.ixvifen;

import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.entity.monster.Creeper;
import net.minecraft.world.entity.monster.Skeleton;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;

/**
 * EXTREME CHAOS EFFECTS - The most brutal effects!
 */
public class ExtremeChaos {

    /**
     * Shared by every effect here, including the nuke lambda, which reads it on the server thread.
     */
    private static final Random random = new Random();

    // ===== NUCLEAR EXPLOSION =====
    public static void nuke(ServerLevel level, BlockPos pos, ServerPlayer player) {
        player.m_213846_(Component.m_237113_("[NUKE] NUCLEAR LAUNCH DETECTED!"));

        // Countdown sequence
        new Thread(() -> {
            // Runs on its own thread so that the one-second sleeps never hold up the caller; each
            // step's world and chat calls are queued to the server with execute instead of running
            // here.
            try {
                for (int i = 5; i > 0; i--) {
                    // Copies the loop counter into a final local so the queued lambda can capture
                    // it.
                    final int count = i;
                    player.m_20194_().execute(() -> {
                        player.m_213846_(Component.m_237113_("\u00a7c\u00a7l" + count + "..."));
                        level.m_6263_(null, pos.m_123341_(), pos.m_123342_(), pos.m_123343_(),
                            SoundEvents.f_11668_, SoundSource.BLOCKS, 1.0f, 2.0f);
                    });
                    // Five rounds of this give about five seconds of countdown before the blast is
                    // queued.
                    Thread.sleep(1000L);
                }

                // THE BIG ONE
                player.m_20194_().execute(() -> {
                    // Queued after the fifth countdown step, so it runs after all five messages.
                    // If the thread is interrupted, the empty catch ends it with no explosion.
                    level.m_255391_(null, pos.m_123341_(), pos.m_123342_(), pos.m_123343_(), 15.0f, true,
                        Level.ExplosionInteraction.TNT);

                    // Massive particle effects
                    for (int i = 0; i < 200; i++) {
                        // 200 particles, spread horizontally as a Gaussian with a standard
                        // deviation of 10 blocks and vertically from 0 to 20 blocks above pos.
                        level.m_8767_(ParticleTypes.f_123812_,
                            pos.m_123341_() + random.nextGaussian() * 10,
                            pos.m_123342_() + random.nextDouble() * 20,
                            pos.m_123343_() + random.nextGaussian() * 10,
                            1, 0.0, 0.0, 0.0, 0.0);
                    }

                    player.m_213846_(Component.m_237113_("[NUKE] KABOOM!"));
                });
            } catch (InterruptedException e) {}
        }).start();
    }

    // ===== MOB APOCALYPSE =====
    public static void mobApocalypse(ServerLevel level, BlockPos pos, ServerPlayer player) {
        player.m_213846_(Component.m_237113_("[APOCALYPSE] THE END IS NEAR!"));

        // Spawns 25 mobs at x and z offsets from -15 to 14, all at pos's y, which is not adjusted
        // to the ground.
        for (int i = 0; i < 25; i++) {
            BlockPos spawnPos = pos.m_7918_(random.nextInt(30) - 15, 0, random.nextInt(30) - 15);

            // Each mob is a zombie, a skeleton or a creeper, with an even chance of each.
            switch (random.nextInt(3)) {
                case 0:
                    Zombie zombie = new Zombie(level);
                    zombie.m_6034_(spawnPos.m_123341_(), spawnPos.m_123342_(), spawnPos.m_123343_());
                    level.m_7967_(zombie);
                    break;
                case 1:
                    Skeleton skeleton = new Skeleton(EntityType.f_20524_, level);
                    skeleton.m_6034_(spawnPos.m_123341_(), spawnPos.m_123342_(), spawnPos.m_123343_());
                    level.m_7967_(skeleton);
                    break;
                case 2:
                    Creeper creeper = new Creeper(EntityType.f_20558_, level);
                    creeper.m_6034_(spawnPos.m_123341_(), spawnPos.m_123342_(), spawnPos.m_123343_());
                    level.m_7967_(creeper);
                    break;
            }
        }
    }

    // ===== VOID HOLE =====
    public static void voidHole(ServerLevel level, BlockPos pos, ServerPlayer player) {
        player.m_213846_(Component.m_237113_("\u00a70[VOID] \u00a78A hole to the void opened!"));

        // Create a hole in the ground down to the world's bottom: rings of radius 0..5, sampled every 5 degrees
        for (int y = 0; pos.m_123342_() + y >= level.m_141937_(); y--) {
            // The loop above steps y downward from pos's height to the level's minimum height,
            // clearing a disc on each layer.
            for (int radius = 0; radius <= 5; radius++) {
                for (int angle = 0; angle < 360; angle += 5) {
                    double rad = Math.toRadians(angle);
                    // The cast truncates toward zero, so many of the 72 angles land on the same
                    // block and those blocks are set more than once.
                    int x = (int) (Math.cos(rad) * radius);
                    int z = (int) (Math.sin(rad) * radius);
                    level.m_7731_(pos.m_7918_(x, y, z), Blocks.f_50016_.m_49966_(), 3);
                }
            }
        }
    }

    // ===== INSTANT PRISON =====
    public static void bedrockPrison(ServerLevel level, BlockPos pos, ServerPlayer player) {
        player.m_213846_(Component.m_237113_("\u00a78[PRISON] \u00a70You are trapped!"));

        // Build bedrock prison
        for (int x = -3; x <= 3; x++) {
            for (int y = -1; y <= 5; y++) {
                for (int z = -3; z <= 3; z++) {
                    // Places only the shell: walls where |x| or |z| is 3, a floor at y = -1 and a
                    // roof at y = 5, around a 5 by 5 by 5 interior that is not changed.
                    if (Math.abs(x) == 3 || Math.abs(z) == 3 || y == -1 || y == 5) {
                        level.m_7731_(pos.m_7918_(x, y, z), Blocks.f_50752_.m_49966_(), 3);
                    }
                }
            }
        }

        // Auto escape after 10 seconds
        Timer timer = new Timer(true);
        // A one-shot daemon timer that fires after 10000 ms and, through timer.cancel, ends its
        // own thread.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                timer.cancel();
                // The removal is queued to the server rather than done on the timer thread.
                level.m_7654_().execute(() -> {
                    for (int x = -3; x <= 3; x++) {
                        for (int y = -1; y <= 5; y++) {
                            for (int z = -3; z <= 3; z++) {
                                // Clears every block of the prison's type anywhere in the 7 by 7
                                // by 7 box, interior included, and not only the blocks this call
                                // placed.
                                if (level.m_8055_(pos.m_7918_(x, y, z)).m_60734_() == Blocks.f_50752_) {
                                    level.m_7731_(pos.m_7918_(x, y, z), Blocks.f_50016_.m_49966_(), 3);
                                }
                            }
                        }
                    }
                    player.m_213846_(Component.m_237113_("\u00a7a[PRISON] \u00a72You are free!"));
                });
            }
        }, 10000L);
    }

    // ===== MEGA STRUCTURE =====
    public static void instantStructures(ServerLevel level, BlockPos pos, ServerPlayer player) {
        player.m_213846_(Component.m_237113_("\u00a7e[STRUCTURE] \u00a76Random structures appearing!"));

        // Each of the four structures has an equal chance.
        switch (random.nextInt(4)) {
            case 0: buildPyramid(level, pos); break;
            case 1: buildTower(level, pos); break;
            case 2: buildSphere(level, pos); break;
            case 3: buildMaze(level, pos); break;
        }
    }

    private static void buildPyramid(ServerLevel level, BlockPos base) {
        for (int y = 0; y < 10; y++) {
            // A solid step pyramid: layer 0 is 21 by 21 (size 10) and layer 9 is 3 by 3 (size 1).
            int size = 10 - y;
            for (int x = -size; x <= size; x++) {
                for (int z = -size; z <= size; z++) {
                    level.m_7731_(base.m_7918_(x, y, z), Blocks.f_50074_.m_49966_(), 3);
                }
            }
        }
    }

    private static void buildTower(ServerLevel level, BlockPos base) {
        for (int y = 0; y < 30; y++) {
            for (int x = -2; x <= 2; x++) {
                for (int z = -2; z <= 2; z++) {
                    // Each layer is the 16-block ring of a 5 by 5 square, so the 30-block tower is
                    // hollow and open at both ends.
                    if (Math.abs(x) == 2 || Math.abs(z) == 2) {
                        level.m_7731_(base.m_7918_(x, y, z), Blocks.f_50222_.m_49966_(), 3);
                    }
                }
            }
        }
    }

    private static void buildSphere(ServerLevel level, BlockPos center) {
        int radius = 8;
        for (int x = -radius; x <= radius; x++) {
            for (int y = -radius; y <= radius; y++) {
                for (int z = -radius; z <= radius; z++) {
                    // A solid ball that takes every offset whose squared distance is at most 64.
                    if (x*x + y*y + z*z <= radius*radius) {
                        level.m_7731_(center.m_7918_(x, y, z), Blocks.f_50058_.m_49966_(), 3);
                    }
                }
            }
        }
    }

    private static void buildMaze(ServerLevel level, BlockPos base) {
        for (int x = 0; x < 20; x++) {
            for (int z = 0; z < 20; z++) {
                // Fills every cell with an even x or z, 3 blocks high, across a 20 by 20 area in
                // the positive x and z directions; each open cell with odd x and z is walled on
                // all four sides, except along the far edges at 19, where no wall is placed.
                if (x % 2 == 0 || z % 2 == 0) {
                    for (int y = 0; y < 3; y++) {
                        level.m_7731_(base.m_7918_(x, y, z), Blocks.f_50222_.m_49966_(), 3);
                    }
                }
            }
        }
    }

    // ===== WEATHER CHAOS =====
    public static void weatherChaos(ServerLevel level, ServerPlayer player) {
        player.m_213846_(Component.m_237113_("\u00a7b[WEATHER] \u00a73WEATHER APOCALYPSE!"));

        // Thunderstorm
        level.m_8606_(0, 24000, true, true);

        // Lightning strikes
        BlockPos pos = player.m_20183_();
        // Thirty bolts at x and z offsets from -25 to 24 around the player's feet; the null check
        // skips any bolt the entity type fails to create.
        for (int i = 0; i < 30; i++) {
            BlockPos strike = pos.m_7918_(random.nextInt(50) - 25, 0, random.nextInt(50) - 25);
            LightningBolt lightning = EntityType.f_20465_.m_20615_(level);
            if (lightning != null) {
                lightning.m_20219_(Vec3.m_82539_(strike));
                level.m_7967_(lightning);
            }
        }
    }

    // ===== SUPER BUFFS =====
    public static void superSpeed(ServerPlayer player) {
        player.m_213846_(Component.m_237113_("\u00a7a[SPEED] \u00a72LUDICROUS SPEED!"));
        // Both effects last 400 ticks, and the amplifiers 50 and 20 are zero-based.
        player.m_7292_(new MobEffectInstance(MobEffects.f_19596_, 400, 50));
        player.m_7292_(new MobEffectInstance(MobEffects.f_19603_, 400, 20));
    }

    public static void invincibility(ServerPlayer player) {
        player.m_213846_(Component.m_237113_("\u00a76[GOD] \u00a7eYou are now INVINCIBLE!"));
        // Applies four effects, each lasting 400 ticks.
        player.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 400, 255));
        player.m_7292_(new MobEffectInstance(MobEffects.f_19605_, 400, 10));
        player.m_7292_(new MobEffectInstance(MobEffects.f_19617_, 400, 10));
        player.m_7292_(new MobEffectInstance(MobEffects.f_19607_, 400, 0));
    }
}
