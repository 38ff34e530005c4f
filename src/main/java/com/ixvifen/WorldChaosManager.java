/*
 * Applies short-lived world effects around a player, each ending with a chat message sent to that
 * player. worldInversion and timeFreeze change the world at once on the calling thread.
 * floorDisappear, gravityWaves and blockRoulette start a background thread that sleeps between
 * steps and passes each world change to m_7654_().execute, so block writes run in the task that
 * executor runs rather than on the sleeping thread. These methods return and send their message
 * before the delayed changes finish.
 */
package com.ixvifen;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

public class WorldChaosManager {
    
    private static final Random random = new Random();
    private static final Map<ServerPlayer, Long> lastChaosTime = new HashMap<>();
    private static final int MAX_CHICKENS = 10;
    
    public static void floorDisappear(ServerLevel level, BlockPos center, ServerPlayer player) {
        // Make floor disappear in spiral pattern
        List<BlockPos> toRemove = new ArrayList<>();
        
        // Four radii times twelve 30-degree angles give 48 candidates; the int casts truncate
        // toward zero, so radius 1 at 30 degrees yields offset (0,0) and repeats, and radius 4 at
        // 60 degrees yields (2,3).
        for (int radius = 1; radius <= 4; radius++) {
            for (int angle = 0; angle < 360; angle += 30) {
                double rad = Math.toRadians(angle);
                int x = (int)(Math.cos(rad) * radius);
                int z = (int)(Math.sin(rad) * radius);
                
                BlockPos pos = center.m_7495_().m_7918_(x, 0, z);
                
                // Only positions that fail m_60795_ at collection time are queued; a block placed
                // there later is not picked up.
                if (!level.m_8055_(pos).m_60795_()) {
                    toRemove.add(pos);
                }
            }
        }
        
        // Remove blocks with delay
        new Thread(() -> {
            for (int i = 0; i < toRemove.size(); i++) {
                final int index = i;
                try {
                    // Each queued position waits another 50 ms, so all 48 candidates take about
                    // 2.4 seconds.
                    Thread.sleep(50);
                    level.m_7654_().execute(() -> {
                        if (index < toRemove.size()) {
                            level.m_7731_(toRemove.get(index), Blocks.f_50016_.m_49966_(), 3);
                        }
                    });
                } catch (InterruptedException e) {
                    // An interrupt ends the loop, leaving the remaining queued positions
                    // untouched.
                    break;
                }
            }
        }).start();
        
        player.m_213846_(Component.m_237113_("[CHAOS] Floor is disappearing in spiral!"));
    }
    
    public static void worldInversion(ServerLevel level, BlockPos center, ServerPlayer player) {
        // Swap blocks in area
        for (int x = -5; x <= 5; x++) {
            // Scans an 11 by 7 by 11 box, 847 positions, centred on center.
            for (int y = -3; y <= 3; y++) {
                for (int z = -5; z <= 5; z++) {
                    BlockPos pos = center.m_7918_(x, y, z);
                    BlockState state = level.m_8055_(pos);
                    
                    // Matches on the block's toString text, so only blocks whose text equals one
                    // of these five strings are replaced.
                    BlockState newState = switch(state.m_60734_().toString()) {
                        case "Block{minecraft:stone}" -> Blocks.f_50089_.m_49966_();
                        case "Block{minecraft:dirt}" -> Blocks.f_50074_.m_49966_();
                        case "Block{minecraft:grass_block}" -> Blocks.f_50268_.m_49966_();
                        case "Block{minecraft:water}" -> Blocks.f_49991_.m_49966_();
                        case "Block{minecraft:lava}" -> Blocks.f_49990_.m_49966_();
                        default -> state;
                    };
                    
                    // The default branch returns the same state object, so this reference check
                    // skips unmatched blocks without writing them.
                    if (newState != state) {
                        level.m_7731_(pos, newState, 3);
                    }
                }
            }
        }
        
        player.m_213846_(Component.m_237113_("[CHAOS] WORLD INVERSION!"));
    }
    
