/*
 * Runs a server-side chaos schedule. At the end of each server tick, while
 * ChaosEvents.chaosEnabled is set, two counters advance. When a counter reaches a delay scaled by
 * ChaosEvents.chaosLevel, a percentage roll decides whether every ServerPlayer in the server's
 * collection gets a random mini or major event. Mini events are chat lines, sounds, particles and
 * small motion or view nudges. Major events spawn entities, rewrite blocks, apply effects, move
 * the player or hand off to PCInteractionManager, WorldChaosManager and InsaneMechanics. One
 * static Random drives both the schedule rolls and every per-player choice, and both tiers can
 * fire on the same tick.
 */
package com.ixvifen;

import java.util.Random;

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
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.animal.Chicken;
import net.minecraft.world.entity.animal.Cow;
import net.minecraft.world.entity.animal.Pig;
import net.minecraft.world.entity.animal.Sheep;
import net.minecraft.world.entity.item.FallingBlockEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Creeper;
import net.minecraft.world.entity.monster.Skeleton;
import net.minecraft.world.entity.monster.Spider;
import net.minecraft.world.entity.projectile.FireworkRocketEntity;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class ChaosTickHandler {
    /**
     * Static and shared, so the interval rolls, the case choices and every offset or colour drawn
     * inside the events all come from one sequence.
     */
    private static final Random random = new Random();
    /**
     * Ticks since the last major check; it goes back to 0 only when it reaches majorDelay, never
     * on a failed roll alone.
     */
    private int tickCounter = 0;
    /**
     * Ticks since the last mini check, reset on the same terms against miniDelay.
     */
    private int miniTickCounter = 0;
    
    /**
     * Eighteen lines, chosen with equal odds by mini case 0; adding or removing entries needs no
     * other change because the index is bounded by the array length.
     */
    private static final String[] RANDOM_MESSAGES = {
        "[CHAOS] Something is behind you... or not?",
        "[CHAOS] Your shoelaces are untied!",
        "[CHAOS] Someone ate your lunch from the fridge",
        "[CHAOS] You forgot to turn off the iron at home",
        "[CHAOS] A creeper says hello!",
        "[CHAOS] Your mom called, wants you to call back",
        "[CHAOS] An Enderman is looking at you... with love",
        "[CHAOS] You look beautiful today!",
        "[CHAOS] THE FLOOR IS LAVA!",
        "[CHAOS] Steve stole your diamonds",
        "[CHAOS] Herobrine liked your post",
        "[CHAOS] You are now breathing manually",
        "[CHAOS] Your tongue doesn't fit comfortably",
        "[CHAOS] You are now blinking manually",
        "[CHAOS] A spider is on your back IRL",
        "[CHAOS] Your game is about to crash... jk",
        "[CHAOS] Delete System32 for free diamonds",
        "[CHAOS] Alt+F4 for secret items!"
    };
    
    /**
     * Ten lines, chosen with equal odds by mini case 1 in the same way as RANDOM_MESSAGES.
     */
    private static final String[] VOICES = {
        "[Voice] Dig straight down...",
        "[Voice] They're watching you...",
        "[Voice] Place a bed in the Nether...",
        "[Voice] Diamonds at Y=-59...",
        "[Voice] Hug a creeper...",
        "[Voice] Jump into the void...",
        "[Voice] Trust the Enderman...",
        "[Voice] The cake is a lie...",
        "[Voice] Water bucket MLG...",
        "[Voice] Sleep is for the weak..."
    };
    
    /**
     * Both delays are recomputed on every call, so a change to chaosLevel takes effect on the next
     * tick; because the checks use >=, a counter already past a newly shortened delay fires at
     * once.
     */
    @SubscribeEvent
    public void onServerTick(TickEvent.ServerTickEvent event) {
        // This check comes before the increments, so while chaos is disabled the counters freeze
        // at their current values and resume from there when it is re-enabled.
        if (!ChaosEvents.chaosEnabled) return;
        // ServerTickEvent is posted in both a START and an END phase; keeping only END makes each
        // counter advance exactly once per server tick instead of twice.
        if (event.phase != TickEvent.Phase.END) return;
        
        // Worked delays: chaosLevel 100 gives miniDelay 60 and majorDelay 160, 50 gives 160 and
        // 360, and 0 gives 260 and 560, so higher levels check more often.
        tickCounter++;
        miniTickCounter++;
        
        // Mini-chaos delay in ticks, shorter at higher chaos level
        int miniDelay = 60 + (100 - ChaosEvents.chaosLevel) * 2;
        // Major chaos delay in ticks, shorter at higher chaos level
        int majorDelay = 160 + (100 - ChaosEvents.chaosLevel) * 4;
        
        // Mini chaos
        if (miniTickCounter >= miniDelay) {
            // The reset happens before the roll, so a failed roll still costs a full interval
            // before the next mini check.
            miniTickCounter = 0;
            // Floor of 5 percent: level 100 gives 100/3 = 33, level 30 gives 10, and level 10
            // gives 3, which is raised to 5 by Math.max.
            int miniChance = Math.max(5, ChaosEvents.chaosLevel / 3);
            // nextInt(100) yields 0 to 99, so "< miniChance" succeeds in exactly miniChance out of
            // 100 draws.
            if (random.nextInt(100) < miniChance) {
                // One roll covers everyone; when it succeeds, each player then draws an
                // independent case in miniChaosEvent, so players usually get different events.
                event.getServer().m_6846_().m_11314_().forEach(this::miniChaosEvent);
            }
        }
        
        // Major chaos
        if (tickCounter >= majorDelay) {
            // Reset before rolling, for the same reason as the mini counter.
            tickCounter = 0;
            // Floor of 10 percent: level 100 gives 50, level 40 gives 20, and level 10 gives 5,
            // which is raised to 10.
            int chance = Math.max(10, ChaosEvents.chaosLevel / 2);
            if (random.nextInt(100) < chance) {
                // Same all-or-nothing roll as the mini tier, with each player again drawing a
                // separate case.
                event.getServer().m_6846_().m_11314_().forEach(this::majorChaosEvent);
            }
        }
    }
    
    /**
     * Picks one of fifteen cases with equal odds; nextInt(15) yields 0 to 14 and each value has
     * exactly one case, so no draw falls through silently.
     */
    private void miniChaosEvent(ServerPlayer player) {
        // The level is read from the player, so sounds and particles land in whichever level that
        // player is currently in.
        ServerLevel level = player.m_284548_();
        
        switch (random.nextInt(15)) {
            case 0: // Random message
                // The index is bounded by the array length, so it always stays in range.
                player.m_213846_(Component.m_237113_(RANDOM_MESSAGES[random.nextInt(RANDOM_MESSAGES.length)]));
                break;
                
            case 1: // Voice message
                player.m_213846_(Component.m_237113_(VOICES[random.nextInt(VOICES.length)]));
                break;
                
            case 2: // Fake mob sound
                // The first argument is null, passed the same way in every sound call in this
                // file; the sound is placed at the player's block position.
                level.m_5594_(null, player.m_20183_(), SoundEvents.f_11837_, SoundSource.HOSTILE, 1.0F, 1.0F);
                player.m_213846_(Component.m_237113_("[CHAOS] *hissing sounds*"));
                break;
                
            case 3: // Quiet hostile sound
                // Same pattern as case 2 at half the first float argument and with no chat line.
                level.m_5594_(null, player.m_20183_(), SoundEvents.f_11922_, SoundSource.HOSTILE, 0.5F, 1.0F);
                break;
                
            case 4: // Scary sound + warning
                level.m_5594_(null, player.m_20183_(), SoundEvents.f_11851_, SoundSource.HOSTILE, 1.0F, 1.0F);
                player.m_213846_(Component.m_237113_("[CHAOS] Don't look behind you..."));
                break;
                
            case 5: // Knockback
                // Adds a horizontal Gaussian nudge with standard deviation 0.3 per axis to the
                // current value and leaves the vertical part at 0; for example, draws of 1.0 and
                // -0.5 add 0.3 on x and -0.15 on z.
                player.m_20256_(player.m_20184_().m_82520_(
                    random.nextGaussian() * 0.3, 0, random.nextGaussian() * 0.3));
                // This flag is set after each direct change to the player's own motion in this
                // file (mini case 5 and major cases 7 and 27), but not after motion changes to
                // spawned or nearby entities.
                player.f_19864_ = true;
                break;
                
            case 6: // Particle burst
                // Each of the 20 calls draws fresh Gaussian and uniform values, so every call gets
                // its own spread; the vertical value from nextDouble is in [0, 1).
                for (int i = 0; i < 20; i++) {
                    level.m_8767_(ParticleTypes.f_123762_, 
                        player.m_20185_(), player.m_20186_(), player.m_20189_(),
                        1, random.nextGaussian() * 0.5, random.nextDouble(), random.nextGaussian() * 0.5, 0);
                }
                break;
                
            case 7: // Weather sound
                level.m_5594_(null, player.m_20183_(), SoundEvents.f_12090_, SoundSource.WEATHER, 0.3F, 1.0F);
                break;
                
            case 8: // Name whisper
                // Uses the player's display text via getString, so the whisper names whoever
                // received the event.
                player.m_213846_(Component.m_237113_("[CHAOS] *whispers* " + player.m_7755_().getString() + "..."));
                break;
                
            case 9: // Funny sounds
                // This local array is rebuilt on every hit of this case; it is declared in switch
                // scope, so no other case can reuse the name sounds.
                String[] sounds = {"*crack*", "*boom*", "*splash*", "*meow*", "*oink*", "*moo*", "*baa*"};
                player.m_213846_(Component.m_237113_(sounds[random.nextInt(sounds.length)]));
                break;
                
            case 10: // Particles above head
                // Cases 10 and 11 share the spot 2 above the player and the same numeric
                // arguments, and differ only in particle type.
                level.m_8767_(ParticleTypes.f_123750_, 
                    player.m_20185_(), player.m_20186_() + 2, player.m_20189_(),
                    5, 0.5, 0.5, 0.5, 0);
                break;
                
            case 11: // Particles above head
                level.m_8767_(ParticleTypes.f_123792_, 
                    player.m_20185_(), player.m_20186_() + 2, player.m_20189_(),
                    5, 0.5, 0.5, 0.5, 0);
                break;
                
            case 12: // Camera effect
                // Adds an integer in [-45, 44], since nextInt(90) returns 0 to 89; for example, a
                // current value of 10 with a draw of 0 becomes -35.
                player.m_146922_(player.m_146908_() + (random.nextInt(90) - 45));
                break;
                
            case 13: // Random-pitch block sound
                // The last argument lies in [0, 2) because nextFloat is in [0, 1); this is the
                // only sound in the file with a random final float.
                level.m_5594_(null, player.m_20183_(), SoundEvents.f_12216_.get(), 
                    SoundSource.BLOCKS, 1.0F, random.nextFloat() * 2);
                break;
                
            case 14: // Server message
                player.m_213846_(Component.m_237113_("[CHAOS] Achievement unlocked: Existing!"));
                break;
        }
    }
    
    /**
     * Picks one of 65 cases with equal odds. Cases 57 to 64 repeat eight InsaneMechanics calls
     * that already have earlier cases (47, 49 to 54 and 56), so those eight outcomes each have 2
     * in 65 odds and every other case has 1 in 65.
     */
    private void majorChaosEvent(ServerPlayer player) {
        ServerLevel level = player.m_284548_();
        // Captured once, before the switch; every case that uses playerPos works from this
        // snapshot, while case 11 reads the player's live coordinates instead.
        BlockPos playerPos = player.m_20183_();
        
        // Locals declared directly in cases (gift, itemEntity, effect, newX, newZ, newTime) share
        // the whole switch's scope, so a new case cannot declare a variable with any of those
        // names.
        switch (random.nextInt(65)) {
            case 0: // Shuffle inventory
                // Ten random swaps over indices 0 to 35; when index1 equals index2, the slot is
                // simply rewritten with a copy of itself.
                for (int i = 0; i < 10; i++) {
                    int index1 = random.nextInt(36);
                    int index2 = random.nextInt(36);
                    // temp is taken from index1 before m_6836_ overwrites that slot with index2's
                    // stack; reversing these steps would write the same stack into both slots and
                    // lose the other.
                    ItemStack temp = player.m_150109_().m_8020_(index1).m_41777_();
                    player.m_150109_().m_6836_(index1, player.m_150109_().m_8020_(index2).m_41777_());
                    player.m_150109_().m_6836_(index2, temp);
                }
                player.m_213846_(Component.m_237113_("[CHAOS] Someone reorganized your inventory!"));
                break;
                
            case 1: // Random gift
                ItemStack gift;
                // Ten outcomes with equal odds; default covers draw 9.
                switch (random.nextInt(10)) {
                    // random.nextInt(5) + 1 gives a count from 1 to 5.
                    case 0: gift = new ItemStack(Items.f_42415_, random.nextInt(5) + 1); break;
                    case 1: gift = new ItemStack(Items.f_42329_, 64); break;
                    case 2: gift = new ItemStack(Items.f_42583_, 64); break;
                    case 3: gift = new ItemStack(Items.f_42436_); break;
                    case 4: gift = new ItemStack(Items.f_42418_); break;
                    case 5: gift = new ItemStack(Items.f_42675_, 64); break;
                    case 6: gift = new ItemStack(Items.f_42741_); break;
                    case 7: gift = new ItemStack(Items.f_42747_); break;
                    case 8: gift = new ItemStack(Items.f_41829_); break;
                    default: gift = new ItemStack(Items.f_42398_, 1); break;
                }
                // Spawned 5 blocks above the player's block coordinates, so the item falls onto or
                // near the player.
                ItemEntity itemEntity = new ItemEntity(level,
                    playerPos.m_123341_(), playerPos.m_123342_() + 5, playerPos.m_123343_(), gift);
                level.m_7967_(itemEntity);
                player.m_213846_(Component.m_237113_("[CHAOS] A gift from the chaos gods!"));
                break;
                
            case 2: // Cow rain
                // Ten cows, each offset by nextInt(10) - 5, which is -5 to 4 and not symmetric,
                // and placed 30 above the player.
                for (int i = 0; i < 10; i++) {
                    Cow cow = new Cow(EntityType.f_20557_, level);
                    cow.m_6034_(playerPos.m_123341_() + random.nextInt(10) - 5, 
                              playerPos.m_123342_() + 30, 
                              playerPos.m_123343_() + random.nextInt(10) - 5);
                    level.m_7967_(cow);
                }
                player.m_213846_(Component.m_237113_("[CHAOS] IT'S RAINING COWS!"));
                break;
                
            case 3: // Random effect
                MobEffectInstance effect;
                // Twelve outcomes with equal odds; default covers draw 11. The second constructor
                // argument is the duration (300 ticks is 15 seconds at the usual 20 ticks per
                // second) and the third is the amplifier.
                switch (random.nextInt(12)) {
                    case 0: effect = new MobEffectInstance(MobEffects.f_19604_, 300, 0); break;
                    case 1: effect = new MobEffectInstance(MobEffects.f_19603_, 300, 5); break;
                    case 2: effect = new MobEffectInstance(MobEffects.f_19591_, 300, 0); break;
                    case 3: effect = new MobEffectInstance(MobEffects.f_19593_, 300, 0); break;
                    case 4: effect = new MobEffectInstance(MobEffects.f_19607_, 300, 0); break;
                    case 5: effect = new MobEffectInstance(MobEffects.f_19620_, 100, 2); break;
                    case 6: effect = new MobEffectInstance(MobEffects.f_19609_, 300, 0); break;
                    case 7: effect = new MobEffectInstance(MobEffects.f_19619_, 300, 0); break;
                    case 8: effect = new MobEffectInstance(MobEffects.f_19596_, 300, 5); break;
                    case 9: effect = new MobEffectInstance(MobEffects.f_19611_, 300, 0); break;
                    case 10: effect = new MobEffectInstance(MobEffects.f_19605_, 300, 2); break;
                    default: effect = new MobEffectInstance(MobEffects.f_19617_, 300, 4); break;
                }
                // Chat feedback follows the effect in every effect case, so the message never
                // arrives before the change it announces.
                player.m_7292_(effect);
                player.m_213846_(Component.m_237113_("[CHAOS] Effect roulette!"));
                break;
                
            case 4: // Remove floor
                // A 5 by 5 square of 25 positions, offsets -2 to 2 on x and z from
                // playerPos.m_7495_(), each set to the same block state.
                for (int x = -2; x <= 2; x++) {
                    for (int z = -2; z <= 2; z++) {
                        BlockPos floorPos = playerPos.m_7495_().m_7918_(x, 0, z);
                        level.m_7731_(floorPos, Blocks.f_50016_.m_49966_(), 3);
                    }
                }
                player.m_213846_(Component.m_237113_("[CHAOS] Floor? What floor?"));
                break;
                
            case 5: // Spawn anvils
                for (int i = 0; i < 5; i++) {
                    // Five anvils at heights 20 to 29 above the player, with horizontal offsets of
                    // nextInt(6) - 3, which is -3 to 2.
                    FallingBlockEntity anvil = FallingBlockEntity.m_201971_(level,
                        playerPos.m_6630_(20 + random.nextInt(10)).m_7918_(random.nextInt(6) - 3, 0, random.nextInt(6) - 3),
                        Blocks.f_50322_.m_49966_());
                    level.m_7967_(anvil);
                }
                player.m_213846_(Component.m_237113_("[CHAOS] ANVILS INCOMING!"));
                break;
                
            case 6: // Random glow
                player.m_7292_(new MobEffectInstance(MobEffects.f_19619_, 600, 0));
                player.m_213846_(Component.m_237113_("[CHAOS] You're a lighthouse now!"));
                break;
                
            case 7: // Earthquake
                // The vertical component is a fixed 0.5 and the horizontal ones are Gaussian with
                // standard deviation 0.8.
                player.m_20334_(random.nextGaussian() * 0.8, 0.5, random.nextGaussian() * 0.8);
                player.f_19864_ = true;
                level.m_5594_(null, playerPos, SoundEvents.f_11913_, SoundSource.BLOCKS, 0.5F, 0.5F);
                player.m_213846_(Component.m_237113_("[CHAOS] EARTHQUAKE!"));
                break;
                
            case 8: // Vision toggle
                // Even split between the 600-tick effect and the 100-tick effect, each with its
                // own chat line.
                if (random.nextBoolean()) {
                    player.m_7292_(new MobEffectInstance(MobEffects.f_19611_, 600, 0));
                    player.m_213846_(Component.m_237113_("[CHAOS] ULTRA VISION!"));
                } else {
                    player.m_7292_(new MobEffectInstance(MobEffects.f_19610_, 100, 0));
                    player.m_213846_(Component.m_237113_("[CHAOS] WHO TURNED OFF THE LIGHTS?!"));
                }
                break;
                
            case 9: // Spawn mob army
                // Eight skeletons at the player's own y, with horizontal offsets from -5 to 4.
                for (int i = 0; i < 8; i++) {
                    Skeleton skeleton = new Skeleton(EntityType.f_20524_, level);
                    skeleton.m_6034_(playerPos.m_123341_() + random.nextInt(10) - 5,
                                   playerPos.m_123342_(),
                                   playerPos.m_123343_() + random.nextInt(10) - 5);
                    level.m_7967_(skeleton);
                }
                player.m_213846_(Component.m_237113_("[CHAOS] SKELETON ARMY!"));
                break;
                
            case 10: // Chicken tornado
                for (int i = 0; i < 15; i++) {
                    Chicken chicken = new Chicken(EntityType.f_20555_, level);
                    // Fifteen chickens at 24 degree steps span 0 to 336 degrees, one full turn.
                    // Radius and height both grow by 0.3 per index, so i = 5 sits at 120 degrees,
                    // radius 1.5, about x - 0.75, z + 1.30 and 1.5 up.
                    double angle = Math.toRadians(i * 24);
                    double radius = i * 0.3;
                    chicken.m_6034_(playerPos.m_123341_() + Math.cos(angle) * radius,
                                  playerPos.m_123342_() + i * 0.3,
                                  playerPos.m_123343_() + Math.sin(angle) * radius);
                    // Velocity points outward along the same angle at 0.3 horizontally, with a
                    // fixed 0.2 upward.
                    chicken.m_20334_(Math.cos(angle) * 0.3, 0.2, Math.sin(angle) * 0.3);
                    level.m_7967_(chicken);
                }
                player.m_213846_(Component.m_237113_("[CHAOS] CHICKEN TORNADO!"));
                break;
                
            case 11: // Random teleport
                // Horizontal shifts run from -50 to 49, taken from the player's current position
                // rather than the playerPos snapshot.
                final double newX = player.m_20185_() + random.nextInt(100) - 50;
                final double newZ = player.m_20189_() + random.nextInt(100) - 50;
                // The target y is 5 above the current y, whatever terrain lies at the new x and z.
                player.m_6021_(newX, player.m_20186_() + 5, newZ);
                // A 60-tick effect is applied right after the move.
                player.m_7292_(new MobEffectInstance(MobEffects.f_19591_, 60, 0));
                player.m_213846_(Component.m_237113_("[CHAOS] TELEPORT ROULETTE!"));
                break;
                
            case 12: // Pig cavalry
                for (int i = 0; i < 10; i++) {
                    Pig pig = new Pig(EntityType.f_20510_, level);
                    pig.m_6034_(playerPos.m_123341_() + random.nextInt(10) - 5,
                              playerPos.m_123342_(),
                              playerPos.m_123343_() + random.nextInt(10) - 5);
                    level.m_7967_(pig);
                }
                player.m_213846_(Component.m_237113_("[CHAOS] PIG CAVALRY ARRIVED!"));
                break;
                
            case 13: // Change ground to diamonds
                // Only the one position below the player changes; cases 13 and 14 differ only in
                // the block state and the message.
                level.m_7731_(playerPos.m_7495_(), Blocks.f_50090_.m_49966_(), 3);
                player.m_213846_(Component.m_237113_("[CHAOS] Diamond floor! You're welcome!"));
                break;
                
            case 14: // Replace block below
                level.m_7731_(playerPos.m_7495_(), Blocks.f_50077_.m_49966_(), 3);
                player.m_213846_(Component.m_237113_("[CHAOS] Don't look down..."));
                break;
                
            case 15: // Creeper circle
                for (int i = 0; i < 8; i++) {
                    // Eight creepers at 45 degree steps on a radius of 5 around the player; i = 1
                    // lands about 3.54 out on both x and z.
                    double angle = Math.toRadians(i * 45);
                    Creeper creeper = new Creeper(EntityType.f_20558_, level);
                    creeper.m_6034_(playerPos.m_123341_() + Math.cos(angle) * 5,
                                  playerPos.m_123342_(),
                                  playerPos.m_123343_() + Math.sin(angle) * 5);
                    level.m_7967_(creeper);
                }
                player.m_213846_(Component.m_237113_("[CHAOS] You're surrounded by friends!"));
                break;
                
            case 16: // Extreme speed
                // A 200-tick effect with amplifier 20, far above the amplifiers used by the effect
                // table in case 3.
                player.m_7292_(new MobEffectInstance(MobEffects.f_19596_, 200, 20));
                player.m_213846_(Component.m_237113_("[CHAOS] NYOOOOM!"));
                break;
                
            case 17: // Slowness
                player.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 200, 5));
                player.m_213846_(Component.m_237113_("[CHAOS] Slow motion activated..."));
                break;
                
            case 18: // Hunger
                player.m_7292_(new MobEffectInstance(MobEffects.f_19612_, 400, 10));
                player.m_213846_(Component.m_237113_("[CHAOS] EXTREME HUNGER!"));
                break;
                
            case 19: // Full restore
                player.m_5634_(20);
                player.m_36324_().m_38705_(20);
                player.m_213846_(Component.m_237113_("[CHAOS] Full restore! Lucky you!"));
                break;
                
            case 20: // Spider minions
                // Fifteen spiders with offsets nextInt(8) - 4, which is -4 to 3, at the player's
                // y.
                for (int i = 0; i < 15; i++) {
                    Spider spider = new Spider(EntityType.f_20479_, level);
                    spider.m_6034_(playerPos.m_123341_() + random.nextInt(8) - 4,
                                 playerPos.m_123342_(),
                                 playerPos.m_123343_() + random.nextInt(8) - 4);
                    level.m_7967_(spider);
                }
                player.m_213846_(Component.m_237113_("[CHAOS] SPIDER SWARM!"));
                break;
                
            case 21: // Sheep explosion
                // All twenty sheep start at one point 2 above the player; their spread comes only
                // from the random velocities, which are 1.0 upward and Gaussian with standard
                // deviation 0.5 horizontally.
                for (int i = 0; i < 20; i++) {
                    Sheep sheep = new Sheep(EntityType.f_20520_, level);
                    sheep.m_6034_(playerPos.m_123341_(), playerPos.m_123342_() + 2, playerPos.m_123343_());
                    sheep.m_20334_(random.nextGaussian() * 0.5, 1.0, random.nextGaussian() * 0.5);
                    // nextInt(16) yields 0 to 15 and is passed to DyeColor.m_41053_.
                    sheep.m_29855_(DyeColor.m_41053_(random.nextInt(16)));
                    level.m_7967_(sheep);
                }
                player.m_213846_(Component.m_237113_("[CHAOS] RAINBOW SHEEP EXPLOSION!"));
                break;
                
            case 22: // Lightning strike (fake)
                level.m_5594_(null, playerPos, SoundEvents.f_12090_, SoundSource.WEATHER, 1.0F, 1.0F);
                // Thirty particles around the player, spread horizontally by Gaussians with
                // standard deviation 3 and vertically by [0, 3); no lightning entity is created.
                for (int i = 0; i < 30; i++) {
                    level.m_8767_(ParticleTypes.f_175830_,
                        playerPos.m_123341_() + random.nextGaussian() * 3,
                        playerPos.m_123342_() + random.nextDouble() * 3,
                        playerPos.m_123343_() + random.nextGaussian() * 3,
                        1, 0, 0, 0, 0);
                }
                player.m_213846_(Component.m_237113_("[CHAOS] *ZAP*"));
                break;
                
            case 23: // Gravity chaos
                player.m_7292_(new MobEffectInstance(MobEffects.f_19620_, 80, 5));
                player.m_213846_(Component.m_237113_("[CHAOS] GRAVITY FLIP!"));
                break;
                
            case 24: // Item magnet
                // Each ItemEntity found gets the same vector chain built from its position
                // relative to the player, scaled by 0.5; any motion the item had before is
                // replaced, not added to.
                level.m_45976_(ItemEntity.class, player.m_20191_().m_82400_(20)).forEach(item -> {
                    item.m_20256_(player.m_20182_().m_82546_(item.m_20182_()).m_82541_().m_82490_(0.5));
                });
                player.m_213846_(Component.m_237113_("[CHAOS] ITEM MAGNET!"));
                break;
                
            case 25: // Mob friendship
                // Same chain as the item case, for Mob instances with factor 0.3 and argument 30
                // to m_82400_.
                level.m_45976_(Mob.class, player.m_20191_().m_82400_(30)).forEach(mob -> {
                    mob.m_20256_(player.m_20182_().m_82546_(mob.m_20182_()).m_82541_().m_82490_(0.3));
                });
                player.m_213846_(Component.m_237113_("[CHAOS] All mobs want to be your friend!"));
                break;
                
            case 26: // Invincibility
                // The 100-tick effect with amplifier 10 is applied before the explosions are
                // created, so it is already on the player when they go off.
                player.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 100, 10));
                for (int i = 0; i < 3; i++) {
                    // Three explosions of power 3.0 at offsets -3 to 2 around the player's block
                    // position, with the null first argument and TNT interaction passed to each.
                    level.m_255391_(null, playerPos.m_123341_() + random.nextInt(6) - 3,
                        playerPos.m_123342_(), playerPos.m_123343_() + random.nextInt(6) - 3,
                        3.0F, false, Level.ExplosionInteraction.TNT);
                }
                player.m_213846_(Component.m_237113_("[CHAOS] BOOM! (you're immune tho)"));
                break;
                
            case 27: // Bounce castle
                // A 7 by 7 square of 49 positions below the player, followed by an upward velocity
                // of 2 set on the player.
                for (int x = -3; x <= 3; x++) {
                    for (int z = -3; z <= 3; z++) {
                        level.m_7731_(playerPos.m_7495_().m_7918_(x, 0, z), Blocks.f_50374_.m_49966_(), 3);
                    }
                }
                player.m_20334_(0, 2, 0);
                player.f_19864_ = true;
                player.m_213846_(Component.m_237113_("[CHAOS] BOUNCY CASTLE!"));
                break;
                
            case 28: // Honey trap
                for (int x = -2; x <= 2; x++) {
                    for (int z = -2; z <= 2; z++) {
                        // Unlike the floor cases, the 25 positions are offset from playerPos
                        // itself rather than from m_7495_(), so they replace blocks at the
                        // player's own level.
                        level.m_7731_(playerPos.m_7918_(x, 0, z), Blocks.f_50719_.m_49966_(), 3);
                    }
                }
                player.m_213846_(Component.m_237113_("[CHAOS] STICKY SITUATION!"));
                break;
                
            case 29: // Fireworks show
                // Twenty rockets at the player's y, offset -5 to 4 horizontally, all built with
                // ItemStack.f_41583_.
                for (int i = 0; i < 20; i++) {
                    FireworkRocketEntity firework = 
                        new FireworkRocketEntity(level, 
                            playerPos.m_123341_() + random.nextInt(10) - 5,
                            playerPos.m_123342_(), 
                            playerPos.m_123343_() + random.nextInt(10) - 5,
                            ItemStack.f_41583_);
                    level.m_7967_(firework);
                }
                player.m_213846_(Component.m_237113_("[CHAOS] CELEBRATION TIME!"));
                break;
            
            // === UTILITY CHAOS ===
            case 30: // Scare player
                // Cases 30 to 42 and 45 to 64 only delegate; this method sends no chat line for
                // them, so any feedback is up to the called method.
                PCInteractionManager.scarePlayer(player);
                break;
            case 31: // Fake error message
                PCInteractionManager.fakeError(player);
                break;
            case 32: // Creepy sound
                PCInteractionManager.creepySound(player);
                break;
            case 33: // Screen shake
                PCInteractionManager.screenShake(player);
                break;
            case 34: // Invert controls
                PCInteractionManager.invertControls(player);
                break;
            case 35: // Fake lag
                PCInteractionManager.fakeLag(player);
                break;
            case 36: // Matrix effect
                PCInteractionManager.matrixEffect(player);
                break;
            case 37: // Fake achievement
                PCInteractionManager.fakeAchievement(player);
                break;
            
            // === WORLD CHAOS ===
            case 38: // Floor disappear
                WorldChaosManager.floorDisappear(level, playerPos, player);
                break;
            case 39: // World inversion
                WorldChaosManager.worldInversion(level, playerPos, player);
                break;
            case 40: // Gravity waves
                WorldChaosManager.gravityWaves(level, playerPos, player);
                break;
            case 41: // Time freeze
                // Unlike the other WorldChaosManager calls, this one takes no position.
                WorldChaosManager.timeFreeze(level, player);
                break;
            case 42: // Block roulette
                WorldChaosManager.blockRoulette(level, playerPos, player);
                break;
            case 43: // Weather control
                // Even split between the two m_8606_ argument sets, each with its own message.
                if (random.nextBoolean()) {
                    level.m_8606_(0, 6000, true, true);
                    player.m_213846_(Component.m_237113_("[CHAOS] STORM SUMMONED!"));
                } else {
                    level.m_8606_(6000, 0, false, false);
                    player.m_213846_(Component.m_237113_("[CHAOS] Perfect weather!"));
                }
                break;
            case 44: // Time warp
                // The chat text is derived from the same newTime value, so "Day" always pairs with
                // 0 and "Night" with 18000.
                long newTime = random.nextBoolean() ? 0 : 18000; // Day or night
                level.m_8615_(newTime);
                player.m_213846_(Component.m_237113_("[CHAOS] TIME WARP! " + 
                    (newTime == 0 ? "Day" : "Night") + "!"));
                break;
            
            // === INSANE CHAOS ===
            case 45: // Reality glitch
                InsaneMechanics.realityGlitch(level, player);
                break;
            case 46: // Clone army
                InsaneMechanics.cloneArmy(level, player);
                break;
            case 47: // Reverse world
                InsaneMechanics.reverseWorld(level, player);
                break;
            case 48: // Chicken dimension
                InsaneMechanics.chickenDimension(level, player);
                break;
            case 49: // Item rain
                InsaneMechanics.itemRain(level, player);
                break;
            case 50: // Lightning storm
                InsaneMechanics.lightningStorm(level, player);
                break;
            case 51: // Drunk mode
                InsaneMechanics.drunkMode(player);
                break;
            case 52: // Block snake
                InsaneMechanics.blockSnake(level, player);
                break;
            case 53: // Mirror dimension
                InsaneMechanics.mirrorDimension(level, player);
                break;
            case 54: // Size shift
                InsaneMechanics.sizeShift(player);
                break;
            case 55: // Block tornado
                InsaneMechanics.blockTornado(level, player);
                break;
            case 56: // Quantum teleport
                InsaneMechanics.quantumTeleport(player);
                break;
            // Cases 57 to 64 repeat calls from earlier cases to give those eight outcomes double
            // weight; removing them would change every case's odds from 1 in 65 to 1 in 57 unless
            // the nextInt bound changed too.
            case 57: InsaneMechanics.sizeShift(player); break;
            case 58: InsaneMechanics.drunkMode(player); break;
            case 59: InsaneMechanics.blockSnake(level, player); break;
            case 60: InsaneMechanics.itemRain(level, player); break;
            case 61: InsaneMechanics.lightningStorm(level, player); break;
            case 62: InsaneMechanics.quantumTeleport(player); break;
            case 63: InsaneMechanics.mirrorDimension(level, player); break;
            case 64: InsaneMechanics.reverseWorld(level, player); break;
        }
    }
}
