// Stand-in for the Minecraft 1.20.1 client: prints sample tooltips as the mod rewrites them.
package net.minecraft.client.main;

import com.google.common.collect.ImmutableMultimap;
import com.renlevan.infotoolslf.TooltipHandler;
import java.util.List;
import java.util.Set;
import net.minecraft.ChatFormatting;
import net.minecraft.core.MappedRegistry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.BowItem;
import net.minecraft.world.item.CrossbowItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.common.ToolActions;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;

import static net.minecraft.world.entity.ai.attributes.AttributeModifier.Operation.ADDITION;

public class Main {
    /**
     * Ignores args and prints the sample tooltips, unlike the game's client Main, which parses
     * launch options and starts the client.
     */
    public static void main(String[] args) {
        Player player = new Player(new Level());
        for (ItemStack stack : List.of(sword(), pickaxe(), bow(), crossbow(), chestplate(), stack("stick", new Item(0)))) {
            tooltip(stack, player).forEach(line -> System.out.println(styled(line)));
            System.out.println();
        }
    }

    /**
     * These stack builders and tooltip() are absent from the game's Main; the test imports them
     * statically.
     */
    public static ItemStack sword() {
        ItemStack sword = stack("diamond_sword", new Item(1561, EquipmentSlot.MAINHAND, ImmutableMultimap.of(
            Attributes.f_22281_, new AttributeModifier(6, ADDITION), Attributes.f_22283_, new AttributeModifier(-2.4, ADDITION),
            new Attribute("attribute.name.generic.attack_knockback"), new AttributeModifier(1, ADDITION)), 1.0F, Set.of(), Set.of()));
        sword.enchant(Enchantments.f_44977_, 3);
        sword.setDamageValue(1000);
        return sword;
    }

    public static ItemStack pickaxe() {
        ItemStack pickaxe = stack("diamond_pickaxe", new Item(1561, EquipmentSlot.MAINHAND, ImmutableMultimap.of(
            Attributes.f_22281_, new AttributeModifier(4, ADDITION), Attributes.f_22283_, new AttributeModifier(-2.8, ADDITION)),
            8.0F, Set.of(Blocks.f_50069_), Set.of(ToolActions.PICKAXE_DIG)));
        pickaxe.enchant(Enchantments.f_44984_, 3);
        return pickaxe;
    }

    public static ItemStack bow() {
        ItemStack bow = stack("bow", new BowItem(384));
        bow.enchant(Enchantments.f_44988_, 2);
        return bow;
    }

    public static ItemStack crossbow() {
        ItemStack crossbow = stack("crossbow", new CrossbowItem(465));
        crossbow.enchant(Enchantments.f_44960_, 2);
        return crossbow;
    }

    public static ItemStack chestplate() {
        ItemStack chestplate = stack("netherite_chestplate", new Item(592, EquipmentSlot.CHEST, ImmutableMultimap.of(
            Attributes.f_22284_, new AttributeModifier(8, ADDITION), Attributes.f_22285_, new AttributeModifier(3, ADDITION),
            Attributes.f_22278_, new AttributeModifier(0.1, ADDITION)), 1.0F, Set.of(), Set.of()));
        chestplate.enchant(Enchantments.f_44965_, 4);
        chestplate.enchant(Enchantments.f_44966_, 3);
        return chestplate;
    }

    public static ItemStack stack(String id, Item item) {
        ((MappedRegistry<Item>) BuiltInRegistries.f_257033_).register(new ResourceLocation(id), item);
        return new ItemStack(item);
    }

    // The advanced tooltip as the mod leaves it.
    public static List<Component> tooltip(ItemStack stack, Player player) {
        List<Component> tooltip = stack.getTooltipLines(player, true);
        TooltipHandler.onTooltip(new ItemTooltipEvent(stack, player, tooltip));
        return tooltip;
    }

    // Each styled part is preceded by its colour in brackets.
    private static String styled(Component component) {
        ChatFormatting color = ((MutableComponent) component).getStyle();
        StringBuilder line = new StringBuilder(color == null ? "" : "[" + color + "]").append(component.m_214077_());
        component.m_7360_().forEach(sibling -> line.append(styled(sibling)));
        return line.toString();
    }
}
