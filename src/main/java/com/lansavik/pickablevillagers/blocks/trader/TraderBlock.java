/*
 * Handles player use on a block that holds a trader block entity, sending the held stack to one of
 * three paths: insert a workstation, take contents out on sneak, or open trading on the server.
 * The handler looks up the block entity at the position and falls back to the parent's handling
 * when it is not a trader. The open method is the one step a subclass overrides, so the rest of
 * the handler is shared. Breaking yields one trader item, and the ticker is attached only for the
 * trader block entity type.
 */
package com.lansavik.pickablevillagers.blocks.trader;

import com.lansavik.alexandria.blocks.BlockWithContents;
import com.lansavik.pickablevillagers.PVRegistry;

import java.util.List;

import net.minecraft.class_1264;
import net.minecraft.class_1268;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1922;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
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

/**
 * Holds a villager and its workstation. Plain use trades with the villager; the auto trader reuses
 * the rest of the use handler and opens its menu instead.
 */
public class TraderBlock extends BlockWithContents {
    public TraderBlock(class_4970.class_2251 properties) {
        super(properties);
    }

    @Override
    protected class_9062 method_55765(class_1799 itemStack, class_2680 blockState, class_1937 level, class_2338 blockPos, class_1657 player, class_1268 interactionHand, class_3965 blockHitResult) {
        // A position without a trader block entity gets the parent's handling, so every later step
        // can rely on traderBlockEntity.
        if (!(level.method_8321(blockPos) instanceof TraderBlockEntity traderBlockEntity)) {
            return super.method_55765(itemStack, blockState, level, blockPos, player, interactionHand, blockHitResult);
        }

        // The stack is read from the hand again, and it is this stack that is shrunk and written
        // back into the hand below.
        class_1799 stackInHand = player.method_5998(interactionHand);
        // Villager items skip the block's own handling, so the item's use puts the villager in.
        if (stackInHand.method_31574(PVRegistry.VILLAGER_ITEM.get())) return class_9062.field_47732;

        // A workstation is offered first; on success one item is taken from the hand.
        if (traderBlockEntity.addStation(stackInHand)) {
            stackInHand.method_7934(1);
            player.method_6122(interactionHand, stackInHand);
        } else if (player.method_18276()) {
            // Sneak-use takes out the villager before the station.
            class_1799 removed = traderBlockEntity.hasVillager() ? traderBlockEntity.removeEntity() : traderBlockEntity.removeStation();
            // An empty result ends the handler early with the same result as the normal path, so
            // nothing is handed out or dropped.
            if (removed.method_7960()) return class_9062.field_47728;
            // The removed item goes into an empty hand first, then into the inventory; only when
            // the inventory refuses it is it dropped at the block's x and z, half a block up.
            if (stackInHand.method_7960()) player.method_6122(interactionHand, removed);
            else if (!player.method_7270(removed)) class_1264.method_5449(level,
                    blockPos.method_10263(),
                    blockPos.method_10264() + 0.5,
                    blockPos.method_10260(),
                    removed);
        } else if (!level.field_9236) {
            // Opening runs only on the server, where the player can be cast to the server player
            // type; the client returns the same result without opening anything.
            open(traderBlockEntity, (class_3222) player);
        }
        return class_9062.field_47728;
    }

    /**
     * Subclasses override this to open their own screen; here it starts trading with the held
     * villager.
     */
    protected void open(TraderBlockEntity traderBlockEntity, class_3222 player) {
        traderBlockEntity.startTrading(player);
    }

    @Override
    protected List<class_1799> method_9560(class_2680 blockState, class_8567.class_8568 builder) {
        // Always exactly one trader item, whatever villager or station the block holds.
        return List.of(new class_1799(PVRegistry.TRADER.get(), 1));
    }

    @Nullable
    @Override
    public class_2586 method_10123(class_2338 blockPos, class_2680 blockState) {
        return PVRegistry.TRADER_BLOCKENTITY.get().method_11032(blockPos, blockState);
    }

    @Nullable
    @Override
    protected <E extends class_2586, A extends class_2586> class_5558<A> createTicker(class_2591<A> blockEntityType) {
        // Only the trader block entity type gets TraderBlockEntity::tick; any other type gets no
        // ticker.
        return PVRegistry.TRADER_BLOCKENTITY.get() == blockEntityType ? TraderBlockEntity::tick : null;
    }

    @Override
    protected float method_9575(class_2680 blockState, class_1922 blockGetter, class_2338 blockPos) {
        return 1.0f;
    }
}
