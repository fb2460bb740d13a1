// Stand-in for Minecraft 1.20.1.
package net.minecraft.world.item;

import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;
import java.util.Set;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.common.ToolAction;

/**
 * Built from fixed fields here; the game's Item takes Properties, and its subclasses override the
 * speed and modifier lookups.
 */
public class Item {
    final int maxDamage;
    final EquipmentSlot slot;
    final Multimap<Attribute, AttributeModifier> modifiers;
    final float speed;
    final Set<Block> fastBlocks;
    final Set<ToolAction> actions;

    // Modifiers apply in one slot; fastBlocks break at speed, other blocks at 1.0.
    public Item(int maxDamage, EquipmentSlot slot, Multimap<Attribute, AttributeModifier> modifiers, float speed,
                Set<Block> fastBlocks, Set<ToolAction> actions) {
        this.maxDamage = maxDamage;
        this.slot = slot;
        this.modifiers = modifiers;
        this.speed = speed;
        this.fastBlocks = fastBlocks;
        this.actions = actions;
    }

    public Item(int maxDamage) {
        this(maxDamage, EquipmentSlot.MAINHAND, ImmutableMultimap.of(), 1.0F, Set.of(), Set.of());
    }
}
