/*
 * Builds the breeder's menu: one food slot whose acceptance the block entity decides, five output
 * slots, then the player's inventory and hotbar. Getters pass through the resting state, the
 * progress and both villagers' renderers for the screen. Shift-click moves player stacks only into
 * the food slot.
 */
package com.lansavik.pickablevillagers.containers.breeder;

import com.lansavik.pickablevillagers.PVRegistry;
import com.lansavik.pickablevillagers.blocks.breeder.BreederBlockEntity;
import com.lansavik.pickablevillagers.containers.PVContainer;
import com.lansavik.pickablevillagers.containers.farmer.FarmerSlot;

import net.minecraft.class_1646;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1735;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2338;

public class BreederContainer extends PVContainer
{
    private final class_1937 level;
    private final BreederBlockEntity breederBlockEntity;

    public BreederContainer(int id, class_1937 level, class_2338 worldPosition, class_1661 inventory, class_1657 player)
    {
        super(PVRegistry.BREEDER_MENU.get(), id);
        this.level = level;
        this.breederBlockEntity = (BreederBlockEntity) this.level.method_8321(worldPosition);
        initSlots(inventory);
    }

    private void initSlots(class_1661 inventory)
    {
        // Slot 0 takes food, 1-5 are outputs; player inventory follows at 6-32 and hotbar at 33-41.
        this.method_7621(new class_1735(this.breederBlockEntity, 0, 80, 17) {
            @Override
            public boolean method_7680(class_1799 itemStack) {
                // The slot forwards its placement check to the block entity's method_5492 for slot
                // 0 with a null third argument, so menu placement follows the block entity's rule.
                return BreederContainer.this.breederBlockEntity.method_5492(0, itemStack, null);
            }
        });
        for(int slotIndex = 1; slotIndex < 6; slotIndex ++) {
            // With slotIndex 1 to 5, x runs from 44 to 116, e.g. slot 3 sits at 26 + 54 = 80.
            this.method_7621(new FarmerSlot(this.breederBlockEntity, slotIndex, 26 + slotIndex * 18, 56));
        }
        for(int row = 0; row < 3; ++row) {
            for(int column = 0; column < 9; column++) {
                // Player rows start at y 83; the index column + row * 9 + 9 skips the hotbar's 0
                // to 8.
                this.method_7621(new class_1735(inventory, column + row * 9 + 9, 8 + column * 18, 83 + row * 18));
            }
        }
        for (int column = 0; column < 9; ++column) {
            this.method_7621(new class_1735(inventory, column, 8 + column * 18, 141));
        }
    }

    public boolean resting() {
        return this.breederBlockEntity.isResting();
    }

    public int restingProgress() {
        // The int cast truncates toward zero, e.g. a value of 7.9 gives 7.
        return (int) this.breederBlockEntity.getRestingProgress();
    }

    public boolean hasVillager() {
        return this.breederBlockEntity.hasVillager();
    }

    public boolean hasOtherVillager() {
        return this.breederBlockEntity.hasOtherVillager();
    }

    public class_1646 cachedVillager() {
        return this.breederBlockEntity.getVillagerRenderer();
    }

    public class_1646 otherCachedVillager() {
        return this.breederBlockEntity.getOtherVillagerRenderer();
    }

    public class_1799 method_7601(class_1657 player, int i)
    {
        // Six own slots with one input, so stacks from the player go only to slot 0.
        return this.quickMove(player, i, 6, 1);
    }

    public boolean method_7597(class_1657 player)
    {
        return this.breederBlockEntity.method_5443(player);
    }
}
