// Stand-in for Minecraft 1.20.1's LivingEntity (not the game; see README): effects, health and equipment.
package net.minecraft.world.entity;

import java.util.EnumMap;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/**
 * m_7292_ always gives true and replaces any effect of the same kind, whereas the game can refuse
 * an effect and merges it with an existing one.
 */
public abstract class LivingEntity extends Entity {
    public static final float MAX_HEALTH = 20;

    public final Map<MobEffect, MobEffectInstance> effects = new LinkedHashMap<>();
    public final Map<EquipmentSlot, ItemStack> equipment = new EnumMap<>(EquipmentSlot.class);
    public float health = MAX_HEALTH;

    protected LivingEntity(Level level) { super(level); }

    public boolean m_7292_(MobEffectInstance effect) {
        effects.put(effect.effect(), effect);
        return true;
    }

    public void m_5634_(float amount) { health = Math.min(MAX_HEALTH, health + amount); }

    public ItemStack m_21205_() { return equipment.getOrDefault(EquipmentSlot.MAINHAND, ItemStack.f_41583_); }
    public void m_8061_(EquipmentSlot slot, ItemStack stack) { equipment.put(slot, stack); }
}
