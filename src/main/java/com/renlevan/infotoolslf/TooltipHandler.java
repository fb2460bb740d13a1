/*
 * Rewrites item tooltips on the client: enchantment lines are highlighted, and computed stat lines
 * are added for tools, melee items, bows, crossbows and armor, along with a coloured durability
 * line. onTooltip collects every new line into a separate list, added, while deleting the tooltip
 * lines those stats replace. At the end it inserts that whole list at index 1, just under the item
 * name. The helpers do three jobs: compute values the way the game combines modifiers, format
 * numbers, and find tooltip lines by their translation keys. The searching loops start at index 1,
 * so the name line is never matched.
 */
package com.renlevan.infotoolslf;

import com.google.common.collect.Multimap;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import net.minecraft.ChatFormatting;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.contents.TranslatableContents;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.BowItem;
import net.minecraft.world.item.CrossbowItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.ToolActions;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Forge registers the static handler on its event bus automatically, and only on the client side.
 */
@Mod.EventBusSubscriber(modid = InfoToolsLF.MOD_ID, bus = Mod.EventBusSubscriber.Bus.FORGE, value = Dist.CLIENT)
public final class TooltipHandler {
    private TooltipHandler() {}

    /**
     * LOWEST priority runs this after handlers of higher priority, so any lines they added are
     * already present to be matched and moved.
     */
    @SubscribeEvent(priority = EventPriority.LOWEST)
    public static void onTooltip(ItemTooltipEvent event) {
        ItemStack stack = event.getItemStack();
        List<Component> tooltip = event.getToolTip();
        // The final insert at index 1 needs a non-empty tooltip; without one, or when m_41619_
        // holds for the stack, the tooltip is left unchanged.
        if (stack.m_41619_() || tooltip.isEmpty()) return;

        Map<Enchantment, Integer> enchantments = EnchantmentHelper.m_44831_(stack);
        List<Component> added = new ArrayList<>();

        // Replace vanilla enchantment lines with highlighted ones near the top
        for (var entry : enchantments.entrySet()) {
            Component vanilla = entry.getKey().m_44700_(entry.getValue());
            // Only enchantment lines that were found and removed get re-added with a star, so an
            // enchantment without a matching line is never duplicated.
            if (removeFirstExactLine(tooltip, vanilla)) {
                added.add(Component.m_237113_("✦ ").m_130940_(ChatFormatting.LIGHT_PURPLE)
                    .m_7220_(vanilla.m_6881_().m_130940_(ChatFormatting.LIGHT_PURPLE)));
            }
        }

        WorkType work = workType(stack);
        boolean hasMainhandAttributes = stack.m_41638_(EquipmentSlot.MAINHAND).containsKey(Attributes.f_22281_)
            || stack.m_41638_(EquipmentSlot.MAINHAND).containsKey(Attributes.f_22283_);
        boolean melee = work != WorkType.NONE || hasMainhandAttributes;
        boolean ranged = stack.m_41720_() instanceof BowItem || stack.m_41720_() instanceof CrossbowItem;

        EquipmentSlot armorSlot = armorSlot(stack);

        // A single main-hand heading serves both melee and ranged stats, so an item that is both
        // gets it only once.
        if (melee || ranged) {
            added.add(Component.m_237119_());
            added.add(Component.m_237115_("item.modifiers.mainhand").m_130940_(ChatFormatting.GRAY));
        }

        if (melee) {
            var modifiers = stack.m_41638_(EquipmentSlot.MAINHAND);
            // Damage starts from 1.0 and speed from 4.0, and the modifiers adjust those bases; an
            // ADDITION of -2.4 on speed gives 4.0 - 2.4 = 1.6.
            double damage = attributeValue(1.0, modifiers.get(Attributes.f_22281_));
            damage += EnchantmentHelper.m_44833_(stack, MobType.f_21640_);
            double attackSpeed = attributeValue(4.0, modifiers.get(Attributes.f_22283_));
            added.add(stat(damage, "infotoolslf.stat.damage"));
            added.add(stat(attackSpeed, "infotoolslf.stat.attack_speed"));
            if (work != WorkType.NONE) {
                float base = stack.m_41691_(work.sampleBlock);
                // A speed of 1.0 or less, or a non-finite speed, is treated as no bonus on the
                // sample block, so no speed line is added.
                if (Float.isFinite(base) && base > 1.0F) {
                    int efficiency = stack.getEnchantmentLevel(Enchantments.f_44984_);
                    // The enchantment adds level squared plus one, and only when the level is
                    // positive: base 8 at level 2 gives 8 + 4 + 1 = 13.
                    double speed = base + (efficiency > 0 ? efficiency * (double) efficiency + 1.0 : 0.0);
                    added.add(stat(speed, work.translationKey));
                }
            }
            // This runs after the stat lines are added, so modifier lines that are not replaced
            // are moved into added below them.
            removeVanillaAttributes(tooltip, added, EquipmentSlot.MAINHAND, Attributes.f_22281_, Attributes.f_22283_);
        }

        if (ranged) {
            if (stack.m_41720_() instanceof BowItem) {
                int power = stack.getEnchantmentLevel(Enchantments.f_44988_);
                // power 3 gives 2 + 1.5 + 0.5 = 4.0, and power 0 leaves 2.0.
                double arrowBase = 2.0 + (power > 0 ? 0.5 * power + 0.5 : 0.0);
                added.add(stat(arrowBase, "infotoolslf.stat.arrow_base_damage"));
                added.add(stat(1.0, "infotoolslf.stat.full_draw_seconds"));
            } else {
                // quickCharge 2 gives 25 - 10 = 15 ticks, or 0.75 s. Level 5 and above clamps to 1
                // tick (0.05 s), and the long arithmetic keeps large levels from overflowing.
                int quickCharge = stack.getEnchantmentLevel(Enchantments.f_44960_);
                added.add(stat(2.0, "infotoolslf.stat.arrow_base_damage"));
                // Reload time in ticks, converted to seconds
                added.add(stat(Math.max(1L, 25L - 5L * quickCharge) / 20.0, "infotoolslf.stat.reload_seconds"));
            }
        }

        // Armor is handled on its own, so an item can show both a main-hand section and a slot
        // section.
        if (armorSlot != null) {
            var modifiers = stack.m_41638_(armorSlot);
            added.add(Component.m_237119_());
            added.add(Component.m_237115_("item.modifiers." + armorSlot.m_20751_()).m_130940_(ChatFormatting.GRAY));
            addArmorAttribute(added, modifiers, Attributes.f_22284_, "infotoolslf.stat.armor");
            addArmorAttribute(added, modifiers, Attributes.f_22285_, "infotoolslf.stat.armor_toughness");
            addArmorAttribute(added, modifiers, Attributes.f_22278_, "infotoolslf.stat.knockback_resistance");
            // This must come before removeVanillaAttributes, which appends the kept vanilla armor
            // lines after these protection stats.
            addEnchantmentProtection(added, stack, event, enchantments);
            removeVanillaAttributes(tooltip, added, armorSlot, Attributes.f_22284_, Attributes.f_22285_, Attributes.f_22278_);
        }

        if (stack.m_41763_() && stack.m_41776_() > 0) {
            // The existing durability line is removed so that only the coloured one below remains.
            tooltip.removeIf(line -> "item.durability".equals(rootTranslationKey(line)));
            int max = stack.m_41776_();
            // Subtracting as long and clamping keep remaining within 0..max even for out-of-range
            // damage values; max 250 with 100 damage gives 150.
            int remaining = (int) Math.max(0, Math.min(max, max - (long) stack.m_41773_()));
            double fraction = (double) remaining / max;
            // 150/250 = 0.6 is yellow, 75/250 = 0.3 is red, and anything above 0.6 is green.
            ChatFormatting color = fraction <= 0.30 ? ChatFormatting.RED : fraction <= 0.60 ? ChatFormatting.YELLOW : ChatFormatting.GREEN;
            Component durability = Component.m_237115_("infotoolslf.stat.durability")
                .m_130940_(ChatFormatting.WHITE)
                .m_7220_(Component.m_237113_(" " + remaining).m_130940_(color))
                .m_7220_(Component.m_237113_(" / " + max).m_130940_(ChatFormatting.WHITE));
            // The blank line and the durability line go just before the advanced id line, or at
            // the end if there is none.
            tooltip.addAll(advancedDetailsStart(tooltip, stack), List.of(Component.m_237119_(), durability));
        }

        // The collected lines keep their order and sit directly under the name line.
        tooltip.addAll(1, added);
    }

