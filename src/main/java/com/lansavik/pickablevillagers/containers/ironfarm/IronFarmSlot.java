/*
 * Defines a slot over any container that refuses every stack offered for insertion; taking items
 * out is left to the base slot.
 */
package com.lansavik.pickablevillagers.containers.ironfarm;

import net.minecraft.class_1263;
import net.minecraft.class_1735;
import net.minecraft.class_1799;

public class IronFarmSlot extends class_1735
{
    public IronFarmSlot(class_1263 container, int index, int x, int y)
    {
        super(container, index, x, y);
    }

    public boolean method_7680(class_1799 itemStack)
    {
        return false;
    }
}
