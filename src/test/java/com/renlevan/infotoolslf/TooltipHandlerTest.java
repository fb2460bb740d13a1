/*
 * Checks how TooltipHandler.onTooltip rewrites advanced tooltips: each list comes from
 * getTooltipLines, goes to the handler inside an ItemTooltipEvent, and is read back afterwards,
 * since the handler edits that same list in place. Sample stacks and tooltip() come from the
 * statically imported Main helpers, which register each item under a plain id. Expected text keeps
 * raw translation keys wherever no English text is loaded. Tests that pass null for the player
 * check the output without one.
 */
package com.renlevan.infotoolslf;

import static net.minecraft.ChatFormatting.*;
import static net.minecraft.client.main.Main.*;
import static net.minecraft.world.entity.ai.attributes.AttributeModifier.Operation.*;
import static net.minecraft.world.entity.ai.attributes.Attributes.f_22281_;
import static org.junit.jupiter.api.Assertions.*;

import com.google.common.collect.ImmutableListMultimap;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.stream.Stream;
import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.CrossbowItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.common.ToolActions;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;
import org.junit.jupiter.api.Test;

class TooltipHandlerTest {
    /**
     * Shared by all tests; tests that pass null instead check output without a player, where no
     * protection lines appear.
     */
    private static final Player PLAYER = new Player(new Level());

    private static List<String> text(ItemStack stack, Player player) {
        return tooltip(stack, player).stream().map(Component::getString).toList();
    }

    private static ChatFormatting color(Component line) {
        return ((MutableComponent) line).getStyle();
    }

    /**
     * The second-to-last line is the durability line, because the id line comes last; its first
     * sibling holds the colour of the remaining count.
     */
    private static ChatFormatting remainingColor(List<Component> lines) {
        return color(lines.get(lines.size() - 2).m_7360_().get(0));
    }

    /**
     * Each call registers a new Item under the same id "tool"; Set.of rejects a block passed
     * twice.
     */
    private static ItemStack tool(ImmutableListMultimap<Attribute, AttributeModifier> modifiers, Block... fastBlocks) {
        return stack("tool", new Item(100, EquipmentSlot.MAINHAND, modifiers, 4.0F, Set.of(fastBlocks), Set.of()));
    }

    @Test
    void enchantmentLinesMoveUnderTheNameHighlighted() {
        List<Component> lines = tooltip(sword(), PLAYER);
        assertEquals("✦ enchantment.minecraft.sharpness enchantment.level.3", lines.get(1).getString());
        assertEquals(LIGHT_PURPLE, color(lines.get(1)));
        assertEquals(1, lines.stream().filter(line -> line.getString().contains("sharpness")).count());
    }

    @Test
    void meleeStatsReplaceVanillaAttackLines() {
        // The 9 is base 1 + 2 from Sharpness III (0.5 × 3 + 0.5) + 6; the 1.6 is 4 − 2.4.
        assertEquals(List.of("", "item.modifiers.mainhand", " 9 Attack Damage", " 1.6 Attack Speed",
            "attribute.modifier.plus.0[1.0, attribute.name.generic.attack_knockback]", "", "Durability: 561 / 1561"),
            text(sword(), PLAYER).subList(2, 9));
    }

    @Test
    void toolShowsMiningSpeedWithEfficiency() {
        // The 18 is speed 8 plus Efficiency III's 3² + 1.
        assertTrue(text(pickaxe(), PLAYER).contains(" 18 Mining Speed"));
    }

    @Test
    void rangedShowsArrowDamageDrawAndReloadTimes() {
        // The 3.5 is 2 + Power II's 0.5 × 2 + 0.5; Quick Charge II cuts the 25-tick reload by 10
        // to 15 ticks, 0.75 s, which rounds to 0.8.
        assertTrue(text(bow(), PLAYER).containsAll(List.of(" 3.5 Arrow Base Damage", " 1 Seconds to Full Draw")));
        assertTrue(text(crossbow(), PLAYER).contains(" 0.8 Seconds to Reload"));
    }

    @Test
    void armorStatsReplaceVanillaArmorLinesAndNeedAPlayerForProtection() {
        // Index 3 follows the name and two enchantment lines; durability shows 592 / 592 although
        // the stack is undamaged.
        assertEquals(List.of("", "item.modifiers.chest", " 8 Armor", " 3 Armor Toughness", " 0.1 Knockback Resistance", "",
            "Durability: 592 / 592"), text(chestplate(), null).subList(3, 10));
    }

