/*
 * Static effects aimed at one player on a server level, each starting with a chat message and then
 * changing blocks, spawning entities or adjusting the player. Effects that happen at once run
 * entirely on the calling thread. Timed effects start a new background thread that sleeps between
 * steps and passes each world change to the server's executor through execute, so only the waiting
 * happens off the server thread. The shared Random is the only state across calls, so effects are
 * independent and can overlap.
 */
package com.ixvifen;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.entity.animal.Chicken;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

public class InsaneMechanics {
    /**
     * One generator serves every effect's random offsets and choices. Because it is static, all
     * callers draw from the same sequence.
     */
    private static final Random random = new Random();

    /**
     * Five steps run 300 ms apart, each rewriting the 7x7 layer one block below the player's
     * starting position. Even steps use the first block state and odd steps the second, so the
     * floor flickers and ends on the first state after step 4. The position is captured once, so
     * the pattern stays put even if the player walks away.
     */
    public static void realityGlitch(ServerLevel level, ServerPlayer player) {
        BlockPos pos = player.m_20183_();

        player.m_213846_(Component.m_237113_("[REALITY] GLITCH DETECTED..."));

        new Thread(() -> {
            for (int i = 0; i < 5; i++) {
                try {
                    Thread.sleep(300);

                    // The loop counter is copied into an effectively final local because the
                    // lambda cannot capture i itself.
                    int iteration = i;
                    level.m_7654_().execute(() -> {
                        for (int x = -3; x <= 3; x++) {
                            for (int z = -3; z <= 3; z++) {
                                BlockPos target = pos.m_7918_(x, -1, z);
                                if (iteration % 2 == 0) {
                                    level.m_7731_(target, Blocks.f_50134_.m_49966_(), 2);
                                } else {
                                    level.m_7731_(target, Blocks.f_50259_.m_49966_(), 2);
                                }
                            }
                        }
                    });

                } catch (InterruptedException e) {
                    // An interrupt ends the sequence, and the remaining steps never run.
                    break;
                }
            }
        }).start();
    }

    /**
     * Five zombies each get the player's x and z plus nextInt(10) - 5, which ranges from -5 to 4
     * rather than symmetrically. A roll of 0 gives -5 and a roll of 9 gives +4. Every clone keeps
     * the player's y.
     */
    public static void cloneArmy(ServerLevel level, ServerPlayer player) {
        player.m_213846_(Component.m_237113_("[CLONE] You have been duplicated!"));

        for (int i = 0; i < 5; i++) {
            Zombie clone = new Zombie(level);
            clone.m_6034_(
                player.m_20185_() + random.nextInt(10) - 5,
                player.m_20186_(),
                player.m_20189_() + random.nextInt(10) - 5
            );

            // Each clone is named after the player's current display name with " Clone" appended.
            clone.m_6593_(Component.m_237113_(player.m_7755_().getString() + " Clone"));
            clone.m_20340_(true);

            level.m_7967_(clone);
        }
    }

    /**
     * Each column of the 11x11 area swaps pairs mirrored about the plane between the player's y
     * and y+1. At y=0, pos and pos+1 swap; at y=3, pos-3 and pos+4 swap. The result flips an
     * eight-block-tall slab vertically.
     */
    public static void reverseWorld(ServerLevel level, ServerPlayer player) {
        player.m_213846_(Component.m_237113_("[REVERSE] World is now upside down!"));

        BlockPos pos = player.m_20183_();

        for (int x = -5; x <= 5; x++) {
            for (int z = -5; z <= 5; z++) {
                for (int y = 0; y <= 3; y++) {
                    BlockPos bottom = pos.m_7918_(x, -y, z);
                    BlockPos top = pos.m_7918_(x, y + 1, z);

                    // Both states are read before either write, so the swap does not lose the
                    // first block it overwrites.
                    BlockState bottomState = level.m_8055_(bottom);
                    BlockState topState = level.m_8055_(top);

                    level.m_7731_(bottom, topState, 2);
                    level.m_7731_(top, bottomState, 2);
                }
            }
        }

        // A rotation angle of the player is read and written back negated, so 30 becomes -30.
        // Applying it twice restores the original value.
        player.m_146926_(-player.m_146909_());
    }

    /**
     * This builds only the shell of a 15x15x8 box. Walls go where |x| or |z| equals 7, the floor
     * sits at y=-1 and the roof at y=6, and interior blocks are left unchanged.
     */
    public static void chickenDimension(ServerLevel level, ServerPlayer player) {
        player.m_213846_(Component.m_237113_("[DIMENSION] Welcome to CHICKEN DIMENSION!"));

        BlockPos pos = player.m_20183_();

        for (int x = -7; x <= 7; x++) {
            for (int z = -7; z <= 7; z++) {
                for (int y = -1; y <= 6; y++) {
                    BlockPos target = pos.m_7918_(x, y, z);

                    if (Math.abs(x) == 7 || Math.abs(z) == 7 || y == -1 || y == 6) {
                        level.m_7731_(target, Blocks.f_50058_.m_49966_(), 2);
                    }
                }
            }
        }

        // Chicken offsets run from -6 to 5 horizontally and 0 to 4 vertically. Every chicken
        // therefore lands strictly inside the walls and between floor and roof.
        for (int i = 0; i < 15; i++) {
            Chicken chicken = new Chicken(EntityType.f_20555_, level);

            chicken.m_6034_(
                pos.m_123341_() + random.nextInt(12) - 6,
                pos.m_123342_() + random.nextInt(5),
                pos.m_123343_() + random.nextInt(12) - 6
            );

            level.m_7967_(chicken);
        }
    }

