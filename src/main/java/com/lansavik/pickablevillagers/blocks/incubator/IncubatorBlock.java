/*
 * Defines the incubator block, which passes use, creation and ticking on to its
 * IncubatorBlockEntity. Using an item on it opens that entity's menu, and breaking it drops one
 * incubator item. The block entity holds all the state.
 */
package com.lansavik.pickablevillagers.blocks.incubator;

import com.lansavik.alexandria.blocks.BlockWithContents;
import com.lansavik.pickablevillagers.PVRegistry;

import dev.architectury.registry.menu.MenuRegistry;

import java.util.List;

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

public class IncubatorBlock extends BlockWithContents {

    public IncubatorBlock(class_4970.class_2251 properties) {
        super(properties);
    }

    @Override
    protected class_9062 method_55765(class_1799 itemStack, class_2680 blockState, class_1937 level, class_2338 blockPos, class_1657 player, class_1268 interactionHand, class_3965 blockHitResult) {
        // Only a position holding an IncubatorBlockEntity is handled here; anything else gets the
        // parent behaviour. The menu opens only when level.field_9236 is false, but
        // class_9062.field_47728 is returned either way. The cast to class_3222 is confined to
        // that branch.
        if(level.method_8321(blockPos) instanceof IncubatorBlockEntity incubatorBlockEntity) {
            if (!level.field_9236) { MenuRegistry.openExtendedMenu((class_3222) player, incubatorBlockEntity); }
            return class_9062.field_47728;
        }
        return super.method_55765(itemStack, blockState, level, blockPos, player, interactionHand, blockHitResult);
    }

    @Override
    protected List<class_1799> method_9560(class_2680 blockState, class_8567.class_8568 builder) {
        // Always exactly one incubator item, whatever the state or builder holds.
        return List.of(new class_1799(PVRegistry.INCUBATOR.get(), 1));
    }

    @Nullable
    @Override
    public class_2586 method_10123(class_2338 pos, class_2680 state) {
        return PVRegistry.INCUBATOR_BLOCKENTITY.get().method_11032(pos, state);
    }

    protected <E extends class_2586, A extends class_2586> class_5558<A> createTicker(class_2591<A> blockEntityType) {
        // The tick method is handed out only for the incubator's own block entity type; any other
        // type gets null.
        return PVRegistry.INCUBATOR_BLOCKENTITY.get() == blockEntityType ? IncubatorBlockEntity::tick : null;
    }

    @Override
    protected float method_9575(class_2680 blockState, class_1922 blockGetter, class_2338 blockPos) {
        return 1.0f;
    }


    @Override
    public void method_9568(class_1799 itemStack, class_1792.class_9635 tooltipContext, List<class_2561> list, class_1836 tooltipFlag) {
        super.method_9568(itemStack, tooltipContext, list, tooltipFlag);

        // The info line comes after the parent's tooltip lines.
        list.add(class_2561.method_43471("tooltip.pickablevillagers.incubator_info"));
    }
}
