// Stand-in for Minecraft 1.20.1.
package net.minecraft.core.registries;

import net.minecraft.core.DefaultedRegistry;
import net.minecraft.core.MappedRegistry;
import net.minecraft.world.item.Item;

public class BuiltInRegistries {
    /**
     * Starts empty and never freezes, unlike the game's bootstrapped item registry.
     */
    public static final DefaultedRegistry<Item> f_257033_ = new MappedRegistry<>();
}
