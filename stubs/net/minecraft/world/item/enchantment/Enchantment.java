// Stand-in for Minecraft 1.20.1.
package net.minecraft.world.item.enchantment;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;

public record Enchantment(String name, int maxLevel) {
    public Component m_44700_(int level) {
        MutableComponent line = Component.m_237115_("enchantment.minecraft." + name).m_130940_(ChatFormatting.GRAY);
        // Unlike the game, a level other than one stays hidden when maxLevel is one.
        if (maxLevel != 1) line.m_7220_(Component.m_237113_(" ")).m_7220_(Component.m_237115_("enchantment.level." + level));
        return line;
    }
}
