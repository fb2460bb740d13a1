// Stand-in for Minecraft 1.20.1.
package net.minecraft.world.entity.ai.attributes;

/**
 * Lacks the game's id and name.
 */
public record AttributeModifier(double m_22218_, Operation m_22217_) {
    public enum Operation { ADDITION, MULTIPLY_BASE, MULTIPLY_TOTAL }
}
