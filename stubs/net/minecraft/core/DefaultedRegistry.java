// Stand-in for Minecraft 1.20.1.
package net.minecraft.core;

// The type of BuiltInRegistries.ITEM in the game, which the mod's bytecode names.
public interface DefaultedRegistry<T> extends Registry<T> {}
