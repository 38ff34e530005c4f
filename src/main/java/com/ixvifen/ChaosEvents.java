/*
 * Turns ordinary gameplay events into random pranks. Each handler subscribed on the Forge event
 * bus first checks the shared chaosEnabled switch and rolls random.nextInt(100) against a share of
 * chaosLevel. Only on a hit does it draw a second number that picks one branch of a switch.
 * Branches spawn entities, rewrite blocks, change the player's motion, apply timed effects or call
 * static helpers in ExtremeChaos and InsaneMechanics, and most end by sending the player a tagged
 * chat message. All handlers share one static Random and the two static settings, so a change to
 * either setting applies from the next event onward. The private helpers at the bottom are reached
 * only from onBlockBreak.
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
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.animal.Chicken;
import net.minecraft.world.entity.animal.Cow;
import net.minecraft.world.entity.animal.Pig;
import net.minecraft.world.entity.animal.Wolf;
import net.minecraft.world.entity.item.FallingBlockEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.item.PrimedTnt;
import net.minecraft.world.entity.monster.Creeper;
import net.minecraft.world.entity.monster.Skeleton;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.projectile.FireworkRocketEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.entity.living.LivingDamageEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingEntityUseItemEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.player.AttackEntityEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.event.level.ExplosionEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

/**
 * The handlers are instance methods, so an instance of this class is what must be registered on
 * the event bus. All state is static, so separate instances carry nothing of their own and still
 * share the same settings and Random.
 */
public class ChaosEvents {
    /**
     * One generator serves every handler. It supplies both the trigger roll and the branch choice,
     * plus the offsets, velocities and counts inside branches.
     */
    private static final Random random = new Random();
    /**
     * Master switch read first in every handler. When false, no roll is made, so the Random is not
     * advanced either.
     */
    public static boolean chaosEnabled = true;
    /**
     * Acts as a percentage. At 50, onBlockBreak and onExplosion fire on 50% of events. Jump,
     * attack, eat, damage and death fire on 25% (50 / 2). Right-click fires on 16%, because 50 / 3
     * truncates to 16 in integer division. Values of 100 or more make the first pair fire every
     * time, and 0 or less turns all handlers off.
     */
    public static int chaosLevel = 50;

    @SubscribeEvent
    public void onBlockBreak(BlockEvent.BreakEvent event) {
        // The pattern match both filters and binds. A null or non-ServerPlayer breaker fails
        // instanceof and ends the handler before any random draw.
        if (!chaosEnabled || !(event.getPlayer() instanceof ServerPlayer player)) return;
        
        // nextInt(100) yields 0 to 99, so the handler continues only when the draw is below
        // chaosLevel. With chaosLevel at 50, draws 0 to 49 pass.
        if (random.nextInt(100) >= chaosLevel) return;

        // The cast would throw ClassCastException if the event's level were not a ServerLevel. The
        // helpers below all require the server type.
        ServerLevel level = (ServerLevel) event.getLevel();
        BlockPos pos = event.getPos();

        // Twenty-five equally likely outcomes, each with a 1-in-25 chance once the trigger roll
        // has passed. Draws 0 to 19 use this class's private helpers, and 20 to 24 delegate to
        // InsaneMechanics.
        switch (random.nextInt(25)) {
            case 0 -> chickenExplosion(level, pos, player);
            case 1 -> gravityReverse(player);
            case 2 -> tntSurprise(level, pos, player);
            case 3 -> sonicMode(player);
            case 4 -> pigRain(level, pos, player);
            case 5 -> randomTeleport(player);
            case 6 -> ghostMode(player);
            case 7 -> creeperFriend(level, pos, player);
            case 8 -> lavaFloor(level, pos, player);
            case 9 -> diamondShower(level, pos, player);
            case 10 -> zombieArmy(level, pos, player);
            case 11 -> blockSwap(level, pos, player);
            case 12 -> fireworkParty(level, pos, player);
            case 13 -> anvilRain(level, pos, player);
            case 14 -> iceAge(level, pos, player);
            case 15 -> { event.setCanceled(true); bedrockTroll(level, pos, player); } // else the break clears the bedrock
            case 16 -> entityLaunch(player);
            case 17 -> invertControls(player);
            case 18 -> giantMode(player);
            case 19 -> babyZombieSwarm(level, pos, player);
            // The InsaneMechanics calls receive only the level and the player, not the broken
            // block's position, so any location they use is not the broken block.
            case 20 -> InsaneMechanics.realityGlitch(level, player);
            case 21 -> InsaneMechanics.chickenDimension(level, player);
            case 22 -> InsaneMechanics.blockTornado(level, player);
            case 23 -> InsaneMechanics.blockTornado(level, player);
            case 24 -> InsaneMechanics.mirrorDimension(level, player);
        }
    }