    private static Component stat(double value, String key) {
        // The leading space indents the line, and BLUE is applied to the number and the label
        // together.
        return Component.m_237113_(" " + number(value) + " ").m_7220_(Component.m_237115_(key)).m_130940_(ChatFormatting.BLUE);
    }

    private static String number(double value) {
        // NaN or infinity prints "?" because BigDecimal.valueOf cannot take them.
        if (!Double.isFinite(value)) return "?";
        // Rounds to one decimal and drops a trailing zero: 2.25 becomes "2.3", 4.0 becomes "4",
        // and 10.0 prints "10" thanks to toPlainString.
        return BigDecimal.valueOf(value).setScale(1, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
    }

    // Applies modifiers in vanilla order: additions, then base multipliers, then total multipliers
    private static double attributeValue(double base, Collection<AttributeModifier> modifiers) {
        // Base 1, ADDITION 5, MULTIPLY_BASE 0.5 and MULTIPLY_TOTAL 0.1 give 6, then 6 + 3 = 9,
        // then 9 × 1.1 = 9.9.
        double additions = 0.0;
        double baseMultipliers = 0.0;
        for (AttributeModifier modifier : modifiers) {
            if (modifier.m_22217_() == AttributeModifier.Operation.ADDITION) additions += modifier.m_22218_();
            if (modifier.m_22217_() == AttributeModifier.Operation.MULTIPLY_BASE) baseMultipliers += modifier.m_22218_();
        }

        double result = base + additions;
        // All base multipliers are summed and applied once, so two +0.5 modifiers double the value
        // instead of compounding.
        result += result * baseMultipliers;
        for (AttributeModifier modifier : modifiers) {
            // Each total multiplier compounds on the running result.
            if (modifier.m_22217_() == AttributeModifier.Operation.MULTIPLY_TOTAL) result *= 1.0 + modifier.m_22218_();
        }
        return result;
    }

    /**
     * Returns the first slot, in HEAD to FEET order, whose modifiers include armor, toughness or
     * knockback resistance; null means no armor section is built.
     */
    private static EquipmentSlot armorSlot(ItemStack stack) {
        for (EquipmentSlot slot : new EquipmentSlot[] {
            EquipmentSlot.HEAD,
            EquipmentSlot.CHEST,
            EquipmentSlot.LEGS,
            EquipmentSlot.FEET
        }) {
            var modifiers = stack.m_41638_(slot);
            if (modifiers.containsKey(Attributes.f_22284_)
                || modifiers.containsKey(Attributes.f_22285_)
                || modifiers.containsKey(Attributes.f_22278_)) return slot;
        }
        return null;
    }

    private static void addArmorAttribute(List<Component> added, Multimap<Attribute, AttributeModifier> modifiers,
                                          Attribute attribute, String key) {
        if (modifiers.containsKey(attribute)) {
            // Armor stats have no base, so the value is the modifiers alone.
            added.add(stat(attributeValue(0.0, modifiers.get(attribute)), key));
        }
    }

    private static void addEnchantmentProtection(List<Component> added, ItemStack stack, ItemTooltipEvent event,
                                                 Map<Enchantment, Integer> enchantments) {
        // The damage type registry comes from the entity's level, so with no entity, or no
        // enchantments, no protection lines are added.
        if (event.getEntity() == null || enchantments.isEmpty()) return;

        var registry = event.getEntity().m_9236_().m_9598_().m_175515_(Registries.f_268580_);
        // The general value is the baseline that the specific protection lines are compared
        // against.
        int general = protection(stack, new DamageSource(registry.m_246971_(DamageTypes.f_268433_)));
        if (general > 0) added.add(stat(general, "infotoolslf.stat.protection_general"));

        addSpecificProtection(added, stack, registry.m_246971_(DamageTypes.f_268631_), general, "infotoolslf.stat.protection_fire");
        addSpecificProtection(added, stack, registry.m_246971_(DamageTypes.f_268565_), general, "infotoolslf.stat.protection_explosion");
        addSpecificProtection(added, stack, registry.m_246971_(DamageTypes.f_268739_), general, "infotoolslf.stat.protection_projectile");
        addSpecificProtection(added, stack, registry.m_246971_(DamageTypes.f_268671_), general, "infotoolslf.stat.protection_fall");
    }

    private static void addSpecificProtection(List<Component> added, ItemStack stack, Holder<DamageType> type,
                                              int general, String key) {
        int value = protection(stack, new DamageSource(type));
        // With general 4, a fire value of 4 is skipped as redundant, while 12 is shown.
        if (value > 0 && value != general) added.add(stat(value, key));
    }

    private static int protection(ItemStack stack, DamageSource source) {
        // Wraps the single stack in a list for the EnchantmentHelper total.
        return EnchantmentHelper.m_44856_(List.of(stack), source);
    }

    private static WorkType workType(ItemStack stack) {
        // Tool actions take precedence in this fixed order; block speeds are only compared when no
        // action matches.
        if (stack.canPerformAction(ToolActions.PICKAXE_DIG)) return WorkType.MINING;
        if (stack.canPerformAction(ToolActions.SHOVEL_DIG)) return WorkType.DIGGING;
        if (stack.canPerformAction(ToolActions.AXE_DIG)) return WorkType.CHOPPING;
        if (stack.canPerformAction(ToolActions.HOE_DIG)) return WorkType.FARMING;

        // Fall back to comparing destroy speeds on sample blocks
        float stone = stack.m_41691_(Blocks.f_50069_.m_49966_());
        float dirt = stack.m_41691_(Blocks.f_50493_.m_49966_());
        float log = stack.m_41691_(Blocks.f_49999_.m_49966_());
        // Ties go to stone, then dirt: stone 1, dirt 6 and log 6 gives DIGGING. FARMING is
        // reachable only through its tool action.
        if (stone > 1.0F && stone >= dirt && stone >= log) return WorkType.MINING;
        if (dirt > 1.0F && dirt >= log) return WorkType.DIGGING;
        if (log > 1.0F) return WorkType.CHOPPING;
        return WorkType.NONE;
    }

    private static boolean removeFirstExactLine(List<Component> lines, Component vanilla) {
        // Only the first line equal to vanilla is removed, comparing both content and style.
        for (int i = 1; i < lines.size(); i++) {
            if (lines.get(i).equals(vanilla)) {
                lines.remove(i);
                return true;
            }
        }
        return false;
    }

    // Removes the vanilla modifier lines of the slot, keeping those not replaced by our own stats
    private static void removeVanillaAttributes(List<Component> lines, List<Component> added, EquipmentSlot slot,
                                                Attribute... replacedAttributes) {
        boolean inSlot = false;
        int headingIndex = -1;

        // i advances only when nothing is removed, because a removal shifts the next line into
        // position i.
        for (int i = 1; i < lines.size(); ) {
            Component line = lines.get(i);
            String key = rootTranslationKey(line);
            // A heading for another slot ends the section, while lines with no translatable root
            // leave the state unchanged.
            if (("item.modifiers." + slot.m_20751_()).equals(key)) {
                inSlot = true;
                headingIndex = i;
            } else if (key != null && key.startsWith("item.modifiers.")) {
                inSlot = false;
            }

            if (inSlot && hasTranslationPrefix(line, "attribute.modifier.")) {
                // Modifier lines that are not replaced are moved into added instead of being
                // dropped.
                if (!isReplacedAttribute(line, replacedAttributes)) added.add(line);
                lines.remove(i);
            } else {
                i++;
            }
        }

        // The heading is removed after the loop; the loop only removes lines after it, so
        // headingIndex is still valid. A blank line directly above it goes too.
        if (headingIndex >= 0) {
            lines.remove(headingIndex);
            // headingIndex > 1 keeps the name line from being treated as that blank line.
            if (headingIndex > 1 && lines.get(headingIndex - 1).getString().isEmpty()) {
                lines.remove(headingIndex - 1);
            }
        }
    }

    private static boolean isReplacedAttribute(Component line, Attribute... attributes) {
        for (Attribute attribute : attributes) {
            if (hasTranslationPrefix(line, attribute.m_22087_())) return true;
        }
        return false;
    }

    private static String rootTranslationKey(Component component) {
        // Literal or other non-translatable roots yield null, which no key comparison matches.
        return component.m_214077_() instanceof TranslatableContents translatable ? translatable.m_237508_() : null;
    }

    /**
     * Searches recursively, so a matching key nested in a translation argument or a sibling also
     * counts.
     */
    private static boolean hasTranslationPrefix(Component component, String prefix) {
        String key = rootTranslationKey(component);
        if (key != null && key.startsWith(prefix)) return true;

        if (component.m_214077_() instanceof TranslatableContents translatable) {
            for (Object argument : translatable.m_237523_()) {
                if (argument instanceof Component nested && hasTranslationPrefix(nested, prefix)) return true;
            }
        }

        for (Component sibling : component.m_7360_()) {
            if (hasTranslationPrefix(sibling, prefix)) return true;
        }
        return false;
    }

    // Index of the advanced item id line, or the end of the tooltip if absent
    private static int advancedDetailsStart(List<Component> lines, ItemStack stack) {
        // Rebuilds the dark-gray registry id line to compare it with equals, searching from the
        // end because such details come last.
        String itemId = BuiltInRegistries.f_257033_.m_7981_(stack.m_41720_()).toString();
        Component vanillaIdLine = Component.m_237113_(itemId).m_130940_(ChatFormatting.DARK_GRAY);
        for (int i = lines.size() - 1; i >= 1; i--) {
            if (vanillaIdLine.equals(lines.get(i))) return i;
        }
        return lines.size();
    }

    /**
     * sampleBlock gives the block whose speed is shown under translationKey. NONE's null fields
     * are never read, because the speed code checks for NONE first.
     */
    private enum WorkType {
        NONE(null, null),
        MINING(Blocks.f_50069_.m_49966_(), "infotoolslf.stat.mining_speed"),
        DIGGING(Blocks.f_50493_.m_49966_(), "infotoolslf.stat.digging_speed"),
        CHOPPING(Blocks.f_49999_.m_49966_(), "infotoolslf.stat.chopping_speed"),
        FARMING(Blocks.f_50050_.m_49966_(), "infotoolslf.stat.farming_speed");

        private final BlockState sampleBlock;
        private final String translationKey;

        WorkType(BlockState sampleBlock, String translationKey) {
            this.sampleBlock = sampleBlock;
            this.translationKey = translationKey;
        }
    }
}
