package com.lansavik.pickablevillagers.containers.farmer;

import net.minecraft.class_1263;
import net.minecraft.class_1735;
import net.minecraft.class_1799;

/**
 * Slot that refuses every insert. The healer and incubator output rows use it, so players can only
 * take from them.
 */
public class FarmerSlot extends class_1735
{
    public FarmerSlot(class_1263 container, int index, int x, int y)
    {
        super(container, index, x, y);
    }

    /**
     * An output slot: players can only take items out.
     */
    public boolean method_7680(class_1799 itemStack)
    {
        return false;
    }
}
