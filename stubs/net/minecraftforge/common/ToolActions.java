// Stand-in for Forge 47.
package net.minecraftforge.common;

/**
 * Bare instances, not made by name through ToolAction.get as in Forge.
 */
public class ToolActions {
    public static final ToolAction PICKAXE_DIG = new ToolAction();
    public static final ToolAction SHOVEL_DIG = new ToolAction();
    public static final ToolAction AXE_DIG = new ToolAction();
    public static final ToolAction HOE_DIG = new ToolAction();
}
