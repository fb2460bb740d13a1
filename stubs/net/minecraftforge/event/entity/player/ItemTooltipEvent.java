// Stand-in for Forge 47.
package net.minecraftforge.event.entity.player;

import java.util.List;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

/**
 * A record without Forge's getFlags accessor.
 */
public record ItemTooltipEvent(ItemStack getItemStack, Player getEntity, List<Component> getToolTip) {}