    public static void gravityWaves(ServerLevel level, BlockPos center, ServerPlayer player) {
        // Create wave effect
        new Thread(() -> {
            // Five rings 200 ms apart with radius w + 3, from 3 to 7; at wave 2 and 45 degrees the
            // offset is (3,3) after truncation.
            for (int wave = 0; wave < 5; wave++) {
                final int w = wave;
                try {
                    Thread.sleep(200);
                    level.m_7654_().execute(() -> {
                        for (int angle = 0; angle < 360; angle += 15) {
                            double rad = Math.toRadians(angle);
                            int x = (int)(Math.cos(rad) * (w + 3));
                            int z = (int)(Math.sin(rad) * (w + 3));
                            
                            BlockPos pos = center.m_7918_(x, 0, z);
                            
                            // Make blocks rise
                            BlockState below = level.m_8055_(pos.m_7495_());
                            // Copies the state found at pos.m_7495_() to pos.m_7494_() only when
                            // the first position fails m_60795_.
                            if (!below.m_60795_()) {
                                level.m_7731_(pos.m_7494_(), below, 3);
                                
                                // Remove after delay
                                Timer timer = new Timer(true);
                                timer.schedule(new TimerTask() {
                                    @Override
                                    public void run() {
                                        // Cancelling inside the single task ends this timer's
                                        // thread once its one job has run.
                                        timer.cancel();
                                        level.m_7654_().execute(() -> {
                                            // The copy is cleared only if the same block type is
                                            // still there after 500 ms, so a block changed in the
                                            // meantime is kept.
                                            if (level.m_8055_(pos.m_7494_()).m_60734_() == below.m_60734_()) {
                                                level.m_7731_(pos.m_7494_(), Blocks.f_50016_.m_49966_(), 3);
                                            }
                                        });
                                    }
                                }, 500);
                            }
                        }
                    });
                } catch (InterruptedException e) {
                    break;
                }
            }
        }).start();
        
        player.m_213846_(Component.m_237113_("[CHAOS] GRAVITY WAVES!"));
    }
    
    public static void timeFreeze(ServerLevel level, ServerPlayer player) {
        // Stop the motion of all other entities
        level.m_8583_().forEach(entity -> {
            // Reference comparison excludes only this player object; every other entity from
            // m_8583_ gets zero motion once, with no repeat afterwards.
            if (entity != player) {
                entity.m_20334_(0, 0, 0);
            }
        });
        
        // Time stop message
        player.m_213846_(Component.m_237113_("[CHAOS] ZA WARUDO! Time stopped!"));
    }
    
    public static void blockRoulette(ServerLevel level, BlockPos center, ServerPlayer player) {
        // Blocks to cycle through
        BlockState[] blocks = {
            Blocks.f_50090_.m_49966_(),
            Blocks.f_50077_.m_49966_(),
            Blocks.f_50056_.m_49966_(),
            Blocks.f_50374_.m_49966_(),
            Blocks.f_50719_.m_49966_(),
            Blocks.f_50450_.m_49966_(),
            Blocks.f_50126_.m_49966_()
        };
        
        new Thread(() -> {
            // Spin blocks
            for (int spin = 0; spin < 10; spin++) {
                // s picks the state by s % 7, so spins 0 to 9 use indices 0 to 6 and then 0, 1, 2;
                // the layer is left as blocks[2].
                final int s = spin;
                try {
                    Thread.sleep(100);
                    level.m_7654_().execute(() -> {
                        BlockState block = blocks[s % blocks.length];
                        
                        // Place in area
                        for (int x = -2; x <= 2; x++) {
                            for (int z = -2; z <= 2; z++) {
                                // All 25 positions in the 5 by 5 layer one below center are
                                // overwritten on every spin, whatever they held before.
                                level.m_7731_(center.m_7918_(x, -1, z), block, 3);
                            }
                        }
                    });
                } catch (InterruptedException e) {
                    break;
                }
            }
        }).start();
        
        player.m_213846_(Component.m_237113_("[CHAOS] BLOCK ROULETTE!"));
    }
}
