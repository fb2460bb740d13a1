// Stand-in for Minecraft 1.20.1.
package net.minecraft.world.damagesource;

import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceKey;

/**
 * Carries only its type; the game's source also holds entities and a position.
 */
public record DamageSource(Holder<DamageType> type) {
    public boolean is(ResourceKey<DamageType> key) {
        return type.is(key);
    }
}
