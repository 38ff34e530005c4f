// Stand-in for Minecraft 1.20.1's EntityType (not the game; see README): the types IxviFen names, each able to create its entity.
package net.minecraft.world.entity;

import java.util.function.BiFunction;

import net.minecraft.world.entity.animal.Chicken;
import net.minecraft.world.entity.animal.Cow;
import net.minecraft.world.entity.animal.Pig;
import net.minecraft.world.entity.animal.Sheep;
import net.minecraft.world.entity.animal.Wolf;
import net.minecraft.world.entity.monster.Creeper;
import net.minecraft.world.entity.monster.Skeleton;
import net.minecraft.world.entity.monster.Spider;
import net.minecraft.world.level.Level;

/**
 * No size, category or registry entry is kept for a type here.
 */
public class EntityType<T extends Entity> {
    public static final EntityType<LightningBolt> f_20465_ = new EntityType<>(LightningBolt::new);
    public static final EntityType<Spider> f_20479_ = new EntityType<>(Spider::new);
    public static final EntityType<Wolf> f_20499_ = new EntityType<>(Wolf::new);
    public static final EntityType<Pig> f_20510_ = new EntityType<>(Pig::new);
    public static final EntityType<Sheep> f_20520_ = new EntityType<>(Sheep::new);
    public static final EntityType<Skeleton> f_20524_ = new EntityType<>(Skeleton::new);
    public static final EntityType<Chicken> f_20555_ = new EntityType<>(Chicken::new);
    public static final EntityType<Cow> f_20557_ = new EntityType<>(Cow::new);
    public static final EntityType<Creeper> f_20558_ = new EntityType<>(Creeper::new);

    private final BiFunction<EntityType<T>, Level, T> factory;

    public EntityType(BiFunction<EntityType<T>, Level, T> factory) { this.factory = factory; }

    /**
     * This always builds through the factory, whereas the game's create returns null when the
     * type's feature flags are not enabled in the level.
     */
    public T m_20615_(Level level) { return factory.apply(this, level); }
}
