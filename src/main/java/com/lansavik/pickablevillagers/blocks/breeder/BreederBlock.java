/*
 * Defines the breeder block, a BlockWithContents whose use either hands a stored villager back to
 * a player or opens the BreederBlockEntity's menu. When method_18276 is true on the player, each
 * use takes one villager out. Otherwise the menu opens on the side where field_9236 is false.
 * Holding a PVRegistry.VILLAGER_ITEM ends the interaction at once. The block creates its entity
 * through the registered breeder type, attaches BreederBlockEntity::tick only for that type, drops
 * a single breeder item and adds two translated tooltip lines.
 */
package com.lansavik.pickablevillagers.blocks.breeder;

import com.lansavik.alexandria.blocks.BlockWithContents;
import com.lansavik.pickablevillagers.PVRegistry;

import dev.architectury.registry.menu.MenuRegistry;

import java.util.List;

import net.minecraft.class_1264;
import net.minecraft.class_1268;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1922;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_2680;
import net.minecraft.class_3222;
import net.minecraft.class_3965;
import net.minecraft.class_4970;
import net.minecraft.class_5558;
import net.minecraft.class_8567;
import net.minecraft.class_9062;

import org.jetbrains.annotations.Nullable;

public class BreederBlock extends BlockWithContents {

    public BreederBlock(class_4970.class_2251 properties) {
        super(properties);
    }

    @Override
    protected class_9062 method_55765(class_1799 itemStack, class_2680 blockState, class_1937 level, class_2338 blockPos, class_1657 player, class_1268 interactionHand, class_3965 blockHitResult) {
        var tileEntity = level.method_8321(blockPos);
        if (tileEntity instanceof BreederBlockEntity breederBlockEntity) {
            var stack = player.method_5998(interactionHand);
            // A held villager item returns field_47732 before any other check, so neither removal
            // nor the menu happens while one is in hand.
            if (stack.method_31574(PVRegistry.VILLAGER_ITEM.get())) {
                return class_9062.field_47732;
            }
            if (player.method_18276()) {
                // Either slot counts here. removeEntity empties the first villager before the
                // second, so it takes two sneak-uses to empty a full breeder.
                if (breederBlockEntity.hasVillager() || breederBlockEntity.hasOtherVillager()) {
                    var retrieved = breederBlockEntity.removeEntity();
                    // An empty hand receives the villager item directly. Otherwise it goes to the
                    // inventory, and if method_7270 reports false it is spawned at the block's x/z
                    // corner, half a block up.
                    if (stack.method_7960()) {
                        player.method_6122(interactionHand, retrieved);
                    } else if (!player.method_7270(retrieved)) {
                        class_1264.method_5449(level, blockPos.method_10263(), blockPos.method_10264() + 0.5, blockPos.method_10260(),
                            retrieved);
                    }
                    return class_9062.field_47728;
                }
            } else {
                // The cast to class_3222 is done only where field_9236 is false; the other side
                // still returns field_47728.
                if (!level.field_9236) {
                    MenuRegistry.openExtendedMenu((class_3222) player, breederBlockEntity);
                }
                return class_9062.field_47728;
            }
            // Sneaking with both slots empty also returns field_47728, so a breeder entity never
            // lets the interaction fall through to super.
            return class_9062.field_47728;
        }
        // Reached only when the block entity at blockPos is not a BreederBlockEntity.
        return super.method_55765(itemStack, blockState, level, blockPos, player, interactionHand, blockHitResult);
    }

    @Override
    protected List<class_1799> method_9560(class_2680 blockState, class_8567.class_8568 builder) {
        return List.of(new class_1799(PVRegistry.BREEDER.get(), 1));
    }

    @Nullable
    @Override
    public class_2586 method_10123(class_2338 blockPos, class_2680 blockState) {
        return PVRegistry.BREEDER_BLOCKENTITY.get().method_11032(blockPos, blockState);
    }

    @Override
    protected <E extends class_2586, A extends class_2586> class_5558<A> createTicker(
        class_2591<A> blockEntityType) {
        // Any other block entity type gets null, so it is given no ticker.
        return PVRegistry.BREEDER_BLOCKENTITY.get() == blockEntityType ? BreederBlockEntity::tick : null;
    }

    @Override
    protected float method_9575(class_2680 blockState, class_1922 blockGetter, class_2338 blockPos) {
        return 1.0f;
    }

    @Override
    public void method_9568(class_1799 itemStack, class_1792.class_9635 tooltipContext,
        List<class_2561> list, class_1836 tooltipFlag) {
        super.method_9568(itemStack, tooltipContext, list, tooltipFlag);
        list.add(class_2561.method_43471("tooltip.pickablevillagers.breeder_info"));
        list.add(class_2561.method_43471("tooltip.pickablevillagers.add_villager"));
    }
}
