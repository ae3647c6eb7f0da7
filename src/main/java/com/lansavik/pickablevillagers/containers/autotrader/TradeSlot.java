/*
 * An inventory slot backed by the auto trader block entity that accepts an item only when it is an
 * input slot and the block entity approves the stack for this slot's index.
 */
package com.lansavik.pickablevillagers.containers.autotrader;

import com.lansavik.pickablevillagers.blocks.autotrader.AutoTraderBlockEntity;

import net.minecraft.class_1735;
import net.minecraft.class_1799;

public class TradeSlot extends class_1735 {


    private final AutoTraderBlockEntity autoTraderBlockEntity;
    /**
     * When this is false, the slot turns down every item offered through method_7680.
     */
    private final boolean isInput;
    public TradeSlot(AutoTraderBlockEntity blockEntity, boolean isInput, int index, int x, int y) {
        super(blockEntity, index, x, y);
        this.autoTraderBlockEntity = blockEntity;
        this.isInput = isInput;
    }
    @Override
    public boolean method_7680(class_1799 itemStack) {
        // Input slots pass method_34266's value to the block entity, so each index can have its
        // own rule.
        return this.isInput && this.autoTraderBlockEntity.isValidInput(this.method_34266(), itemStack);
    }
}
