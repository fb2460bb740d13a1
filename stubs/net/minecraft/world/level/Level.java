// Stand-in for Minecraft 1.20.1.
package net.minecraft.world.level;

import java.util.List;
import net.minecraft.core.MappedRegistry;
import net.minecraft.core.Registry;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.damagesource.DamageTypes;

public class Level {
    private final MappedRegistry<DamageType> damageTypes = new MappedRegistry<>();

    public Level() {
        for (var key : List.of(DamageTypes.f_268433_, DamageTypes.f_268631_, DamageTypes.f_268565_,
                DamageTypes.f_268739_, DamageTypes.f_268671_)) damageTypes.register(key.location(), new DamageType());
    }

    public RegistryAccess m_9598_() {
        return new RegistryAccess() {
            public <E> Registry<E> m_175515_(ResourceKey<? extends Registry<? extends E>> key) {
                // Any other registry throws here, where the game's access serves every registry.
                if (!key.equals(Registries.f_268580_)) throw new IllegalStateException(key.toString());
                return (Registry<E>) damageTypes;
            }
        };
    }
}
