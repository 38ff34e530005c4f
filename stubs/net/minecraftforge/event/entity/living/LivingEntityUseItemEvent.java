// Stand-in for Forge 47's LivingEntityUseItemEvent (not Forge; see README).
package net.minecraftforge.event.entity.living;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

public class LivingEntityUseItemEvent extends LivingEvent {
    private final ItemStack item;

    public LivingEntityUseItemEvent(LivingEntity entity, ItemStack item) {
        super(entity);
        this.item = item;
    }

    public ItemStack getItem() { return item; }

    /** The entity has finished using the item (eaten it, for food). */
    public static class Finish extends LivingEntityUseItemEvent {
        /**
         * No result stack, unlike Forge.
         */
        public Finish(LivingEntity entity, ItemStack item) { super(entity, item); }
    }
}
