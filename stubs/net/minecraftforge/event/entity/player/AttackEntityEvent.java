// Stand-in for Forge 47's AttackEntityEvent (not Forge; see README): a player attacks a target.
package net.minecraftforge.event.entity.player;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.entity.living.LivingEvent;

/**
 * getEntity gives LivingEntity here; Forge gives Player.
 */
public class AttackEntityEvent extends LivingEvent {
    private final Entity target;

    public AttackEntityEvent(Player player, Entity target) {
        super(player);
        this.target = target;
    }

    public Entity getTarget() { return target; }
}
