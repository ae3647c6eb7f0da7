/*
 * Builds the auto trader by reusing the trader block and swapping in its own block entity type,
 * ticker, drops, menu and tooltip lines.
 */
package com.lansavik.pickablevillagers.blocks.autotrader;

import com.lansavik.pickablevillagers.PVRegistry;
import com.lansavik.pickablevillagers.blocks.trader.TraderBlock;
import com.lansavik.pickablevillagers.blocks.trader.TraderBlockEntity;

import dev.architectury.registry.menu.MenuRegistry;

import java.util.List;

import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_2680;
import net.minecraft.class_3222;
import net.minecraft.class_4970;
import net.minecraft.class_5558;
import net.minecraft.class_8567;

import org.jetbrains.annotations.Nullable;

/**
 * The trader's villager and station handling, but plain use opens the auto trader's menu.
 */
public class AutoTraderBlock extends TraderBlock {
    public AutoTraderBlock(class_4970.class_2251 properties) {
        super(properties);
    }

    @Override
    protected void open(TraderBlockEntity traderBlockEntity, class_3222 player) {
        // The cast holds because method_10123 below creates this block's entities from
        // AUTO_TRADER_BLOCKENTITY. The client side reads the block position back from the extra
        // buffer, as PVRegistry.menu expects.
        MenuRegistry.openExtendedMenu(player, (AutoTraderBlockEntity) traderBlockEntity);
    }

    @Override
    protected List<class_1799> method_9560(class_2680 blockState, class_8567.class_8568 builder) {
        // The drop ignores the loot builder and is always exactly one auto trader item.
        return List.of(new class_1799(PVRegistry.AUTO_TRADER.get(), 1));
    }

    @Nullable
    @Override
    public class_2586 method_10123(class_2338 blockPos, class_2680 blockState) {
        return PVRegistry.AUTO_TRADER_BLOCKENTITY.get().method_11032(blockPos, blockState);
    }

    @Nullable
    @Override
    protected <E extends class_2586, A extends class_2586> class_5558<A> createTicker(class_2591<A> blockEntityType) {
        // Any other block entity type gets no ticker, so only the auto trader's own entities tick,
        // through AutoTraderBlockEntity.tick.
        return PVRegistry.AUTO_TRADER_BLOCKENTITY.get() == blockEntityType ? AutoTraderBlockEntity::tick : null;
    }

    @Override
    public void method_9568(class_1799 itemStack, class_1792.class_9635 tooltipContext, List<class_2561> list, class_1836 tooltipFlag) {
        // The trader's tooltip lines come first, followed by three auto trader lines given by
        // translation key.
        super.method_9568(itemStack, tooltipContext, list, tooltipFlag);
        list.add(class_2561.method_43471("tooltip.pickablevillagers.auto_trader_info"));
        list.add(class_2561.method_43471("tooltip.pickablevillagers.add_villager"));
        list.add(class_2561.method_43471("tooltip.pickablevillagers.add_station"));
    }
}
