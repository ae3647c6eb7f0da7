/*
 * Builds the auto trader's menu over its block entity: two input and five output trade slots, then
 * the player's inventory and hotbar. The screen reads the trading state, the bar progress and the
 * villager's level, name and experience through it. Its offer buttons call changeOffer on the
 * shared block entity. Shift-click hands PVContainer seven own slots, the first two being inputs.
 */
package com.lansavik.pickablevillagers.containers.autotrader;

import com.lansavik.pickablevillagers.PVRegistry;
import com.lansavik.pickablevillagers.blocks.autotrader.AutoTraderBlockEntity;
import com.lansavik.pickablevillagers.containers.PVContainer;

import net.minecraft.class_1646;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1735;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2561;

public class AutoTraderContainer extends PVContainer
{
    private final AutoTraderBlockEntity autoTraderBlockEntity;

    public AutoTraderContainer(int id, class_1937 level, class_2338 worldPosition, class_1661 inventory, class_1657 player)
    {
        super(PVRegistry.AUTO_TRADER_MENU.get(), id);
        // The cast expects an auto trader block entity at the position; every method below reads
        // it.
        this.autoTraderBlockEntity = (AutoTraderBlockEntity) level.method_8321(worldPosition);
        initSlots(inventory);
    }

    private void initSlots(class_1661 inventory)
    {
        // Slots 0-1 are the inputs above the trade bar and 2-6 the outputs below it; the player's
        // inventory follows at 7-33 and the hotbar at 34-42.
        for (int slotIndex = 0; slotIndex < 2; slotIndex++) {
            // Inputs sit at x 70 and 88, y 58, matching block entity slots 0 and 1.
            this.method_7621(new TradeSlot(this.autoTraderBlockEntity, true, slotIndex, 70 + slotIndex * 18, 58));
        }
        for (int slotIndex = 0; slotIndex < 5; slotIndex++) {
            // Outputs map to block entity slots 2 to 6 at x 44 to 116, y 97.
            this.method_7621(new TradeSlot(this.autoTraderBlockEntity, false, 2 + slotIndex, 44 + slotIndex * 18, 97));
        }
        for (int row = 0; row < 3; ++row) {
            for (int column = 0; column < 9; column++) {
                // The index column + row * 9 + 9 skips hotbar slots 0 to 8, e.g. row 1 column 2 is
                // inventory index 20.
                this.method_7621(new class_1735(inventory, column + row * 9 + 9, 8 + column * 18, 126 + row * 18));
            }
        }
        for (int column = 0; column < 9; ++column) {
            this.method_7621(new class_1735(inventory, column, 8 + column * 18, 184));
        }
    }

    public boolean trading()
    {
        return this.autoTraderBlockEntity.isTrading();
    }

    public int tradingProgress()
    {
        // Returns the block entity's 0 to 12 bar length, not the raw countdown.
        return this.autoTraderBlockEntity.getTradingProgress();
    }

    public boolean noTradeAvailable()
    {
        // Always the exact opposite of trading().
        return !this.autoTraderBlockEntity.isTrading();
    }

    public boolean hasVillager()
    {
        return this.autoTraderBlockEntity.hasVillager();
    }

    public int getVillagerLevel()
    {
        class_1646 villager = this.autoTraderBlockEntity.getVillagerRenderer();
        // Without a villager, the getters fall back to level 1, an empty name and 0 experience.
        return villager == null ? 1 : villager.method_7231().method_16925();
    }

    public class_2561 getVillagerName()
    {
        class_1646 villager = this.autoTraderBlockEntity.getVillagerRenderer();
        return villager == null ? class_2561.method_43473() : villager.method_5476();
    }

    public int getVillagerXP()
    {
        class_1646 villager = this.autoTraderBlockEntity.getVillagerRenderer();
        return villager == null ? 0 : villager.method_19269();
    }

    public void nextOffer()
    {
        this.autoTraderBlockEntity.changeOffer(true);
    }

    public void previousOffer()
    {
        this.autoTraderBlockEntity.changeOffer(false);
    }

    public class_1799 method_7601(class_1657 player, int i)
    {
        // Seven own slots, two of them inputs: a shift-clicked player stack is moved only into
        // slots 0 and 1.
        return this.quickMove(player, i, 7, 2);
    }

    public boolean method_7597(class_1657 player)
    {
        return this.autoTraderBlockEntity.method_5443(player);
    }
}
