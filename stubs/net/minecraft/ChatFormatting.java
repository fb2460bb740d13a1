// Stand-in for Minecraft 1.20.1.
package net.minecraft;

/**
 * Nine values only; the game's enum also has BOLD and RESET.
 */
public enum ChatFormatting { GRAY, DARK_GRAY, DARK_GREEN, BLUE, GREEN, YELLOW, RED, WHITE, LIGHT_PURPLE }
