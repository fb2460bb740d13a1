// Stand-in for Minecraft 1.20.1.
package net.minecraft.world.entity;

import java.util.Locale;

/**
 * Lacks the game's slot type and index.
 */
public enum EquipmentSlot {
    MAINHAND, OFFHAND, FEET, LEGS, CHEST, HEAD;

    public String m_20751_() {
        return name().toLowerCase(Locale.ROOT);
    }
}
