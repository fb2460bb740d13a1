// Stand-in for Minecraft 1.20.1.
package net.minecraft.world.item.enchantment;

import java.util.Map;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.item.ItemStack;

public class EnchantmentHelper {
    public static Map<Enchantment, Integer> m_44831_(ItemStack stack) {
        return stack.getAllEnchantments();
    }

    /**
     * Ignores type and counts only sharpness, where the game sums every enchantment's bonus for
     * that type.
     */
    public static float m_44833_(ItemStack stack, MobType type) {
        int sharpness = stack.getEnchantmentLevel(Enchantments.f_44977_);
        return sharpness > 0 ? 0.5F * sharpness + 0.5F : 0.0F;
    }

    public static int m_44856_(Iterable<ItemStack> stacks, DamageSource source) {
        int total = 0;
        for (ItemStack stack : stacks) {
            for (var entry : stack.getAllEnchantments().entrySet()) {
                total += protection(entry.getKey(), entry.getValue(), source);
            }
        }
        return total;
    }

    private static int protection(Enchantment enchantment, int level, DamageSource source) {
        if (enchantment == Enchantments.f_44965_) return level;
        // Matches one damage type each, where the game tests damage type tags.
        if (enchantment == Enchantments.f_44966_ && source.is(DamageTypes.f_268631_)) return 2 * level;
        if (enchantment == Enchantments.f_44968_ && source.is(DamageTypes.f_268565_)) return 2 * level;
        if (enchantment == Enchantments.f_44969_ && source.is(DamageTypes.f_268739_)) return 2 * level;
        if (enchantment == Enchantments.f_44967_ && source.is(DamageTypes.f_268671_)) return 3 * level;
        return 0;
    }
}
