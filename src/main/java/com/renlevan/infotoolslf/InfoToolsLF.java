/*
 * Declares the mod identifier that Forge uses to load this mod.
 */
package com.renlevan.infotoolslf;

import net.minecraftforge.fml.common.Mod;

@Mod(InfoToolsLF.MOD_ID)
public final class InfoToolsLF {
    public static final String MOD_ID = "infotoolslf";
}