    @Test
    void protectionShowsGeneralAndDifferingSpecificLines() {
        // Protection IV gives 4 against every damage type; fire adds 2 × 3 for a total of 10,
        // while the other types total 4, the general value, and so get no line.
        assertEquals(List.of(" 4 Protection", " 10 Fire Protection", ""), text(chestplate(), PLAYER).subList(8, 11));
    }

    @Test
    void durabilityLineIsColouredAndReplacesVanillasBeforeTheId() {
        List<Component> lines = tooltip(sword(), PLAYER);
        assertEquals(List.of(WHITE, YELLOW, "minecraft:diamond_sword"),
            List.of(color(lines.get(8)), remainingColor(lines), lines.get(9).getString()));
        assertFalse(lines.stream().anyMatch(line -> line.getString().startsWith("item.durability")));
    }

    @Test
    void emptyStackAndStickStayUnchanged() {
        List<Component> air = new ArrayList<>(List.of(Component.m_237113_("Air")));
        TooltipHandler.onTooltip(new ItemTooltipEvent(ItemStack.EMPTY, PLAYER, air));
        assertEquals(List.of(Component.m_237113_("Air")), air);
        ItemStack stick = stack("stick", new Item(0));
        assertEquals(stick.getTooltipLines(PLAYER, true), tooltip(stick, PLAYER));
    }

    @Test
    void modifiersAddThenSumBaseMultipliersThenCompoundTotalMultipliers() {
        // Additions give 1 + 5 = 6, the summed base multipliers give 6 × 1.5 = 9, and the total
        // multipliers compound to 9 × 1.1 × 1.1 = 10.89, shown as 10.9.
        assertEquals(" 10.9 Attack Damage", text(tool(ImmutableListMultimap.of(f_22281_, new AttributeModifier(5, ADDITION),
            f_22281_, new AttributeModifier(0.25, MULTIPLY_BASE), f_22281_, new AttributeModifier(0.25, MULTIPLY_BASE),
            f_22281_, new AttributeModifier(0.1, MULTIPLY_TOTAL), f_22281_, new AttributeModifier(0.1, MULTIPLY_TOTAL))), null).get(3));
    }

    @Test
    void numbersRoundHalfUpToOneDecimalWithoutTrailingZeros() {
        // A crossbow reloads in 25 ticks, 1.25 seconds.
        assertTrue(text(stack("crossbow", new CrossbowItem(465)), null).containsAll(List.of(" 2 Arrow Base Damage", " 1.3 Seconds to Reload")));
    }

    @Test
    void durabilityColourBoundsAreInclusive() {
        // With a maximum of 100, damage 39 leaves 61 and shows green, 40 leaves 60 and shows
        // yellow, and 70 leaves 30 and shows red.
        assertEquals(List.of(GREEN, YELLOW, RED), Stream.of(39, 40, 70).map(damage -> {
            ItemStack stack = stack("tool", new Item(100));
            stack.setDamageValue(damage);
            return remainingColor(tooltip(stack, null));
        }).toList());
    }

    @Test
    void workComesFromToolActionsElseDestroySpeedsTiesToStoneThenDirt() {
        assertTrue(text(stack("hoe", new Item(100, EquipmentSlot.MAINHAND, ImmutableListMultimap.of(), 4.0F,
            Set.of(Blocks.f_50050_), Set.of(ToolActions.HOE_DIG))), null).contains(" 4 Farming Speed"));
        // Without tool actions both blocks break at speed 4, so the label depends on the pair:
        // f_50069_ with f_50493_ expects Mining, and f_50493_ with f_49999_ expects Digging.
        assertTrue(text(tool(ImmutableListMultimap.of(), Blocks.f_50069_, Blocks.f_50493_), null).contains(" 4 Mining Speed"));
        assertTrue(text(tool(ImmutableListMultimap.of(), Blocks.f_50493_, Blocks.f_49999_), null).contains(" 4 Digging Speed"));
    }

    @Test
    void enchantmentWithoutItsExactLineGetsNoHighlight() {
        ItemStack sword = sword();
        List<Component> lines = sword.getTooltipLines(PLAYER, true);
        // Index 1 is the vanilla sharpness line; without it, no line may be highlighted.
        lines.remove(1);
        TooltipHandler.onTooltip(new ItemTooltipEvent(sword, PLAYER, lines));
        assertFalse(lines.stream().anyMatch(line -> line.getString().startsWith("✦")));
    }
}
