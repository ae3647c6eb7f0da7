package com.lansavik.pickablevillagers.containers.incubator;

import com.lansavik.pickablevillagers.PVRegistry;
import com.lansavik.pickablevillagers.blocks.incubator.IncubatorBlockEntity;
import com.lansavik.pickablevillagers.containers.farmer.FarmerSlot;

import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1735;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2338;

public class IncubatorContainer extends class_1703
{
    private final class_1937 level;
    private final IncubatorBlockEntity incubatorBlockEntity;

    public IncubatorContainer(int id, class_1937 level, class_2338 worldPosition, class_1661 inventory, class_1657 player)
    {
        super(PVRegistry.INCUBATOR_MENU.get(), id);
        this.level = level;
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
                    return IncubatorContainer.this.incubatorBlockEntity.isValidInput(this.method_34266(), itemStack);
                }
            });
        }
        for(int slotIndex = 5; slotIndex < 10; slotIndex ++) {
            this.method_7621(new FarmerSlot(this.incubatorBlockEntity, slotIndex, 44 + (slotIndex - 5) * 18, 56));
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
        return this.incubatorBlockEntity.inCooldown();
    }

    public int cooldownProgress() {
        return (int) this.incubatorBlockEntity.getCooldownProgress();
    }

    public class_1799 method_7601(class_1657 player, int i)
    {
        class_1799 itemStack = class_1799.field_8037;
        class_1735 slot = (class_1735) this.field_7761.get(i);
        if (slot != null && slot.method_7681()) {
            class_1799 slotStack = slot.method_7677();
            itemStack = slotStack.method_7972();
            // Incubator slots move to the player; player slots move to the inputs that accept them.
            if (i < 10) {
                if (!this.method_7616(slotStack, 10, 46, false)) {
                    return class_1799.field_8037;
                }
            } else if (!this.method_7616(slotStack, 0, 5, false)) {
                return class_1799.field_8037;
            }
            if (slotStack.method_7960()) {
                slot.method_7673(class_1799.field_8037);
            } else {
                slot.method_7668();
            }
            if (slotStack.method_7947() == itemStack.method_7947()) {
                return class_1799.field_8037;
            }
            slot.method_7667(player, slotStack);
        }
        return itemStack;
    }

    public boolean method_7597(class_1657 player)
    {
        return this.incubatorBlockEntity.method_5443(player);
    }
}