    @SubscribeEvent
    public void onPlayerJump(LivingEvent.LivingJumpEvent event) {
        // Same gate as onBlockBreak, but the roll below uses half of chaosLevel. At 50, a jump
        // triggers when the draw is 0 to 24, so 25% of the time.
        if (!chaosEnabled || !(event.getEntity() instanceof ServerPlayer player)) return;
        if (random.nextInt(100) >= chaosLevel / 2) return;

        // The level comes from the player via m_284548_ rather than from the event, and spawns in
        // this handler go into that level.
        ServerLevel level = player.m_284548_();
        
        // Eight outcomes, each one eighth of the triggered jumps.
        switch (random.nextInt(8)) {
            case 0 -> {
                // Cases 0 and 1 differ only in the middle factor given to m_82542_: 5 here and -2
                // in case 1, while the outer factors stay 1. The result replaces the player's
                // vector through m_20256_.
                player.m_20256_(player.m_20184_().m_82542_(1, 5, 1));
                // Every branch in this file that calls m_20256_ or m_20334_ on the player also
                // sets f_19864_ to true. Keep the two together when adding such a branch.
                player.f_19864_ = true;
                player.m_213846_(Component.m_237113_("[CHAOS] SUPER JUMP!"));
            }
            case 1 -> {
                player.m_20256_(player.m_20184_().m_82542_(1, -2, 1));
                player.f_19864_ = true;
                player.m_213846_(Component.m_237113_("[CHAOS] Gravity says NO!"));
            }
            case 2 -> {
                // The angle steps 0, 30, …, 330, giving 12 chickens on a circle of radius 2. At i
                // = 90, cos is about 0 and sin is 1, so the chicken sits at z + 2 and gets motion
                // (0, 0.5, 0.5), pointing away from the player.
                for (int i = 0; i < 360; i += 30) {
                    double rad = Math.toRadians(i);
                    Chicken c = new Chicken(EntityType.f_20555_, level);
                    c.m_6034_(player.m_20185_() + Math.cos(rad) * 2, player.m_20186_(), player.m_20189_() + Math.sin(rad) * 2);
                    c.m_20334_(Math.cos(rad) * 0.5, 0.5, Math.sin(rad) * 0.5);
                    level.m_7967_(c);
                }
                player.m_213846_(Component.m_237113_("[CHAOS] CHICKEN CIRCLE!"));
            }
            case 3 -> {
                // Overwrites one position derived from the player's block position with m_7495_,
                // without checking what block was there.
                level.m_7731_(player.m_20183_().m_7495_(), Blocks.f_50374_.m_49966_(), 3);
                player.m_213846_(Component.m_237113_("[CHAOS] Bouncy floor!"));
            }
            case 4 -> {
                player.m_7292_(new MobEffectInstance(MobEffects.f_19591_, 200, 0));
                player.m_213846_(Component.m_237113_("[CHAOS] Feather mode!"));
            }
            case 5 -> {
                // The horizontal components are standard Gaussians. They are unbounded, but about
                // 95% of draws fall within ±2, while the middle component is always 2.
                player.m_20334_(random.nextGaussian(), 2, random.nextGaussian());
                player.f_19864_ = true;
                player.m_213846_(Component.m_237113_("[CHAOS] RANDOM YEET!"));
            }
            case 6 -> {
                level.m_5594_(null, player.m_20183_(), SoundEvents.f_11922_, SoundSource.HOSTILE, 1, 1);
                player.m_213846_(Component.m_237113_("[CHAOS] What was that sound?!"));
            }
            case 7 -> {
                // The MobEffectInstance arguments are duration in ticks and amplifier. Here that
                // is 60 ticks (3 seconds at 20 ticks per second) at amplifier 10, a short effect
                // with a high amplifier.
                player.m_7292_(new MobEffectInstance(MobEffects.f_19620_, 60, 10));
                player.m_213846_(Component.m_237113_("[CHAOS] TO SPACE!"));
            }
        }
    }

