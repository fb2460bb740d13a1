// Stand-in for Minecraft 1.20.1.
package net.minecraft.world.item;

import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.ChatFormatting;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.ToolAction;

public class ItemStack {
    public static final ItemStack EMPTY = new ItemStack(null);

    private final Item item;
    private final Map<Enchantment, Integer> enchantments = new LinkedHashMap<>();
    private int damage;

    public ItemStack(Item item) {
        this.item = item;
    }

    public boolean m_41619_() {
        // Only a null item is empty; the game also counts air and zero counts.
        return item == null;
    }

    public Item m_41720_() {
        return item;
    }

    public Multimap<Attribute, AttributeModifier> m_41638_(EquipmentSlot slot) {
        return slot == item.slot ? item.modifiers : ImmutableMultimap.of();
    }

    public float m_41691_(BlockState state) {
        return item.fastBlocks.stream().anyMatch(block -> block.m_49966_() == state) ? item.speed : 1.0F;
    }

    public boolean m_41763_() {
        return item.maxDamage > 0;
    }

    public int m_41776_() {
        return item.maxDamage;
    }

    public int m_41773_() {
        return damage;
    }

    public Map<Enchantment, Integer> getAllEnchantments() {
        return enchantments;
    }

    public int getEnchantmentLevel(Enchantment enchantment) {
        return enchantments.getOrDefault(enchantment, 0);
    }

    public boolean canPerformAction(ToolAction action) {
        return item.actions.contains(action);
    }

    public void enchant(Enchantment enchantment, int level) {
        enchantments.put(enchantment, level);
    }

    /**
     * Stored as given; the game's stack clamps a negative value to zero.
     */
    public void setDamageValue(int damage) {
        this.damage = damage;
    }

    public List<Component> getTooltipLines(Player player, boolean advanced) {
        String id = BuiltInRegistries.f_257033_.m_7981_(item).toString();
        List<Component> lines = new ArrayList<>(List.of(Component.m_237115_("item." + id.replace(':', '.'))));
        enchantments.forEach((enchantment, level) -> lines.add(enchantment.m_44700_(level)));
        for (EquipmentSlot slot : EquipmentSlot.values()) {
            if (m_41638_(slot).isEmpty()) continue;
            lines.add(Component.m_237119_());
            lines.add(Component.m_237115_("item.modifiers." + slot.m_20751_()).m_130940_(ChatFormatting.GRAY));
            m_41638_(slot).forEach((attribute, modifier) -> {
                double amount = modifier.m_22218_();
                int operation = modifier.m_22217_().ordinal();
                Component name = Component.m_237115_(attribute.m_22087_());
                // Picks the equals form by attribute, with fixed bases 1.0 and 4.0; the game
                // checks the modifier's id and reads the player's base values.
                if (player != null && (attribute == Attributes.f_22281_ || attribute == Attributes.f_22283_)) {
                    double base = attribute == Attributes.f_22281_ ? 1.0 + EnchantmentHelper.m_44833_(this, MobType.f_21640_) : 4.0;
                    lines.add(Component.m_237113_(" ").m_7220_(Component.translatable("attribute.modifier.equals." + operation,
                        base + amount, name).m_130940_(ChatFormatting.DARK_GREEN)));
                } else {
                    // Passes the raw amount; the game formats it to at most two decimals and shows
                    // multiplying amounts as percent.
                    lines.add(Component.translatable("attribute.modifier." + (amount < 0 ? "take." : "plus.") + operation,
                        Math.abs(amount), name).m_130940_(amount < 0 ? ChatFormatting.RED : ChatFormatting.BLUE));
                }
            });
        }
        if (advanced && damage > 0) lines.add(Component.translatable("item.durability", item.maxDamage - damage, item.maxDamage));
        if (advanced) lines.add(Component.m_237113_(id).m_130940_(ChatFormatting.DARK_GRAY));
        return lines;
    }
}
