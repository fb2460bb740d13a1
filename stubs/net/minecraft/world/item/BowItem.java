// Stand-in for Minecraft 1.20.1.
package net.minecraft.world.item;

public class BowItem extends Item {
    /**
     * Only sets durability; the game's BowItem takes Properties and shoots arrows.
     */
    public BowItem(int maxDamage) {
        super(maxDamage);
    }
}
