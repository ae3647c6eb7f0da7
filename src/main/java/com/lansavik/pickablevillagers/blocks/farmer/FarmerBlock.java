/*
 * Handles use of the farmer block and hands the ongoing work to FarmerBlockEntity. A click first
 * tries to store the held item as a seed. If that fails, a sneaking player takes out the villager
 * or, when there is none, the seed. A plain click on the server opens the block entity's menu. The
 * block creates a FarmerBlockEntity for its position and attaches FarmerBlockEntity::tick only for
 * that block entity type. Its loot is a single farmer item, and its tooltip gains two translated
 * lines.
 */
package com.lansavik.pickablevillagers.blocks.farmer;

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

public class FarmerBlock extends BlockWithContents {
    public FarmerBlock(class_4970.class_2251 properties) {
        super(properties);
    }

    @Override
    protected class_9062 method_55765(class_1799 itemStack, class_2680 blockState, class_1937 level, class_2338 blockPos, class_1657 player, class_1268 interactionHand, class_3965 blockHitResult) {
        // All of the farmer-specific handling needs a FarmerBlockEntity at this position; any
        // other block entity, or none, falls through to the parent's interaction.
        if (level.method_8321(blockPos) instanceof FarmerBlockEntity farmerBlockEntity) {
            class_1799 stackInHand = player.method_5998(interactionHand);
            // Villager items skip the block's own handling
            if (stackInHand.method_31574(PVRegistry.VILLAGER_ITEM.get())) return class_9062.field_47732;

            // Seed insertion is tried before the sneak check, so a valid seed goes in even while
            // sneaking. addSeed only records the block and leaves the stack alone, so one item is
            // removed here and the smaller stack is written back to the hand. addSeed refuses on
            // the client, so there this branch is never taken.
            if (farmerBlockEntity.addSeed(stackInHand)) {
                stackInHand.method_7934(1);
                player.method_6122(interactionHand, stackInHand);
                return class_9062.field_47728;
            } else if (player.method_18276()) {
                if (farmerBlockEntity.hasVillager()) {
                    // The villager stack goes into an empty hand. Otherwise it goes into the
                    // inventory, and if that fails it is dropped at the block's minimum x and z,
                    // half a block above its base.
                    class_1799 villagerStack = farmerBlockEntity.removeEntity();
                    if (stackInHand.method_7960()) player.method_6122(interactionHand, villagerStack);
                    else if (!player.method_7270(villagerStack)) class_1264.method_5449(level,
                            blockPos.method_10263(),
                            blockPos.method_10264() + 0.5,
                            blockPos.method_10260(),
                            villagerStack);
                    return class_9062.field_47728;
                } else if (farmerBlockEntity.hasSeed()) {
                    // removeSeed returns a one-item stack. An empty hand takes it. A held stack
                    // that matches under class_1799.method_7984 grows by one instead. Otherwise it
                    // goes into the inventory, and failing that it is dropped like the villager.
                    class_1799 seedStack = farmerBlockEntity.removeSeed();
                    if (stackInHand.method_7960()) player.method_6122(interactionHand, seedStack);
                    else if (class_1799.method_7984(seedStack, stackInHand)) stackInHand.method_7933(1);
                    else if (!player.method_7270(seedStack)) class_1264.method_5449(level,
                                blockPos.method_10263(),
                                blockPos.method_10264() + 0.5,
                                blockPos.method_10260(),
                                seedStack);
                    return class_9062.field_47728;
                }
            } else if (!level.field_9236) {
                MenuRegistry.openExtendedMenu((class_3222) player, farmerBlockEntity);
                return class_9062.field_47728;
            }
            // Any other path that found a farmer entity gives the same result. That includes a
            // sneak with nothing stored, and a plain click on the client.
            return class_9062.field_47728;
        }
        return super.method_55765(itemStack, blockState, level, blockPos, player, interactionHand, blockHitResult);
    }

    @Override
    protected List<class_1799> method_9560(class_2680 blockState, class_8567.class_8568 builder) {
        // One farmer item whatever the block holds; the stored seed and villager are not part of
        // this list.
        return List.of(new class_1799(PVRegistry.FARMER.get(), 1));
    }

    @Nullable
    @Override
    public class_2586 method_10123(class_2338 blockPos, class_2680 blockState) {
        return PVRegistry.FARMER_BLOCKENTITY.get().method_11032(blockPos, blockState);
    }

    @Nullable
    @Override
    protected <E extends class_2586, A extends class_2586> class_5558<A> createTicker(class_2591<A> pBlockEntityType) {
        // The ticker is returned only when the requested type is the farmer block entity type; any
        // other type gets null.
        return PVRegistry.FARMER_BLOCKENTITY.get() == pBlockEntityType ? FarmerBlockEntity::tick : null;
    }

    @Override
    protected float method_9575(class_2680 blockState, class_1922 blockGetter, class_2338 blockPos) {
        // Returns 1 for every state and position.
        return 1;
    }

    @Override
    public void method_9568(class_1799 itemStack, class_1792.class_9635 tooltipContext, List<class_2561> list, class_1836 tooltipFlag) {
        super.method_9568(itemStack, tooltipContext, list, tooltipFlag);
        // These two lines are appended after whatever the parent added.
        list.add(class_2561.method_43471("tooltip.pickablevillagers.farmer_info"));
        list.add(class_2561.method_43471("tooltip.pickablevillagers.add_villager"));
    }
}
