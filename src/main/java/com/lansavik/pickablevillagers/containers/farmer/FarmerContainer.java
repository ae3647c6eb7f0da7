/*
 * Builds the farmer's menu: five output slots over the farmer block entity, then the player's 27
 * inventory slots and 9 hotbar slots, plus pass-through getters for its resting state and
 * progress. Shift-click uses PVContainer with five own slots and no inputs.
 */
package com.lansavik.pickablevillagers.containers.farmer;

import com.lansavik.pickablevillagers.PVRegistry;
import com.lansavik.pickablevillagers.blocks.farmer.FarmerBlockEntity;
import com.lansavik.pickablevillagers.containers.PVContainer;

import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1735;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2338;

public class FarmerContainer extends PVContainer
{
    private final class_1937 level;
    private final FarmerBlockEntity farmerBlockEntity;

    public FarmerContainer(int id, class_1937 level, class_2338 worldPosition, class_1661 inventory, class_1657 player)
    {
        super(PVRegistry.FARMER_MENU.get(), id);
        this.level = level;
        this.farmerBlockEntity = (FarmerBlockEntity) this.level.method_8321(worldPosition);
        initSlots(inventory);
    }

    private void initSlots(class_1661 inventory)
    {
        // Slots 0-4 are the farmer's outputs; player inventory follows at 5-31 and hotbar at 32-40.
        for(int slotIndex = 0; slotIndex < 5; slotIndex ++) {
            // Outputs sit at x 44 to 116, y 38, one for each block entity slot 0 to 4.
            this.method_7621(new FarmerSlot(this.farmerBlockEntity, slotIndex, 44 + slotIndex * 18, 38));
        }
        for(int row = 0; row < 3; ++row) {
            for(int column = 0; column < 9; column++) {
                // The index column + row * 9 + 9 skips the hotbar, e.g. row 2 column 0 is index 27
                // at y 119.
                this.method_7621(new class_1735(inventory, column + row * 9 + 9, 8 + column * 18, 83 + row * 18));
            }
        }
        for (int column = 0; column < 9; ++column) {
            // The hotbar sits at y 141, 58 below the first inventory row.
            this.method_7621(new class_1735(inventory, column, 8 + column * 18, 141));
        }
    }

    public boolean resting() {
        return this.farmerBlockEntity.isResting();
    }

    public int restingProgress() {
        // The int cast truncates toward zero, e.g. a value of 3.6 gives 3.
        return (int) this.farmerBlockEntity.getRestingProgress();
    }

    public class_1799 method_7601(class_1657 player, int i)
    {
        // Only the farmer's slots move out; it has no inputs, so nothing is inserted into them.
        return this.quickMove(player, i, 5, 0);
    }

    public boolean method_7597(class_1657 player)
    {
        return this.farmerBlockEntity.method_5443(player);
    }
}
