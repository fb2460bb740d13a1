// Stand-in for Minecraft 1.20.1.
package net.minecraft.world.damagesource;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

/**
 * Only five of the game's damage type keys.
 */
public interface DamageTypes {
    ResourceKey<DamageType> f_268433_ = new ResourceKey<>(new ResourceLocation("generic"));
    ResourceKey<DamageType> f_268631_ = new ResourceKey<>(new ResourceLocation("in_fire"));
    ResourceKey<DamageType> f_268565_ = new ResourceKey<>(new ResourceLocation("explosion"));
    ResourceKey<DamageType> f_268739_ = new ResourceKey<>(new ResourceLocation("arrow"));
    ResourceKey<DamageType> f_268671_ = new ResourceKey<>(new ResourceLocation("fall"));
}
