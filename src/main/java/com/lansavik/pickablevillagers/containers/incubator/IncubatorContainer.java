/*
 * Builds the incubator's menu around the incubator block entity at the given position. It has five
 * input slots and five output slots backed by that block entity, then the player's 27 inventory
 * slots and 9 hotbar slots. Inputs defer to the block entity's isValidInput, outputs refuse
 * insertion through FarmerSlot, and shift-clicks use PVContainer.quickMove with this layout's
 * boundaries.
 */
package com.lansavik.pickablevillagers.containers.incubator;

import com.lansavik.pickablevillagers.PVRegistry;
import com.lansavik.pickablevillagers.blocks.incubator.IncubatorBlockEntity;
import com.lansavik.pickablevillagers.containers.PVContainer;
import com.lansavik.pickablevillagers.containers.farmer.FarmerSlot;

import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1735;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2338;

public class IncubatorContainer extends PVContainer
{
    private final class_1937 level;
    private final IncubatorBlockEntity incubatorBlockEntity;

    public IncubatorContainer(int id, class_1937 level, class_2338 worldPosition, class_1661 inventory, class_1657 player)
    {
        super(PVRegistry.INCUBATOR_MENU.get(), id);
        this.level = level;
        // Any other kind of block entity at worldPosition makes this cast throw
        // ClassCastException.
        this.incubatorBlockEntity = (IncubatorBlockEntity) this.level.method_8321(worldPosition);
        initSlots(inventory);
    }

    private void initSlots(class_1661 inventory)
    {
        // Slots 0-4 take baby villagers, 5-9 are outputs; player inventory follows at 10-36 and
        // hotbar at 37-45.
        for(int slotIndex = 0; slotIndex < 5; slotIndex ++) {
            this.method_7621(new class_1735(this.incubatorBlockEntity, slotIndex, 44 + slotIndex * 18, 17) {
                @Override
                public boolean method_7680(class_1799 itemStack) {
                    // Acceptance is the block entity's decision, made per slot from what
                    // method_34266 returns together with the stack.
                    return IncubatorContainer.this.incubatorBlockEntity.isValidInput(this.method_34266(), itemStack);
                }
            });
        }
        for(int slotIndex = 5; slotIndex < 10; slotIndex ++) {
            // Outputs line up under the inputs at y 56, with slot 5 at x 44 and slot 9 at 44 + 4 ×
            // 18 = 116.
            this.method_7621(new FarmerSlot(this.incubatorBlockEntity, slotIndex, 44 + (slotIndex - 5) * 18, 56));
        }
        for(int row = 0; row < 3; ++row) {
            for(int column = 0; column < 9; column++) {
                this.method_7621(new class_1735(inventory, column + row * 9 + 9, 8 + column * 18, 83 + row * 18));
            }
        }
        for (int column = 0; column < 9; ++column) {
            // Hotbar indices 0 to 8 get their own row at y 141, below the three inventory rows at
            // y 83, 101 and 119.
            this.method_7621(new class_1735(inventory, column, 8 + column * 18, 141));
        }
    }

    public boolean cooldown() {
        return this.incubatorBlockEntity.inCooldown();
    }

    public int cooldownProgress() {
        return (int) this.incubatorBlockEntity.getCooldownProgress();
    }

    public class_1799 method_7601(class_1657 player, int i)
    {
        // 10 is the first player slot and 5 the first output slot of this layout.
        return this.quickMove(player, i, 10, 5);
    }

    public boolean method_7597(class_1657 player)
    {
        return this.incubatorBlockEntity.method_5443(player);
    }
}
