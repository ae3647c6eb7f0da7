/*
 * Builds the healer's menu around the healer block entity found at the given position. It lays out
 * twelve block slots, then the player's 27 inventory slots and 9 hotbar slots. Input slots ask the
 * block entity whether a stack fits, and output slots refuse every insertion through FarmerSlot.
 * Shift-clicks go to PVContainer.quickMove with this layout's boundaries, while the cooldown and
 * cure readouts forward the block entity's values narrowed to int.
 */
package com.lansavik.pickablevillagers.containers.healer;

import com.lansavik.pickablevillagers.PVRegistry;
import com.lansavik.pickablevillagers.blocks.healer.HealerBlockEntity;
import com.lansavik.pickablevillagers.containers.PVContainer;
import com.lansavik.pickablevillagers.containers.farmer.FarmerSlot;

import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1735;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2338;

public class HealerContainer extends PVContainer
{
    private final class_1937 level;
    private final HealerBlockEntity healerBlockEntity;

    public HealerContainer(int id, class_1937 level, class_2338 worldPosition, class_1661 inventory, class_1657 player)
    {
        super(PVRegistry.HEALER_MENU.get(), id);
        this.level = level;
        // Throws ClassCastException if the block entity at worldPosition is not a
        // HealerBlockEntity, so this menu can only be opened on a healer.
        this.healerBlockEntity = (HealerBlockEntity) this.level.method_8321(worldPosition);
        // Must follow the assignment above, since every block slot is built on healerBlockEntity.
        initSlots(inventory);
    }

    private void initSlots(class_1661 inventory)
    {
        // Slots 0-4 take villagers, 5 the potion, 6 the apple, 7-11 are outputs; player inventory
        // follows at 12-38 and hotbar at 39-47.
        for(int slotIndex = 0; slotIndex < 7; slotIndex ++) {
            // Villager slots run from x 44 in 18-pixel steps at y 17, so slot 3 gives 44 + 3 × 18
            // = 98; the potion and apple share y 36, at x 62 and 98.
            int x = slotIndex < 5 ? 44 + slotIndex * 18 : (slotIndex == 5 ? 62 : 98);
            this.method_7621(new class_1735(this.healerBlockEntity, slotIndex, x, slotIndex < 5 ? 17 : 36) {
                @Override
                public boolean method_7680(class_1799 itemStack) {
                    return HealerContainer.this.healerBlockEntity.isValidInput(this.method_34266(), itemStack);
                }
            });
        }
        for(int slotIndex = 7; slotIndex < 12; slotIndex ++) {
            this.method_7621(new FarmerSlot(this.healerBlockEntity, slotIndex, 44 + (slotIndex - 7) * 18, 56));
        }
        for(int row = 0; row < 3; ++row) {
            for(int column = 0; column < 9; column++) {
                this.method_7621(new class_1735(inventory, column + row * 9 + 9, 8 + column * 18, 83 + row * 18));
            }
        }
        for (int column = 0; column < 9; ++column) {
            this.method_7621(new class_1735(inventory, column, 8 + column * 18, 141));
        }
    }

    public boolean cooldown() {
        return this.healerBlockEntity.inCooldown();
    }

    public int cooldownProgress() {
        return (int) this.healerBlockEntity.getCooldownProgress();
    }

    /**
     * -1 for a slot that is not converting.
     */
    public int cureProgress(int slot) {
        return (int) this.healerBlockEntity.getCureProgress(slot);
    }

    public class_1799 method_7601(class_1657 player, int i)
    {
        // In the layout above, 7 is where the output slots begin and 12 is where the player's
        // slots begin.
        return this.quickMove(player, i, 12, 7);
    }

    public boolean method_7597(class_1657 player)
    {
        return this.healerBlockEntity.method_5443(player);
    }
}
