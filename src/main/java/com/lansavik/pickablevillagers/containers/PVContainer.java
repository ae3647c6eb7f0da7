package com.lansavik.pickablevillagers.containers;

import net.minecraft.class_1657;
import net.minecraft.class_1703;
import net.minecraft.class_1735;
import net.minecraft.class_1799;
import net.minecraft.class_3917;

/**
 * A block's menu whose own slots come first, its inputs at their start, then the player's 36.
 */
public abstract class PVContainer extends class_1703
{
    protected PVContainer(class_3917<?> menuType, int id)
    {
        super(menuType, id);
    }

    /**
     * Shift-click: the block's slots move to the player; the player's move to the inputs that
     * accept them.
     */
    protected class_1799 quickMove(class_1657 player, int index, int ownSlots, int inputs)
    {
        class_1799 itemStack = class_1799.field_8037;
        // Indexes count the block's own slots first, then the player's 36.
        class_1735 slot = this.field_7761.get(index);
        if (slot != null && slot.method_7681()) {
            class_1799 slotStack = slot.method_7677();
            itemStack = slotStack.method_7972();
            if (index < ownSlots) {
                // A block slot moves into the player's range, filled from its start.
                if (!this.method_7616(slotStack, ownSlots, ownSlots + 36, false)) {
                    return class_1799.field_8037;
                }
            } else if (!this.method_7616(slotStack, 0, inputs, false)) {
                return class_1799.field_8037;
            }
            // An emptied slot is cleared; a partly moved one is only marked changed.
            if (slotStack.method_7960()) {
                slot.method_7673(class_1799.field_8037);
            } else {
                slot.method_7668();
            }
            // An unchanged count means nothing moved. Returning empty ends the repeated
            // shift-click.
            if (slotStack.method_7947() == itemStack.method_7947()) {
                return class_1799.field_8037;
            }
            // The slot's take handling runs only when something moved.
            slot.method_7667(player, slotStack);
        }
        return itemStack;
    }
}