    public static void itemRain(ServerLevel level, ServerPlayer player) {
        player.m_213846_(Component.m_237113_("[RAIN] It's raining items!"));

        // The item pool is built once per call and shared by every scheduled drop. Each drop picks
        // one entry at random.
        ItemStack[] items = {
            new ItemStack(Items.f_42388_),
            new ItemStack(Items.f_42329_, 64),
            new ItemStack(Items.f_41996_, 16),
            new ItemStack(Items.f_42436_),
            new ItemStack(Items.f_42418_),
            new ItemStack(Items.f_42104_)
        };

        BlockPos pos = player.m_20183_();

        // Twenty-five drops are made 150 ms apart. Each starts 20 blocks above the captured
        // position, offset -8 to 7 on x and z.
        new Thread(() -> {
            for (int i = 0; i < 25; i++) {
                try {
                    Thread.sleep(150);

                    level.m_7654_().execute(() -> {
                        ItemEntity item = new ItemEntity(level,
                            pos.m_123341_() + random.nextInt(16) - 8,
                            pos.m_123342_() + 20,
                            pos.m_123343_() + random.nextInt(16) - 8,
                            items[random.nextInt(items.length)].m_41777_()
                        );

                        level.m_7967_(item);
                    });

                } catch (InterruptedException e) {
                    break;
                }
            }
        }).start();
    }

    /**
     * Ten strikes are made 400 ms apart at the captured y, each offset -10 to 9 on x and z from
     * where the player stood when called.
     */
    public static void lightningStorm(ServerLevel level, ServerPlayer player) {
        player.m_213846_(Component.m_237113_("[STORM] LIGHTNING APOCALYPSE!"));

        BlockPos pos = player.m_20183_();

        new Thread(() -> {
            for (int i = 0; i < 10; i++) {
                try {
                    Thread.sleep(400);

                    level.m_7654_().execute(() -> {
                        BlockPos strike = pos.m_7918_(
                            random.nextInt(20) - 10,
                            0,
                            random.nextInt(20) - 10
                        );

                        LightningBolt lightning = EntityType.f_20465_.m_20615_(level);
                        // If creating the bolt yields null, that strike is skipped instead of
                        // failing the scheduled task.
                        if (lightning != null) {
                            lightning.m_20219_(Vec3.m_82539_(strike));
                            level.m_7967_(lightning);
                        }
                    });

                } catch (InterruptedException e) {
                    break;
                }
            }
        }).start();
    }

    public static void drunkMode(ServerPlayer player) {
        player.m_213846_(Component.m_237113_("[DRUNK] You feel dizzy..."));

        // The effect lasts 400 ticks at amplifier 0 and runs alongside the spinning below.
        player.m_7292_(new MobEffectInstance(MobEffects.f_19604_, 400, 0));

        new Thread(() -> {
            for (int i = 0; i < 40; i++) {
                try {
                    Thread.sleep(100);

                    // Each step adds sin(i * 0.3) * 30 degrees to the current angle: i=0 adds 0
                    // and i=5 adds about 29.9. The sine changes sign about every 10.5 steps, so
                    // the cumulative turn swings back and forth over the 40 steps.
                    float spin = (float) (Math.sin(i * 0.3) * 30);
                    player.m_20194_().execute(() -> {
                        player.m_146922_(player.m_146908_() + spin);
                    });

                } catch (InterruptedException e) {
                    break;
                }
            }
        }).start();
    }

    /**
     * Fifty steps run 200 ms apart. Each step places a block one above where the player stood at
     * the previous step, so the trail lags one step behind.
     */
    public static void blockSnake(ServerLevel level, ServerPlayer player) {
        player.m_213846_(Component.m_237113_("[SNAKE] The blocks are alive!"));

        new Thread(() -> {
            BlockPos lastPos = player.m_20183_();
            Deque<BlockPos> trail = new ArrayDeque<>();

            for (int i = 0; i < 50; i++) {
                try {
                    Thread.sleep(200);

                    int iteration = i;
                    BlockPos currentPos = player.m_20183_();
                    // The deque is touched only by this background thread. The poll happens here,
                    // and only the resulting positions go to the server thread. For steps 0 to 10,
                    // entries are only added, giving 11. From step 11 on, each step adds one and
                    // removes the oldest, holding the trail at 11 blocks.
                    BlockPos snakePos = lastPos;
                    trail.add(snakePos);
                    BlockPos tailPos = iteration > 10 ? trail.poll() : null;

                    level.m_7654_().execute(() -> {
                        if (iteration > 10) {
                            // The tail block is cleared before the new head is placed, so the
                            // visible snake never exceeds 11 segments.
                            level.m_7731_(tailPos.m_7494_(), Blocks.f_50016_.m_49966_(), 3);
                        }

                        level.m_7731_(snakePos.m_7494_(), Blocks.f_50330_.m_49966_(), 3);
                    });

                    lastPos = currentPos;

                } catch (InterruptedException e) {
                    break;
                }
            }
        }).start();
    }

