/*
 * Defines the healer block. Using it with an item opens the block entity's menu on the server.
 * Placing it as a player stores that player's UUID as the entity's owner, and breaking it yields
 * one healer item. The ticker hooks HealerBlockEntity.tick into the world loop, but only for this
 * block's entity type. The owner recorded at placement is what the entity later needs before it
 * can finish a cure.
 */
package com.lansavik.pickablevillagers.blocks.healer;

import com.lansavik.alexandria.blocks.BlockWithContents;
import com.lansavik.pickablevillagers.PVRegistry;

import dev.architectury.registry.menu.MenuRegistry;

import java.util.List;

import net.minecraft.class_1268;
import net.minecraft.class_1309;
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

public class HealerBlock extends BlockWithContents {

    public HealerBlock(class_4970.class_2251 properties) {
        super(properties);
    }

    @Override
    protected class_9062 method_55765(class_1799 stack, class_2680 state, class_1937 level, class_2338 pos, class_1657 player, class_1268 hand, class_3965 hit) {
        // Any use with an item on a position holding a HealerBlockEntity is handled here. The menu
        // opens only on the server side, where the player is cast to a server player. Both sides
        // return the same result, so the client does not fall through to the default handling.
        if (level.method_8321(pos) instanceof HealerBlockEntity healerBlockEntity) {
            if (!level.field_9236) MenuRegistry.openExtendedMenu((class_3222) player, healerBlockEntity);
            return class_9062.field_47728;
        }
        return super.method_55765(stack, state, level, pos, player, hand, hit);
    }

    @Override
    public void method_9567(class_1937 level, class_2338 pos, class_2680 state, @Nullable class_1309 placer, class_1799 stack) {
        // Only a player placer sets an owner; any other placer leaves it null, and the entity's
        // cure step then returns early on every attempt.
        if (level.method_8321(pos) instanceof HealerBlockEntity healerBlockEntity && placer instanceof class_1657 player) {
            healerBlockEntity.setOwner(player.method_5667());
        }
        super.method_9567(level, pos, state, placer, stack);
    }

    protected List<class_1799> method_9560(class_2680 blockState, class_8567.class_8568 builder) {
        // The drop list is fixed to a single healer item, whatever the block state or loot
        // context.
        return List.of(new class_1799(PVRegistry.HEALER.get(), 1));
    }

    @Nullable
    @Override
    public class_2586 method_10123(class_2338 blockPos, class_2680 blockState) {
        return PVRegistry.HEALER_BLOCKENTITY.get().method_11032(blockPos, blockState);
    }

    protected <E extends class_2586, A extends class_2586> class_5558<A> createTicker(class_2591<A> blockEntityType) {
        // Any other block entity type gets null, so no ticker is attached to a mismatched entity.
        return PVRegistry.HEALER_BLOCKENTITY.get() == blockEntityType ? HealerBlockEntity::tick : null;
    }

    @Override
    protected float method_9575(class_2680 blockState, class_1922 blockGetter, class_2338 blockPos) {
        return 1.0f;
    }

    @Override
    public void method_9568(class_1799 stack, class_1792.class_9635 tooltipContext, List<class_2561> list, class_1836 flag) {
        super.method_9568(stack, tooltipContext, list, flag);
        // The info line is added after whatever lines the superclass put in the list.
        list.add(class_2561.method_43471("tooltip.pickablevillagers.healer_info"));
    }
}
