/*
 * Defines the iron farm block, which passes player use to its IronFarmBlockEntity. A plain use
 * opens the menu. A use while player.method_18276() is true takes the stored villager out. Holding
 * a villager item returns class_9062.field_47732 without touching the farm. Breaking the block
 * drops one iron farm item, and the ticker runs IronFarmBlockEntity.tick.
 */
package com.lansavik.pickablevillagers.blocks.ironfarm;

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

public class IronFarmBlock extends BlockWithContents {
    public IronFarmBlock(class_4970.class_2251 properties) {
        super(properties);
    }

    @Override
    protected class_9062 method_55765(class_1799 itemStack, class_2680 blockState, class_1937 level, class_2338 blockPos, class_1657 player, class_1268 interactionHand, class_3965 blockHitResult) {
        // Any other block entity at this position gets the parent behaviour.
        if(!(level.method_8321(blockPos) instanceof IronFarmBlockEntity ironFarmBlockEntity)){
            return super.method_55765(itemStack, blockState, level, blockPos, player, interactionHand, blockHitResult);
        }

        class_1799 stackInHand = player.method_5998(interactionHand);

        // Holding a villager item: skip the block's own interaction
        if(stackInHand.method_31574(PVRegistry.VILLAGER_ITEM.get())) {
            return class_9062.field_47732;
        }

        if (player.method_18276()) {
            // With no villager stored there is nothing to take, but the use still reports
            // class_9062.field_47728.
            if(!ironFarmBlockEntity.hasVillager()) {return class_9062.field_47728;}

            // The removed villager goes into an empty hand; otherwise it goes into the inventory.
            // Only if method_7270 reports failure is it dropped into the world.
            class_1799 villagerStack = ironFarmBlockEntity.removeEntity();

            if (stackInHand.method_7960()) { // Empty hand takes the villager
                player.method_6122(interactionHand, villagerStack);
            } else if (!player.method_7270(villagerStack)) {
                // The drop point uses the block's integer x and z and raises y by half a block. A
                // farm at (10, 64, -3) drops at (10, 64.5, -3).
                class_1264.method_5449(level, blockPos.method_10263(), blockPos.method_10264() + 0.5D, blockPos.method_10260(), villagerStack);
            }

        } else {
            if (!level.field_9236) {
                // The menu opens only when level.field_9236 is false, and the class_3222 cast is
                // limited to that branch.
                MenuRegistry.openExtendedMenu((class_3222) player, ironFarmBlockEntity);
            }
        }
        return class_9062.field_47728;
    }

    @Override
    protected List<class_1799> method_9560(class_2680 blockState, class_8567.class_8568 builder) {
        return List.of(new class_1799(PVRegistry.IRON_FARM.get(), 1));
    }

    @Nullable
    @Override
    public class_2586 method_10123(class_2338 pos, class_2680 state) {
        return PVRegistry.IRON_FARM_BLOCKENTITY.get().method_11032(pos, state);
    }

    protected <E extends class_2586, A extends class_2586> class_5558<A> createTicker(class_2591<A> blockEntityType) {
        // The tick method is handed out only for the iron farm's own block entity type; other
        // types get null.
        return PVRegistry.IRON_FARM_BLOCKENTITY.get() == blockEntityType ? IronFarmBlockEntity::tick : null;
    }

    @Override
    protected float method_9575(class_2680 blockState, class_1922 blockGetter, class_2338 blockPos) {
        return 1.0f;
    }

    @Override
    public void method_9568(class_1799 itemStack, class_1792.class_9635 tooltipContext, List<class_2561> list, class_1836 tooltipFlag) {
        super.method_9568(itemStack, tooltipContext, list, tooltipFlag);

        list.add(class_2561.method_43471("tooltip.pickablevillagers.ironfarm_info"));
        // Both lines follow the parent's tooltip lines.
        list.add(class_2561.method_43471("tooltip.pickablevillagers.add_villager"));
    }
}
