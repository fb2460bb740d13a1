// Stand-in for Minecraft 1.20.1.
package net.minecraft.world.item.enchantment;

/**
 * Nine unregistered records only, unlike the game's registered enchantments.
 */
public class Enchantments {
    public static final Enchantment f_44977_ = new Enchantment("sharpness", 5);
    public static final Enchantment f_44984_ = new Enchantment("efficiency", 5);
    public static final Enchantment f_44988_ = new Enchantment("power", 5);
    public static final Enchantment f_44960_ = new Enchantment("quick_charge", 3);
    public static final Enchantment f_44965_ = new Enchantment("protection", 4);
    public static final Enchantment f_44966_ = new Enchantment("fire_protection", 4);
    public static final Enchantment f_44967_ = new Enchantment("feather_falling", 4);
    public static final Enchantment f_44968_ = new Enchantment("blast_protection", 4);
    public static final Enchantment f_44969_ = new Enchantment("projectile_protection", 4);
}