    /**
     * The half-box on the +x side (x 0..10, y -3..3, z -10..10) is copied onto the matching -x
     * positions. Existing blocks on the -x side are overwritten. Sources and targets overlap only
     * at x=0, which copies onto itself, so no read sees an earlier write.
     */
    public static void mirrorDimension(ServerLevel level, ServerPlayer player) {
        player.m_213846_(Component.m_237113_("[MIRROR] You entered the mirror dimension!"));

        BlockPos center = player.m_20183_();

        for (int x = 0; x <= 10; x++) {
            for (int y = -3; y <= 3; y++) {
                for (int z = -10; z <= 10; z++) {
                    BlockPos source = center.m_7918_(x, y, z);
                    BlockPos mirror = center.m_7918_(-x, y, z);

                    BlockState state = level.m_8055_(source);
                    level.m_7731_(mirror, state, 3);
                }
            }
        }
    }

    public static void sizeShift(ServerPlayer player) {
        // A coin flip picks one of two sets of three effects, each lasting 600 ticks. Both sets
        // share their first two effect types but use different amplifiers: 3 and 5 in the first
        // set, 8 and 10 in the second.
        boolean giant = random.nextBoolean();

        if (giant) {
            player.m_213846_(Component.m_237113_("[SIZE] You are now a GIANT!"));
            player.m_7292_(new MobEffectInstance(MobEffects.f_19596_, 600, 3));
            player.m_7292_(new MobEffectInstance(MobEffects.f_19603_, 600, 5));
            player.m_7292_(new MobEffectInstance(MobEffects.f_19600_, 600, 5));
        } else {
            player.m_213846_(Component.m_237113_("[SIZE] You are now TINY!"));
            player.m_7292_(new MobEffectInstance(MobEffects.f_19596_, 600, 8));
            player.m_7292_(new MobEffectInstance(MobEffects.f_19603_, 600, 10));
            player.m_7292_(new MobEffectInstance(MobEffects.f_19609_, 600, 0));
        }
    }

    /**
     * Twelve layers are placed 150 ms apart, with layer h at height h above the captured centre.
     * Each layer has eight points at 45-degree steps, rotated by h*30 degrees, at radius 2 +
     * 0.15h. That radius reaches 3.65 at h=11.
     */
    public static void blockTornado(ServerLevel level, ServerPlayer player) {
        player.m_213846_(Component.m_237113_("[TORNADO] BLOCK TORNADO!"));

        BlockPos center = player.m_20183_();

        new Thread(() -> {
            for (int h = 0; h < 12; h++) {
                try {
                    Thread.sleep(150);

                    int height = h;
                    level.m_7654_().execute(() -> {
                        for (int angle = 0; angle < 360; angle += 45) {
                            double rad = Math.toRadians(angle + height * 30);
                            double radius = 2 + height * 0.15;

                            // The int cast truncates toward zero. At h=0 and 45 degrees, cos*2 =
                            // 1.414 becomes 1, so points land at (2,0), (1,1), (0,2) and so on.
                            // Truncated points may coincide, which simply sets the same block
                            // again.
                            int x = (int) (Math.cos(rad) * radius);
                            int z = (int) (Math.sin(rad) * radius);

                            BlockPos pos = center.m_7918_(x, height, z);
                            level.m_7731_(pos, Blocks.f_50058_.m_49966_(), 2);
                        }
                    });

                } catch (InterruptedException e) {
                    break;
                }
            }
        }).start();
    }

    /**
     * Ten moves are made one second apart. Each move reads the player's current coordinates on the
     * server thread and shifts x and z by -10 to 9 while keeping y. Because the reads are fresh
     * each time, the offsets accumulate into a random walk.
     */
    public static void quantumTeleport(ServerPlayer player) {
        player.m_213846_(Component.m_237113_("[QUANTUM] You are now unstable!"));

        new Thread(() -> {
            for (int i = 0; i < 10; i++) {
                try {
                    Thread.sleep(1000);

                    player.m_20194_().execute(() -> {
                        double x = player.m_20185_() + random.nextInt(20) - 10;
                        double z = player.m_20189_() + random.nextInt(20) - 10;

                        player.m_6021_(x, player.m_20186_(), z);
                        // The sound plays at the coordinates read after the move call.
                        player.m_284548_().m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
                            SoundEvents.f_11852_, SoundSource.PLAYERS, 1.0F, 1.0F);
                    });

                } catch (InterruptedException e) {
                    break;
                }
            }
        }).start();
    }
}
