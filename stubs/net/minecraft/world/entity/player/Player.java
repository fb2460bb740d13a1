// Stand-in for Minecraft 1.20.1.
package net.minecraft.world.entity.player;

import net.minecraft.world.level.Level;

/**
 * Only a level, where the game's Player is a full entity.
 */
public record Player(Level m_9236_) {}
