/*
 * Stores a villager and an optional workstation block, ticks the villager on the server and gives
 * it the station's profession. The station lives in one block field, and the default block means
 * none; addStation, removeStation, save and load all keep that rule. takeProfession runs both when
 * a villager is added while a station is present and when a station is added to a held villager,
 * so the order of insertion does not matter. Subclasses pass their own type and slot count to the
 * protected constructor.
 */
package com.lansavik.pickablevillagers.blocks.trader;

import com.lansavik.pickablevillagers.PVRegistry;
import com.lansavik.pickablevillagers.blocks.PVBlockEntity;
import com.lansavik.pickablevillagers.data.Helper;
import com.lansavik.pickablevillagers.mixins.VillagerEntityAccessor;

import net.minecraft.class_1264;
import net.minecraft.class_1269;
import net.minecraft.class_1646;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1747;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2371;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3852;
import net.minecraft.class_7225;
import net.minecraft.class_7923;

import org.jetbrains.annotations.Nullable;

/**
 * A villager and its workstation, with no slots. The villager takes the station's profession and
 * restocks only while a station is in.
 */
public class TraderBlockEntity extends PVBlockEntity {

    public TraderBlockEntity(class_2338 blockPos, class_2680 blockState) {
        // The public constructor gives a zero-slot inventory; only subclasses choose a size.
        this(PVRegistry.TRADER_BLOCKENTITY.get(), blockPos, blockState, 0);
        displayName = class_2561.method_43471("block.pickablevillagers.villager_trader");
    }

    protected TraderBlockEntity(class_2591<?> type, class_2338 blockPos, class_2680 blockState, int size) {
        super(type, blockPos, blockState);
        // The list has exactly size entries, each starting as the empty stack.
        items = class_2371.method_10213(size, class_1799.field_8037);
    }

    public static <A extends class_2586> void tick(class_1937 level, class_2338 blockPos, class_2680 blockState, A blockEntity) {
        // The villager's timers and restocks run on the server only.
        if (level.field_9236) return;
        // Work is done only when a villager is stored and its cached entity exists; markUpdated
        // then runs on each such tick, not only when something changed.
        if (blockEntity instanceof TraderBlockEntity trader && trader.hasVillager() && trader.cachedVillager != null) {
            Helper.VillagerTick(trader.cachedVillager, level, trader.hasStation());
            trader.markUpdated();
        }
    }

    @Override
    public class_1269 addEntity(class_1646 villager, class_1799 itemStack, class_3222 serverPlayer, class_3218 serverLevel) {
        class_1269 result = super.addEntity(villager, itemStack, serverPlayer, serverLevel);
        // Only the success result leads to takeProfession; any other result is returned as is.
        if (result == class_1269.field_5812) takeProfession();
        return result;
    }

    /**
     * Succeeds only on the server, only while empty, and only for a block item whose block is a
     * profession's workstation. The caller shrinks the stack.
     */
    public boolean addStation(class_1799 stack) {
        if (field_11863 == null || field_11863.field_9236 || hasStation()) return false;
        if (!(stack.method_7909() instanceof class_1747 blockItem)) return false;
        // A block item whose block maps to no profession is refused, so the station field only
        // ever holds a real workstation.
        if (Helper.getProfessionForStation(blockItem.method_7711()) == class_3852.field_17051) return false;

        // The station is stored before takeProfession runs, because that method reads it through
        // hasStation.
        stationsBlock = blockItem.method_7711();
        takeProfession();
        markUpdated();
        return true;
    }

    public class_1799 removeStation() {
        // The stack is built before the field is cleared; with no station this returns the empty
        // stack and still marks the block updated.
        class_1799 toRemove = hasStation() ? new class_1799(stationsBlock, 1) : class_1799.field_8037;
        stationsBlock = class_2246.field_10124;
        markUpdated();
        return toRemove;
    }

    public boolean hasStation() {
        // The block that load and removeStation store by default stands for no station.
        return stationsBlock != class_2246.field_10124;
    }

    /**
     * A villager without a profession takes the station's one; the others keep theirs.
     */
    private void takeProfession() {
        // Nothing happens without a villager or a station.
        if (cachedVillager == null || !hasStation()) return;
        // A villager that already has a profession keeps it, even when it differs from the
        // station's.
        if (cachedVillager.method_7231().method_16924() != class_3852.field_17051) return;
        cachedVillager.method_7195(cachedVillager.method_7231().method_16921(Helper.getProfessionForStation(stationsBlock)));
    }

    /**
     * Opens the villager's trades for the player, as the villager item's use does.
     */
    public void startTrading(class_1657 player) {
        // Nothing opens when no villager is held or its cached entity is missing.
        if (!hasVillager() || cachedVillager == null) return;
        // A villager with no offers also opens nothing, as does one for which method_18009 is
        // true.
        if (cachedVillager.method_8264().isEmpty() || cachedVillager.method_18009()) return;
        ((VillagerEntityAccessor) cachedVillager).invokeStartTrading(player);
    }

    @Override
    public void dropEntities(class_1937 level, class_2338 blockPos) {
        super.dropEntities(level, blockPos);
        // The station drops after the parent's drops, as one item of the stored block at the
        // block's own coordinates.
        if (hasStation()) class_1264.method_5449(level,
                blockPos.method_10263(),
                blockPos.method_10264(),
                blockPos.method_10260(),
                new class_1799(stationsBlock, 1));
    }

    @Override
    protected void method_11014(class_2487 compoundTag, class_7225.class_7874 provider) {
        super.method_11014(compoundTag, provider);
        // The field is reset before reading, so a tag without station_block loads as no station
        // instead of keeping an earlier value.
        stationsBlock = class_2246.field_10124;
        if (compoundTag.method_10545("station_block")) {
            stationsBlock = class_7923.field_41175.method_10223(class_2960.method_12829(compoundTag.method_10558("station_block")));
        }
    }

    @Override
    protected void method_11007(class_2487 compoundTag, class_7225.class_7874 provider) {
        super.method_11007(compoundTag, provider);
        // Nothing is written when there is no station, and load's missing-key path restores
        // exactly that state; the key holds the block's registry id as text.
        if (hasStation()) compoundTag.method_10582("station_block", class_7923.field_41175.method_10221(stationsBlock).toString());
    }

    /**
     * The trader opens no menu of its own; its trades open through startTrading.
     */
    @Nullable
    @Override
    public class_1703 createMenu(int containerId, class_1661 inventory, class_1657 player) {
        return null;
    }
}
