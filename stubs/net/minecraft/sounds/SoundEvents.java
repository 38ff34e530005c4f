// Stand-in for Minecraft 1.20.1's SoundEvents (not the game; see README): the sounds IxviFen plays.
package net.minecraft.sounds;

import net.minecraft.core.Holder;

/**
 * Each sound is a bare named record with no namespace and no registry entry; the game's sounds are
 * registered and keyed by resource location.
 */
public class SoundEvents {
    public static final SoundEvent f_11668_ = new SoundEvent("block.anvil.land");
    /**
     * A plain holder just wraps the value, where the game keeps a registry reference.
     */
    public static final Holder<SoundEvent> f_11689_ = new Holder<>(new SoundEvent("ambient.cave"));
    public static final SoundEvent f_11750_ = new SoundEvent("entity.chicken.ambient");
    public static final SoundEvent f_11837_ = new SoundEvent("entity.creeper.primed");
    public static final SoundEvent f_11851_ = new SoundEvent("entity.enderman.stare");
    public static final SoundEvent f_11852_ = new SoundEvent("entity.enderman.teleport");
    public static final SoundEvent f_11913_ = new SoundEvent("entity.generic.explode");
    public static final SoundEvent f_11919_ = new SoundEvent("entity.ghast.ambient");
    public static final SoundEvent f_11922_ = new SoundEvent("entity.ghast.scream");
    public static final SoundEvent f_12090_ = new SoundEvent("entity.lightning_bolt.thunder");
    public static final Holder<SoundEvent> f_12216_ = new Holder<>(new SoundEvent("block.note_block.pling"));
    public static final SoundEvent f_12275_ = new SoundEvent("entity.player.levelup");
    public static final SoundEvent f_215750_ = new SoundEvent("block.sculk_shrieker.shriek");
    public static final SoundEvent f_215762_ = new SoundEvent("entity.warden.heartbeat");
}
