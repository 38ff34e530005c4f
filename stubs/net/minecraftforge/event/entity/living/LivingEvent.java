// Stand-in for Forge 47's LivingEvent (not Forge; see README).
package net.minecraftforge.event.entity.living;

import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.eventbus.api.Event;

public class LivingEvent extends Event {
    private final LivingEntity entity;

    public LivingEvent(LivingEntity entity) { this.entity = entity; }

    public LivingEntity getEntity() { return entity; }

    /** The entity jumps. */
    public static class LivingJumpEvent extends LivingEvent {
        /**
         * Cancelable here; Forge's jump event is not.
         */
        public LivingJumpEvent(LivingEntity entity) { super(entity); }
    }
}
