package com.lansavik.pickablevillagers.blocks.autotrader;

import com.lansavik.pickablevillagers.PVRegistry;
import com.lansavik.pickablevillagers.PickableVillagers;
import com.lansavik.pickablevillagers.blocks.trader.TraderBlockEntity;
import com.lansavik.pickablevillagers.containers.autotrader.AutoTraderContainer;

import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1799;
import net.minecraft.class_1914;
import net.minecraft.class_1916;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_7225;

import org.jetbrains.annotations.Nullable;

/**
 * Slots 0 and 1 take the selected offer's two costs, slots 2 to 6 take its results. While the
 * inputs pay for the offer, it is in stock and an output is free, a countdown runs, and at its end
 * the villager trades once.
 */
public class AutoTraderBlockEntity extends TraderBlockEntity {
    private int selectedOffer;
    private int tradingProgress;
    /**
     * Whether the countdown runs. Worked out on the server and saved, so the client copy shows it.
     */
    private boolean trading;

    public AutoTraderBlockEntity(class_2338 blockPos, class_2680 blockState) {
        // Seven slots: two inputs (0-1) and five outputs (2-6).
        super(PVRegistry.AUTO_TRADER_BLOCKENTITY.get(), blockPos, blockState, 7);
        // Slots 0 and 1 are offered on the up side and 2 to 6 on the down side, so the two groups
        // never share a face.
        SLOTS_FOR_UP = new int[]{0, 1};
        SLOTS_FOR_DOWN = new int[]{2, 3, 4, 5, 6};
        displayName = class_2561.method_43471("block.pickablevillagers.villager_auto_trader");
        // A new entity starts with a full countdown.
        resetIfNeed();
    }

    public static <A extends class_2586> void tick(class_1937 level, class_2338 blockPos, class_2680 blockState, A blockEntity) {
        TraderBlockEntity.tick(level, blockPos, blockState, blockEntity);
        // The base tick runs first, even on the client, where it returns at once. The countdown
        // and the trade run only on the server.
        if (level.field_9236 || !(blockEntity instanceof AutoTraderBlockEntity autoTrader)) return;

        boolean wasTrading = autoTrader.trading;
        // Checked again on every tick, so emptying an input or filling the outputs stops the
        // countdown on the next tick.
        autoTrader.trading = autoTrader.canTrade();
        // Without a payable offer the countdown freezes where it is.
        if (autoTrader.trading && --autoTrader.tradingProgress <= 0) autoTrader.trade();
        // Also marks an update on the tick trading stops, so the client copy sees the flag drop.
        if (autoTrader.trading || wasTrading) autoTrader.markUpdated();
    }

    @Nullable
    public class_1914 getSelectedOffer() {
        if (!hasVillager() || cachedVillager == null) return null;
        class_1916 offers = cachedVillager.method_8264();
        // The offer list can shrink under a saved index, so an index past the end gives no offer.
        return selectedOffer < offers.size() ? offers.get(selectedOffer) : null;
    }

    /**
     * Slot 0 takes only the offer's first cost and slot 1 only its second; the outputs take
     * nothing.
     */
    @Override
    public boolean isValidInput(int slotIndex, class_1799 itemStack) {
        class_1914 offer = getSelectedOffer();
        if (offer == null || slotIndex > 1) return false;
        // An empty hand never matches a non-empty cost.
        return class_1799.method_7984(getCost(offer, slotIndex), itemStack);
    }

    private static class_1799 getCost(class_1914 offer, int slotIndex) {
        // Every slot other than 0 maps to the second cost.
        return slotIndex == 0 ? offer.method_19272() : offer.method_8247();
    }

    private boolean pays(class_1914 offer, int slotIndex) {
        class_1799 cost = getCost(offer, slotIndex);
        class_1799 stack = items.get(slotIndex);
        // An empty cost always pays, so a one-cost offer needs nothing in slot 1. Otherwise the
        // stack must match the cost and hold at least as many items.
        return cost.method_7960() || class_1799.method_7984(cost, stack) && stack.method_7947() >= cost.method_7947();
    }

    public boolean canTrade() {
        class_1914 offer = getSelectedOffer();
        // An offer that is used up never trades, even when the inputs pay.
        return offer != null && !offer.method_8255() && pays(offer, 0) && pays(offer, 1) && !isOutputFull();
    }

    /**
     * Takes the costs, puts the result in an output and lets the villager trade, which uses the
     * offer once and gives the villager its experience.
     */
    private void trade() {
        // The countdown restarts before the trade, so the next trade waits a full cooldown.
        resetIfNeed();
        class_1914 offer = getSelectedOffer();
        // An empty second cost has a count of 0 and shrinks nothing.
        items.get(0).method_7934(offer.method_19272().method_7947());
        items.get(1).method_7934(offer.method_8247().method_7947());
        // A copy goes in the output, so the offer's own result stack is never moved into a slot.
        tryAddOutput(offer.method_8250().method_7972());
        cachedVillager.method_8262(offer);
        // Worked out again after paying, so the flag is already false when the inputs have just
        // run out.
        trading = canTrade();
    }

    /**
     * Moves the selection one offer forward or back, wrapping at both ends, and restarts the
     * countdown.
     */
    public void changeOffer(boolean next) {
        if (!hasVillager() || cachedVillager == null || cachedVillager.method_8264().isEmpty()) return;
        // Wraps at both ends. At offer 0 with five offers, going back gives 4.
        selectedOffer = Math.floorMod(selectedOffer + (next ? 1 : -1), cachedVillager.method_8264().size());
        resetIfNeed();
        trading = canTrade();
        markUpdated();
    }

    public boolean isTrading() {
        return trading;
    }

    /**
     * With a cooldown of 20 and 5 ticks left, this gives (20 - 5) * 12 / 20 = 9.
     */
    public int getTradingProgress() {
        // Maps the elapsed countdown onto 0..12, so the bar fills as the trade comes near.
        return (PickableVillagers.CONFIG.AutoTraderCooldown - tradingProgress) * 12 / PickableVillagers.CONFIG.AutoTraderCooldown;
    }

    @Override
    protected void resetIfNeed() {
        // Every reset goes back to the full configured cooldown, so a changed config value applies
        // from the next reset.
        tradingProgress = PickableVillagers.CONFIG.AutoTraderCooldown;
    }

    @Override
    protected void method_11014(class_2487 compoundTag, class_7225.class_7874 provider) {
        super.method_11014(compoundTag, provider);
        selectedOffer = compoundTag.method_10550("selected_offer");
        trading = compoundTag.method_10577("trading");
        // A tag without the key starts a full countdown.
        tradingProgress = PickableVillagers.CONFIG.AutoTraderCooldown;
        if (compoundTag.method_10545("trading_progress")) {
            tradingProgress = compoundTag.method_10550("trading_progress");
        }
    }

    @Override
    protected void method_11007(class_2487 compoundTag, class_7225.class_7874 provider) {
        super.method_11007(compoundTag, provider);
        compoundTag.method_10569("selected_offer", selectedOffer);
        compoundTag.method_10556("trading", trading);
        compoundTag.method_10569("trading_progress", tradingProgress);
    }

    @Nullable
    @Override
    public class_1703 createMenu(int containerId, class_1661 inventory, class_1657 player) {
        // The menu reads the block entity at this entity's own position.
        return new AutoTraderContainer(containerId, field_11863, field_11867, player.method_31548(), player);
    }
}
