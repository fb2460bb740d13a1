// Stand-in for Forge 47.
package net.minecraftforge.common;

/**
 * Has no name, unlike Forge's.
 */
public final class ToolAction {}