    @SubscribeEvent
    public void onAttack(AttackEntityEvent event) {
        if (!chaosEnabled || !(event.getEntity() instanceof ServerPlayer player)) return;
        // Half of chaosLevel again, so at 50 one attack in four triggers.
        if (random.nextInt(100) >= chaosLevel / 2) return;

        ServerLevel level = player.m_284548_();

        // Fifteen outcomes. Draws 10 to 14 hand off to ExtremeChaos and InsaneMechanics, passing
        // the player's block position where the helper takes one.
        switch (random.nextInt(15)) {
            case 0 -> {
                // Passes the m_20154_ vector through m_82490_ with -3. entityLaunch uses the same
                // pair with 5, so the sign of the factor is the only difference in direction.
                player.m_20256_(player.m_20154_().m_82490_(-3));
                player.f_19864_ = true;
                player.m_213846_(Component.m_237113_("[CHAOS] RECOIL!"));
            }
            case 1 -> {
                // Guards against a missing target. Without it the call on getTarget() would throw
                // NullPointerException.
                if (event.getTarget() != null) {
                    event.getTarget().m_20334_(0, 5, 0);
                    player.m_213846_(Component.m_237113_("[CHAOS] Enemy launched!"));
                }
            }
            case 2 -> {
                for (int i = 0; i < 5; i++) {
                    // All five TNT entities start at the player's exact position and get the same
                    // value 60 from m_32085_, so they differ only in their random horizontal
                    // motion. tntSurprise and onExplosion randomize that value instead.
                    var tnt = new PrimedTnt(level, player.m_20185_(), player.m_20186_(), player.m_20189_(), null);
                    tnt.m_32085_(60);
                    tnt.m_20334_(random.nextGaussian() * 0.3, 0.5, random.nextGaussian() * 0.3);
                    level.m_7967_(tnt);
                }
                player.m_213846_(Component.m_237113_("[CHAOS] TNT EVERYWHERE!"));
            }
            case 3 -> {
                // Acts on the stack m_21205_ returns for the attacking player, with argument 1.
                player.m_21205_().m_41774_(1);
                player.m_213846_(Component.m_237113_("[CHAOS] Your weapon broke!"));
            }
            case 4 -> {
                player.m_7292_(new MobEffectInstance(MobEffects.f_19600_, 200, 5));
                player.m_213846_(Component.m_237113_("[CHAOS] HULK MODE!"));
            }
            case 5 -> {
                if (event.getTarget() != null) {
                    for (int i = 0; i < 3; i++) {
                        // Each of the three zombies is placed at the target's coordinates as read
                        // at the moment of the attack, so all three overlap on spawn.
                        Zombie z = new Zombie(level);
                        z.m_6034_(event.getTarget().m_20185_(), event.getTarget().m_20186_(), event.getTarget().m_20189_());
                        level.m_7967_(z);
                    }
                    player.m_213846_(Component.m_237113_("[CHAOS] Target called for backup!"));
                }
            }
            case 6 -> {
                player.m_5634_(20);
                player.m_213846_(Component.m_237113_("[CHAOS] Violence heals you!"));
            }
            case 7 -> {
                player.m_7292_(new MobEffectInstance(MobEffects.f_19610_, 100, 0));
                player.m_213846_(Component.m_237113_("[CHAOS] Rage blindness!"));
            }
            case 8 -> {
                // Explosion strength 2 centred on the attacker, with
                // Level.ExplosionInteraction.NONE, the same interaction used in onDamage and
                // onDeath. The null first argument means no entity is given as the source.
                level.m_255391_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(), 2, false, Level.ExplosionInteraction.NONE);
                player.m_213846_(Component.m_237113_("[CHAOS] Explosive punch!"));
            }
            case 9 -> {
                player.m_6034_(event.getTarget().m_20185_(), event.getTarget().m_20186_(), event.getTarget().m_20189_());
                player.m_213846_(Component.m_237113_("[CHAOS] Teleport strike!"));
            }
            case 10 -> ExtremeChaos.nuke(level, player.m_20183_(), player);
            case 11 -> ExtremeChaos.mobApocalypse(level, player.m_20183_(), player);
            case 12 -> ExtremeChaos.superSpeed(player);
            case 13 -> ExtremeChaos.invincibility(player);
            case 14 -> InsaneMechanics.cloneArmy(level, player);
        }
    }

    @SubscribeEvent
    public void onEat(LivingEntityUseItemEvent.Finish event) {
        if (!chaosEnabled || !(event.getEntity() instanceof ServerPlayer player)) return;
        // Only items for which m_41614_ returns true reach the roll, so other finished item uses
        // never consume a random draw.
        if (!event.getItem().m_41614_()) return;
        if (random.nextInt(100) >= chaosLevel / 2) return;

        ServerLevel level = player.m_284548_();

        // Ten outcomes. Cases 2, 3 and 8 change motion or spawn entities, and the rest apply timed
        // effects or m_7311_.
        switch (random.nextInt(10)) {
            case 0 -> {
                player.m_7292_(new MobEffectInstance(MobEffects.f_19614_, 100, 2));
                player.m_213846_(Component.m_237113_("[CHAOS] Food poisoning!"));
            }
            case 1 -> {
                // Two effects are added in one branch: 600 ticks (30 seconds) at amplifier 4, and
                // 200 ticks at amplifier 2.
                player.m_7292_(new MobEffectInstance(MobEffects.f_19617_, 600, 4));
                player.m_7292_(new MobEffectInstance(MobEffects.f_19605_, 200, 2));
                player.m_213846_(Component.m_237113_("[CHAOS] SUPER FOOD!"));
            }
            case 2 -> {
                player.m_20334_(0, 3, 0);
                player.f_19864_ = true;
                player.m_213846_(Component.m_237113_("[CHAOS] Explosive digestion!"));
            }
            case 3 -> {
                for (int i = 0; i < 10; i++) {
                    // Ten separate item entities, each with its own new stack, start one block
                    // above the player's feet and scatter by their Gaussian horizontal motion.
                    var item = new ItemEntity(level, player.m_20185_(), player.m_20186_() + 1, player.m_20189_(), new ItemStack(Items.f_42583_));
                    item.m_20334_(random.nextGaussian() * 0.3, 0.5, random.nextGaussian() * 0.3);
                    level.m_7967_(item);
                }
                player.m_213846_(Component.m_237113_("[CHAOS] You threw up!"));
            }
            case 4 -> {
                player.m_7292_(new MobEffectInstance(MobEffects.f_19596_, 400, 5));
                player.m_213846_(Component.m_237113_("[CHAOS] Sugar rush!"));
            }
            case 5 -> {
                player.m_7292_(new MobEffectInstance(MobEffects.f_19604_, 300, 0));
                player.m_213846_(Component.m_237113_("[CHAOS] That tasted weird..."));
            }
            case 6 -> {
                player.m_7311_(100);
                player.m_213846_(Component.m_237113_("[CHAOS] SPICY FOOD!"));
            }
            case 7 -> {
                player.m_7292_(new MobEffectInstance(MobEffects.f_19609_, 400, 0));
                player.m_213846_(Component.m_237113_("[CHAOS] Invisible food!"));
            }
            case 8 -> {
                var cow = new Cow(EntityType.f_20557_, level);
                cow.m_6034_(player.m_20185_(), player.m_20186_(), player.m_20189_());
                level.m_7967_(cow);
                player.m_213846_(Component.m_237113_("[CHAOS] You summoned a cow!"));
            }
            case 9 -> {
                player.m_7292_(new MobEffectInstance(MobEffects.f_19619_, 600, 0));
                player.m_213846_(Component.m_237113_("[CHAOS] Radioactive food!"));
            }
        }
    }

    @SubscribeEvent
    public void onDamage(LivingDamageEvent event) {
        if (!chaosEnabled || !(event.getEntity() instanceof ServerPlayer player)) return;
        // Only damage to a ServerPlayer is considered, and the roll uses half of chaosLevel.
        if (random.nextInt(100) >= chaosLevel / 2) return;

        ServerLevel level = player.m_284548_();

        switch (random.nextInt(8)) {
            case 0 -> {
                // Cancelling this event drops the hit entirely. It is the only branch here that
                // stops the damage rather than changing it.
                event.setCanceled(true);
                player.m_213846_(Component.m_237113_("[CHAOS] Damage? What damage?"));
            }
            case 1 -> {
                // Scales the incoming amount in place, so a 4-point hit arrives as 12.
                event.setAmount(event.getAmount() * 3);
                player.m_213846_(Component.m_237113_("[CHAOS] CRITICAL HIT ON YOU!"));
            }
            case 2 -> {
                // nextInt(20) - 10 yields -10 to 9 on each horizontal axis while y stays the same.
                // A draw of 3 on x moves the player 7 blocks toward negative x.
                player.m_6021_(player.m_20185_() + random.nextInt(20) - 10, player.m_20186_(), player.m_20189_() + random.nextInt(20) - 10);
                player.m_213846_(Component.m_237113_("[CHAOS] Panic teleport!"));
            }
            case 3 -> {
                level.m_255391_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(), 3, false, Level.ExplosionInteraction.NONE);
                player.m_213846_(Component.m_237113_("[CHAOS] Pain explosion!"));
            }
            case 4 -> {
                player.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 100, 4));
                player.m_213846_(Component.m_237113_("[CHAOS] Rage armor!"));
            }
            case 5 -> {
                for (int i = 0; i < 5; i++) {
                    var wolf = new Wolf(EntityType.f_20499_, level);
                    // nextInt(4) - 2 gives offsets -2 to 1, so the five wolves land in a 4-by-4
                    // patch around the player.
                    wolf.m_6034_(player.m_20185_() + random.nextInt(4) - 2, player.m_20186_(), player.m_20189_() + random.nextInt(4) - 2);
                    // Each wolf gets m_21828_ with the damaged player before it is added to the
                    // level.
                    wolf.m_21828_(player);
                    level.m_7967_(wolf);
                }
                player.m_213846_(Component.m_237113_("[CHAOS] Wolf pack to the rescue!"));
            }
            case 6 -> {
                // Passes the amount as this handler sees it, which is the value other handlers may
                // already have changed, not necessarily the original hit.
                player.m_5634_(event.getAmount());
                player.m_213846_(Component.m_237113_("[CHAOS] Pain is gain!"));
            }
            case 7 -> {
                player.m_7292_(new MobEffectInstance(MobEffects.f_19596_, 200, 10));
                player.m_213846_(Component.m_237113_("[CHAOS] ADRENALINE RUSH!"));
            }
        }
    }

    @SubscribeEvent
    public void onRightClick(PlayerInteractEvent.RightClickBlock event) {
        if (!chaosEnabled || !(event.getEntity() instanceof ServerPlayer player)) return;
        // A third of chaosLevel, truncated: 50 / 3 gives 16, so draws 0 to 15 pass. Any chaosLevel
        // below 3 yields 0 and disables this handler.
        if (random.nextInt(100) >= chaosLevel / 3) return;

        ServerLevel level = player.m_284548_();
        BlockPos pos = event.getPos();

        // Fifteen outcomes, all centred on the clicked block's position rather than the player's,
        // except the motion, inventory and skeleton-free branches that act on the player directly.
        switch (random.nextInt(15)) {
            case 0 -> {
                player.m_20334_(0, 5, 0);
                player.f_19864_ = true;
                player.m_213846_(Component.m_237113_("[CHAOS] TO THE MOON!"));
            }
            case 1 -> {
                // Covers a 7-by-7 square (49 positions) level with the clicked block, including
                // that block itself. Each position flips a coin, so about 24 change on average.
                for (int x = -3; x <= 3; x++) {
                    for (int z = -3; z <= 3; z++) {
                        if (random.nextBoolean()) {
                            level.m_7731_(pos.m_7918_(x, 0, z), Blocks.f_50090_.m_49966_(), 3);
                        }
                    }
                }
                player.m_213846_(Component.m_237113_("[CHAOS] DIAMOND FLOOR!"));
            }
            case 2 -> {
                for (int i = 0; i < 20; i++) {
                    var pig = new Pig(EntityType.f_20510_, level);
                    // All 20 pigs start at the same point 30 blocks above the clicked position and
                    // separate only through their Gaussian horizontal motion.
                    pig.m_6034_(pos.m_123341_(), pos.m_123342_() + 30, pos.m_123343_());
                    pig.m_20334_(random.nextGaussian() * 0.5, 0, random.nextGaussian() * 0.5);
                    level.m_7967_(pig);
                }
                player.m_213846_(Component.m_237113_("[CHAOS] PIG APOCALYPSE!"));
            }
            case 3 -> {
                level.m_8606_(0, 24000, true, true);
                player.m_213846_(Component.m_237113_("[CHAOS] STORM SUMMONED!"));
            }
            case 4 -> {
                level.m_8615_(18000);
                player.m_213846_(Component.m_237113_("[CHAOS] Instant night!"));
            }
            case 5 -> {
                level.m_8615_(6000);
                player.m_213846_(Component.m_237113_("[CHAOS] Instant day!"));
            }
            case 6 -> {
                for (int i = 0; i < 10; i++) {
                    var creeper = new Creeper(EntityType.f_20558_, level);
                    // nextInt(10) - 5 gives offsets -5 to 4, so the ten creepers spawn in a
                    // 10-by-10 area at the clicked block's height.
                    creeper.m_6034_(pos.m_123341_() + random.nextInt(10) - 5, pos.m_123342_(), pos.m_123343_() + random.nextInt(10) - 5);
                    level.m_7967_(creeper);
                }
                player.m_213846_(Component.m_237113_("[CHAOS] CREEPER PARTY!"));
            }
            case 7 -> {
                // Scans an 11-by-11-by-11 cube, 1331 positions, reading each state with m_8055_.
                // Only positions whose block is f_50069_ are rewritten, so the cost is the scan
                // even when nothing matches.
                for (int x = -5; x <= 5; x++) {
                    for (int y = -5; y <= 5; y++) {
                        for (int z = -5; z <= 5; z++) {
                            BlockPos p = pos.m_7918_(x, y, z);
                            if (level.m_8055_(p).m_60734_() == Blocks.f_50069_) {
                                level.m_7731_(p, Blocks.f_49995_.m_49966_(), 3);
                            }
                        }
                    }
                }
                player.m_213846_(Component.m_237113_("[CHAOS] MIDAS TOUCH!"));
            }
            case 8 -> {
                for (int i = 0; i < 50; i++) {
                    // Fifty separate item entities, each holding its own single-item stack,
                    // released 10 blocks above the clicked position.
                    var item = new ItemEntity(level, pos.m_123341_(), pos.m_123342_() + 10, pos.m_123343_(), new ItemStack(Items.f_42436_));
                    item.m_20334_(random.nextGaussian() * 0.5, 0, random.nextGaussian() * 0.5);
                    level.m_7967_(item);
                }
                player.m_213846_(Component.m_237113_("[CHAOS] GOLDEN APPLE RAIN!"));
            }
            case 9 -> {
                // A 21-by-21 layer, 441 positions one below the clicked block, is overwritten
                // unconditionally. lavaFloor, by contrast, first checks m_280296_ per position.
                for (int x = -10; x <= 10; x++) {
                    for (int z = -10; z <= 10; z++) {
                        BlockPos p = pos.m_7918_(x, -1, z);
                        level.m_7731_(p, Blocks.f_50450_.m_49966_(), 3);
                    }
                }
                player.m_213846_(Component.m_237113_("[CHAOS] THE FLOOR IS ACTUALLY LAVA!"));
            }
            case 10 -> {
                player.m_150109_().m_36071_();
                player.m_213846_(Component.m_237113_("[CHAOS] BUTTERFINGERS!"));
            }
            case 11 -> {
                for (int i = 0; i < 20; i++) {
                    // All 20 rockets are created at one point just above the clicked block, with
                    // the same stack argument, and no motion is set here.
                    var fw = new FireworkRocketEntity(level, pos.m_123341_(), pos.m_123342_() + 1, pos.m_123343_(), ItemStack.f_41583_);
                    level.m_7967_(fw);
                }
                player.m_213846_(Component.m_237113_("[CHAOS] FIREWORK SHOW!"));
            }
            case 12 -> {
                for (int i = 0; i < 100; i++) {
                    // One hundred calls with a count of 1 each. x and z spread as Gaussians scaled
                    // by 5, so most fall within about 10 blocks, and y is uniform from 0 to 5
                    // above the clicked block.
                    level.m_8767_(ParticleTypes.f_123813_, pos.m_123341_() + random.nextGaussian() * 5, pos.m_123342_() + random.nextDouble() * 5, pos.m_123343_() + random.nextGaussian() * 5, 1, 0, 0, 0, 0);
                }
                player.m_213846_(Component.m_237113_("[CHAOS] PARTICLE MADNESS!"));
            }
            case 13 -> {
                for (int x = -3; x <= 3; x++) {
                    for (int z = -3; z <= 3; z++) {
                        // Overwrites all 49 positions of the 7-by-7 square, including the clicked
                        // block, with no check of the existing blocks.
                        level.m_7731_(pos.m_7918_(x, 0, z), Blocks.f_50077_.m_49966_(), 3);
                    }
                }
                player.m_213846_(Component.m_237113_("[CHAOS] TNT FIELD!"));
            }
            case 14 -> {
                var skeleton = new Skeleton(EntityType.f_20524_, level);
                skeleton.m_6034_(pos.m_123341_(), pos.m_123342_() + 1, pos.m_123343_());
                // Both equipment slots are filled before the skeleton is added to the level, so it
                // enters the world already equipped.
                skeleton.m_8061_(EquipmentSlot.MAINHAND, new ItemStack(Items.f_42411_));
                skeleton.m_8061_(EquipmentSlot.HEAD, new ItemStack(Items.f_42472_));
                level.m_7967_(skeleton);
                player.m_213846_(Component.m_237113_("[CHAOS] Elite skeleton spawned!"));
            }
        }
    }

    @SubscribeEvent
    public void onExplosion(ExplosionEvent.Detonate event) {
        // Unlike the player handlers, this one has no player check, so any detonation can trigger
        // it, and it rolls against the full chaosLevel.
        if (!chaosEnabled) return;
        if (random.nextInt(100) >= chaosLevel) return;

        ServerLevel level = (ServerLevel) event.getLevel();
        // The explosion's centre is a Vec3, so spawns here use its exact double coordinates rather
        // than a block position.
        Vec3 pos = event.getExplosion().getPosition();

        switch (random.nextInt(5)) {
            case 0 -> {
                for (int i = 0; i < 30; i++) {
                    var c = new Chicken(EntityType.f_20555_, level);
                    c.m_6034_(pos.f_82479_, pos.f_82480_, pos.f_82481_);
                    c.m_20334_(random.nextGaussian(), random.nextDouble() * 2, random.nextGaussian());
                    level.m_7967_(c);
                }
            }
            case 1 -> {
                for (int i = 0; i < 5; i++) {
                    var tnt = new PrimedTnt(level, pos.f_82479_, pos.f_82480_, pos.f_82481_, null);
                    // 20 + nextInt(40) gives values 20 to 59 for m_32085_, so the five TNT
                    // entities are staggered instead of sharing one value.
                    tnt.m_32085_(20 + random.nextInt(40));
                    tnt.m_20334_(random.nextGaussian() * 0.5, 1, random.nextGaussian() * 0.5);
                    level.m_7967_(tnt);
                }
            }
            case 2 -> {
                for (int i = 0; i < 20; i++) {
                    // Each of the 20 items flips its own coin between two item types, so the mix
                    // varies from one explosion to the next.
                    var item = new ItemEntity(level, pos.f_82479_, pos.f_82480_, pos.f_82481_, new ItemStack(random.nextBoolean() ? Items.f_42415_ : Items.f_42616_));
                    item.m_20334_(random.nextGaussian() * 0.5, 1, random.nextGaussian() * 0.5);
                    level.m_7967_(item);
                }
            }
        }
    }

    @SubscribeEvent
    public void onDeath(LivingDeathEvent event) {
        if (!chaosEnabled) return;
        // Binds the dead entity's level only when it is a ServerLevel. Client-side levels fail the
        // match and end the handler before any roll.
        if (!(event.getEntity().m_9236_() instanceof ServerLevel level)) return;
        if (event.getEntity() instanceof Chicken) return; // Don't loop!
        // The roll comes after the chicken check, so chicken deaths never consume a random draw.
        if (random.nextInt(100) >= chaosLevel / 2) return;

        // All branches work from the dead entity's block position, so coordinates are whole
        // numbers.
        BlockPos pos = event.getEntity().m_20183_();

        switch (random.nextInt(5)) {
            case 0 -> {
                for (int i = 0; i < 5; i++) {
                    var c = new Chicken(EntityType.f_20555_, level);
                    c.m_6034_(pos.m_123341_(), pos.m_123342_(), pos.m_123343_());
                    c.m_20334_(random.nextGaussian() * 0.5, 1, random.nextGaussian() * 0.5);
                    level.m_7967_(c);
                }
            }
            // Strength 2 at the death position, without a source entity and with no block
            // interaction.
            case 1 -> level.m_255391_(null, pos.m_123341_(), pos.m_123342_(), pos.m_123343_(), 2, false, Level.ExplosionInteraction.NONE);
            case 2 -> {
                for (int i = 0; i < 5; i++) {
                    // Five entities of 16 items each, 80 items in total, with no motion set, so
                    // they stay stacked at the death position.
                    var item = new ItemEntity(level, pos.m_123341_(), pos.m_123342_(), pos.m_123343_(), new ItemStack(Items.f_42500_, 16));
                    level.m_7967_(item);
                }
            }
            case 3 -> {
                var z = new Zombie(level);
                z.m_6034_(pos.m_123341_(), pos.m_123342_(), pos.m_123343_());
                // m_6863_(true) is called before the zombie is added, the same call
                // babyZombieSwarm makes.
                z.m_6863_(true);
                level.m_7967_(z);
            }
            case 4 -> {
                for (int i = 0; i < 20; i++) {
                    // Each of the 20 calls draws fresh Gaussian and uniform values for the three
                    // spread arguments, so the bursts differ from call to call.
                    level.m_8767_(ParticleTypes.f_123746_, pos.m_123341_(), pos.m_123342_(), pos.m_123343_(), 1, random.nextGaussian() * 0.5, random.nextDouble(), random.nextGaussian() * 0.5, 0.1);
                }
            }
        }
    }

    /**
     * Thirty chickens start 2 blocks above the broken block with an upward value of 1.5 and
     * Gaussian horizontal motion scaled by 0.8, followed by a single sound at that position.
     */
    private void chickenExplosion(ServerLevel level, BlockPos pos, ServerPlayer player) {
        for (int i = 0; i < 30; i++) {
            var chicken = new Chicken(EntityType.f_20555_, level);
            chicken.m_6034_(pos.m_123341_(), pos.m_123342_() + 2, pos.m_123343_());
            chicken.m_20334_(random.nextGaussian() * 0.8, 1.5, random.nextGaussian() * 0.8);
            level.m_7967_(chicken);
        }
        level.m_5594_(null, pos, SoundEvents.f_11750_, SoundSource.NEUTRAL, 2, 1);
        player.m_213846_(Component.m_237113_("[CHAOS] MEGA CHICKEN EXPLOSION!"));
    }

    /**
     * One effect for 150 ticks (7.5 seconds) at amplifier 3.
     */
    private void gravityReverse(ServerPlayer player) {
        player.m_7292_(new MobEffectInstance(MobEffects.f_19620_, 150, 3));
        player.m_213846_(Component.m_237113_("[CHAOS] Gravity machine broke!"));
    }

    /**
     * nextInt(6) - 3 yields -3 to 2, so the spread is one block wider on the negative side of each
     * axis. The value 40 + nextInt(40) ranges 40 to 79 per TNT. Unlike the other TNT spawns, these
     * get no initial motion.
     */
    private void tntSurprise(ServerLevel level, BlockPos pos, ServerPlayer player) {
        for (int i = 0; i < 5; i++) {
            var tnt = new PrimedTnt(level, 
                pos.m_123341_() + random.nextInt(6) - 3, 
                pos.m_123342_(), 
                pos.m_123343_() + random.nextInt(6) - 3, 
                null);
            tnt.m_32085_(40 + random.nextInt(40));
            level.m_7967_(tnt);
        }
        player.m_213846_(Component.m_237113_("[CHAOS] SURPRISE TNT PARTY!"));
    }

    /**
     * Both effects last 400 ticks (20 seconds) and are applied together, at amplifiers 15 and 3.
     */
    private void sonicMode(ServerPlayer player) {
        player.m_7292_(new MobEffectInstance(MobEffects.f_19596_, 400, 15));
        player.m_7292_(new MobEffectInstance(MobEffects.f_19603_, 400, 3));
        player.m_213846_(Component.m_237113_("[CHAOS] GOTTA GO FAST!"));
    }

    /**
     * Fifteen pigs placed 40 blocks above the broken block at offsets -10 to 9 on each axis, with
     * no initial motion set.
     */
    private void pigRain(ServerLevel level, BlockPos pos, ServerPlayer player) {
        for (int i = 0; i < 15; i++) {
            var pig = new Pig(EntityType.f_20510_, level);
            pig.m_6034_(pos.m_123341_() + random.nextInt(20) - 10, pos.m_123342_() + 40, pos.m_123343_() + random.nextInt(20) - 10);
            level.m_7967_(pig);
        }
        player.m_213846_(Component.m_237113_("[CHAOS] IT'S RAINING PIGS! HALLELUJAH!"));
    }

    /**
     * nextInt(200) - 100 gives offsets -100 to 99 per axis. From x = 0, a draw of 150 lands at x =
     * 50. The target is also 10 blocks higher than the current y, and an effect is added after the
     * move.
     */
    private void randomTeleport(ServerPlayer player) {
        double newX = player.m_20185_() + random.nextInt(200) - 100;
        double newZ = player.m_20189_() + random.nextInt(200) - 100;
        player.m_6021_(newX, player.m_20186_() + 10, newZ);
        player.m_7292_(new MobEffectInstance(MobEffects.f_19591_, 100, 0));
        player.m_213846_(Component.m_237113_("[CHAOS] YEET! You're somewhere else now!"));
    }

    /**
     * Three effects applied in one call. Two last 400 ticks and one lasts 200, so the shorter one
     * expires halfway through.
     */
    private void ghostMode(ServerPlayer player) {
        player.m_7292_(new MobEffectInstance(MobEffects.f_19609_, 400, 0));
        player.m_7292_(new MobEffectInstance(MobEffects.f_19610_, 200, 0));
        player.m_7292_(new MobEffectInstance(MobEffects.f_19591_, 400, 0));
        player.m_213846_(Component.m_237113_("[CHAOS] You're a spooky ghost now!"));
    }

    /**
     * Offsets -2 to 1 place all five creepers within a 4-by-4 patch at the broken block's height.
     */
    private void creeperFriend(ServerLevel level, BlockPos pos, ServerPlayer player) {
        for (int i = 0; i < 5; i++) {
            var creeper = new Creeper(EntityType.f_20558_, level);
            creeper.m_6034_(pos.m_123341_() + random.nextInt(4) - 2, pos.m_123342_(), pos.m_123343_() + random.nextInt(4) - 2);
            level.m_7967_(creeper);
        }
        player.m_213846_(Component.m_237113_("[CHAOS] Your new friends want a hug!"));
    }

    /**
     * Checks an 11-by-11 layer, 121 positions, one below the broken block, and replaces only those
     * where m_280296_ is true. The player's effect is added after the layer is placed.
     */
    private void lavaFloor(ServerLevel level, BlockPos pos, ServerPlayer player) {
        for (int x = -5; x <= 5; x++) {
            for (int z = -5; z <= 5; z++) {
                BlockPos p = pos.m_7918_(x, -1, z);
                if (level.m_8055_(p).m_280296_()) {
                    level.m_7731_(p, Blocks.f_49991_.m_49966_(), 3);
                }
            }
        }
        player.m_7292_(new MobEffectInstance(MobEffects.f_19607_, 200, 0));
        player.m_213846_(Component.m_237113_("[CHAOS] THE FLOOR IS LAVA! (you're fireproof tho)"));
    }

    /**
     * Thirty entities, each with a stack of 1 to 3 from 1 + nextInt(3), so 30 to 90 items in
     * total, released 20 blocks above the broken block.
     */
    private void diamondShower(ServerLevel level, BlockPos pos, ServerPlayer player) {
        for (int i = 0; i < 30; i++) {
            var item = new ItemEntity(level, pos.m_123341_(), pos.m_123342_() + 20, pos.m_123343_(), new ItemStack(Items.f_42415_, 1 + random.nextInt(3)));
            item.m_20334_(random.nextGaussian() * 0.5, 0, random.nextGaussian() * 0.5);
            level.m_7967_(item);
        }
        player.m_213846_(Component.m_237113_("[CHAOS] DIAMOND RAIN! QUICK GRAB THEM!"));
    }

    /**
     * Twenty zombies at offsets -5 to 4 around the broken block, all at its height.
     */
    private void zombieArmy(ServerLevel level, BlockPos pos, ServerPlayer player) {
        for (int i = 0; i < 20; i++) {
            var zombie = new Zombie(level);
            zombie.m_6034_(pos.m_123341_() + random.nextInt(10) - 5, pos.m_123342_(), pos.m_123343_() + random.nextInt(10) - 5);
            level.m_7967_(zombie);
        }
        player.m_213846_(Component.m_237113_("[CHAOS] ZOMBIE APOCALYPSE!"));
    }

    /**
     * Rewrites every position in a 7-by-7-by-7 cube, 343 positions, where m_60795_ is false. Each
     * replacement is picked uniformly from the five states below, so each state has a one-in-five
     * chance.
     */
    private void blockSwap(ServerLevel level, BlockPos pos, ServerPlayer player) {
        BlockState[] blocks = new BlockState[] {
            Blocks.f_50090_.m_49966_(),
            Blocks.f_50074_.m_49966_(),
            Blocks.f_50268_.m_49966_(),
            Blocks.f_50077_.m_49966_(),
            Blocks.f_50056_.m_49966_()
        };
        
        // The cube includes offset (0, 0, 0), the block being broken, and nothing cancels the
        // break in this branch.
        for (int x = -3; x <= 3; x++) {
            for (int y = -3; y <= 3; y++) {
                for (int z = -3; z <= 3; z++) {
                    BlockPos p = pos.m_7918_(x, y, z);
                    if (!level.m_8055_(p).m_60795_()) {
                        level.m_7731_(p, blocks[random.nextInt(blocks.length)], 3);
                    }
                }
            }
        }
        player.m_213846_(Component.m_237113_("[CHAOS] BLOCK RANDOMIZER!"));
    }

    /**
     * Thirty rockets at offsets -5 to 4 around the broken block, all at its height.
     */
    private void fireworkParty(ServerLevel level, BlockPos pos, ServerPlayer player) {
        for (int i = 0; i < 30; i++) {
            var fw = new FireworkRocketEntity(level, 
                pos.m_123341_() + random.nextInt(10) - 5, 
                pos.m_123342_(), 
                pos.m_123343_() + random.nextInt(10) - 5, 
                ItemStack.f_41583_);
            level.m_7967_(fw);
        }
        player.m_213846_(Component.m_237113_("[CHAOS] FIREWORK CELEBRATION!"));
    }

    /**
     * Ten falling-block entities are created with m_201971_ 30 blocks above the broken block at
     * offsets -5 to 4, then each result is passed to m_7967_.
     */
    private void anvilRain(ServerLevel level, BlockPos pos, ServerPlayer player) {
        for (int i = 0; i < 10; i++) {
            var anvil = FallingBlockEntity.m_201971_(level, 
                pos.m_7918_(random.nextInt(10) - 5, 30, random.nextInt(10) - 5), 
                Blocks.f_50322_.m_49966_());
            level.m_7967_(anvil);
        }
        player.m_213846_(Component.m_237113_("[CHAOS] ANVIL RAIN! RUN!"));
    }

    /**
     * Scans 21 by 7 by 21, 3087 positions. The if-else order means each position changes at most
     * once: f_49990_ is checked first, then f_49991_, and only positions where m_60795_ is true
     * get the one-in-three chance. The player's effect is applied after the scan.
     */
    private void iceAge(ServerLevel level, BlockPos pos, ServerPlayer player) {
        for (int x = -10; x <= 10; x++) {
            for (int y = -3; y <= 3; y++) {
                for (int z = -10; z <= 10; z++) {
                    BlockPos p = pos.m_7918_(x, y, z);
                    BlockState state = level.m_8055_(p);
                    if (state.m_60734_() == Blocks.f_49990_) {
                        level.m_7731_(p, Blocks.f_50126_.m_49966_(), 3);
                    } else if (state.m_60734_() == Blocks.f_49991_) {
                        level.m_7731_(p, Blocks.f_50080_.m_49966_(), 3);
                    } else if (state.m_60795_() && random.nextInt(3) == 0) {
                        level.m_7731_(p, Blocks.f_50125_.m_49966_(), 3);
                    }
                }
            }
        }
        player.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 200, 2));
        player.m_213846_(Component.m_237113_("[CHAOS] ICE AGE ACTIVATED!"));
    }

    /**
     * Replaces exactly one block, the one the player was breaking. It makes no random draws and
     * affects the player only through the chat message.
     */
    private void bedrockTroll(ServerLevel level, BlockPos pos, ServerPlayer player) {
        level.m_7731_(pos, Blocks.f_50752_.m_49966_(), 3);
        player.m_213846_(Component.m_237113_("[CHAOS] Oops, that's bedrock now. Good luck!"));
    }

    /**
     * Uses the m_20154_ vector passed through m_82490_ with 5 as the player's new vector, then
     * sets f_19864_ and adds a 100-tick effect.
     */
    private void entityLaunch(ServerPlayer player) {
        Vec3 look = player.m_20154_();
        player.m_20256_(look.m_82490_(5));
        player.f_19864_ = true;
        player.m_7292_(new MobEffectInstance(MobEffects.f_19591_, 100, 0));
        player.m_213846_(Component.m_237113_("[CHAOS] HUMAN CANNONBALL!"));
    }

    /**
     * Both effects last 300 ticks (15 seconds), so they start and end together.
     */
    private void invertControls(ServerPlayer player) {
        player.m_7292_(new MobEffectInstance(MobEffects.f_19604_, 300, 0));
        player.m_7292_(new MobEffectInstance(MobEffects.f_19596_, 300, 3));
        player.m_213846_(Component.m_237113_("[CHAOS] Your brain is confused!"));
    }

    /**
     * All three effects last 400 ticks, at amplifiers 5, 0 and 3.
     */
    private void giantMode(ServerPlayer player) {
        player.m_7292_(new MobEffectInstance(MobEffects.f_19603_, 400, 5));
        player.m_7292_(new MobEffectInstance(MobEffects.f_19591_, 400, 0));
        player.m_7292_(new MobEffectInstance(MobEffects.f_19600_, 400, 3));
        player.m_213846_(Component.m_237113_("[CHAOS] GIANT MODE! STOMP STOMP!"));
    }

    /**
     * Fifteen zombies at offsets -4 to 3 (nextInt(8) - 4). m_6863_(true) and positioning both
     * happen before m_7967_, so their order relative to each other does not matter.
     */
    private void babyZombieSwarm(ServerLevel level, BlockPos pos, ServerPlayer player) {
        for (int i = 0; i < 15; i++) {
            var zombie = new Zombie(level);
            zombie.m_6863_(true);
            zombie.m_6034_(pos.m_123341_() + random.nextInt(8) - 4, pos.m_123342_(), pos.m_123343_() + random.nextInt(8) - 4);
            level.m_7967_(zombie);
        }
        player.m_213846_(Component.m_237113_("[CHAOS] BABY ZOMBIE SWARM! THEY'RE FAST!"));
    }
}
