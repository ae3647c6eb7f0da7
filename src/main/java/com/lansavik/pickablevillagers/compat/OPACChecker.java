/*
 * Grants every player permission over every villager: hasPermission always returns true.
 */
package com.lansavik.pickablevillagers.compat;

import net.minecraft.class_1646;
import net.minecraft.class_3222;

public class OPACChecker {
    public static boolean hasPermission(class_3222 player, class_1646 villager) {
        return true;
    }
}
