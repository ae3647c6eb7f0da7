/*
 * Builds the menu for an iron farm block: five farm slots backed by the block entity at the given
 * position, then the player's 27 main-inventory slots and 9 hotbar slots, 41 slots in all. The
 * constructor looks up the block entity once. The resting state, progress, villager presence and
 * use checks all read through that one reference. Shift-moving a stack out of a farm slot sends it
 * into menu slots 5 to 40.
 */
package com.lansavik.pickablevillagers.containers.ironfarm;

import com.lansavik.pickablevillagers.PVRegistry;
import com.lansavik.pickablevillagers.blocks.ironfarm.IronFarmBlockEntity;
import com.lansavik.pickablevillagers.containers.farmer.FarmerSlot;

import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1735;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2338;

public class IronFarmContainer extends class_1703
{
    private final class_1937 level;
    private final IronFarmBlockEntity ironFarmBlockEntity;

    public IronFarmContainer(int id, class_1937 level, class_2338 worldPosition, class_1661 inventory, class_1657 player)
    {
        super(PVRegistry.IRON_FARM_MENU.get(), id);
        this.level = level;
        // The cast assumes the block entity at worldPosition is an iron farm block entity; a block
        // entity of any other type makes the constructor throw.
        this.ironFarmBlockEntity = (IronFarmBlockEntity) this.level.method_8321(worldPosition);
        initSlots(inventory);
    }

    private void initSlots(class_1661 inventory)
    {
        for(int slotIndex = 0; slotIndex < 5; slotIndex ++) {
            // Farm slots sit 18 pixels apart in one row, for example block entity index 4 at x =
            // 44 + 4 * 18 = 116, y = 38, and they take menu indices 0 to 4.
            this.method_7621(new FarmerSlot(this.ironFarmBlockEntity, slotIndex,44 + slotIndex * 18,38 ));
        }
        for(int row = 0; row < 3; ++row) {
            for(int column = 0; column < 9; column++) {
                // Inventory indices start at 9 because the hotbar holds 0 to 8, so row 1, column 2
                // maps to 2 + 1 * 9 + 9 = 20.
                this.method_7621(new class_1735(inventory, column + row * 9 + 9, 8 + column * 18, 83 + row * 18));
            }
        }
        for (int column = 0; column < 9; ++column) {
            this.method_7621(new class_1735(inventory, column, 8 + column * 18, 141));
        }
    }

    public boolean resting() {
        return this.ironFarmBlockEntity.isResting();
    }

    public int restingProgress() {
        // The block entity's progress value is cast to int, which drops any fractional part.
        return (int) this.ironFarmBlockEntity.getRestingProgress();
    }

    public boolean hasVillager() {
        return this.ironFarmBlockEntity.hasVillager();
    }

    public class_1799 method_7601(class_1657 player, int index)
    {
        class_1799 itemStack = class_1799.field_8037;
        // Throws if index is outside the 41 slots; the null check does not guard that.
        class_1735 slot = this.field_7761.get(index);
        if (slot != null && slot.method_7681()) {
            class_1799 slotStack = slot.method_7677();
            itemStack = slotStack.method_7972();
            // Only farm slots (menu indices 0 to 4) push items anywhere; the target range 5 to 41
            // excludes its end, so it covers the 36 player slots.
            if (index < 5) {
                // Moving from the farm to the inventory
                if (!this.method_7616(slotStack, 5, 41, false)) {
                    return class_1799.field_8037;
                }
            }
            if (slotStack.method_7960()) {
                slot.method_7673(class_1799.field_8037);

            } else {
                slot.method_7668();
            }
            // An unchanged count means nothing moved, so an empty stack is returned to end the
            // transfer loop.
            if (slotStack.method_7947() == itemStack.method_7947()) {
                return class_1799.field_8037;
            }
            slot.method_7667(player, slotStack);
        }
        return itemStack;
    }

    public boolean method_7597(class_1657 player)
    {
        return this.ironFarmBlockEntity.method_5443(player);
    }
}
