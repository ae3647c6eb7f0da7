/*
 * Holds the farmer's work state: one planted crop block, its growth age and a countdown, next to
 * the five item slots set up through PVBlockEntity. The static tick runs only while a villager and
 * a seed are present and the output is not full. It counts the countdown down, and on the tick it
 * reaches zero the server advances the crop one age step. At full age the crop's loot goes into
 * the slots, and every attempt restarts the countdown from the configured cooldown. FarmerBlock
 * moves seeds in and out through addSeed and removeSeed, and FarmerRenderer reads the seed and
 * age. The NBT load and save keep the age, the countdown and the seed id.
 */
package com.lansavik.pickablevillagers.blocks.farmer;

import com.lansavik.pickablevillagers.PVRegistry;
import com.lansavik.pickablevillagers.PickableVillagers;
import com.lansavik.pickablevillagers.blocks.PVBlockEntity;
import com.lansavik.pickablevillagers.containers.farmer.FarmerContainer;

import java.util.List;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1264;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1747;
import net.minecraft.class_1799;
import net.minecraft.class_181;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2302;
import net.minecraft.class_2338;
import net.minecraft.class_2371;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_7225;
import net.minecraft.class_7923;
import net.minecraft.class_8567;

import org.jetbrains.annotations.Nullable;

public class FarmerBlockEntity extends PVBlockEntity {
    /**
     * class_2246.field_10124 means "no seed"; hasSeed, addSeed, dropEntities and the save all
     * compare against it.
     */
    private class_2248 seedBlock = class_2246.field_10124;
    /**
     * Growth steps since planting or the last harvest. It returns to 0 at harvest and on removal,
     * so between ticks it stays below the crop's maximum age.
     */
    private int age = 0;

    /**
     * Ticks left before the next growth attempt; it is refilled to the configured cooldown by
     * resetIfNeed and on load when no value is saved.
     */
    private int restingProgress;

    public FarmerBlockEntity(class_2338 blockPos, class_2680 blockState) {
        super(PVRegistry.FARMER_BLOCKENTITY.get(), blockPos, blockState);

        // Five empty slots, and every index is listed in SLOTS_FOR_DOWN.
        items = class_2371.method_10213(5, class_1799.field_8037);
        SLOTS_FOR_DOWN = new int[]{0, 1, 2, 3, 4};
        displayName = class_2561.method_43471("block.pickablevillagers.villager_farmer");
        stationsBlock = class_2246.field_17563;

        resetIfNeed();
    }

    public static <A extends class_2586> void tick(class_1937 level, class_2338 blockPos, class_2680 blockState, A blockEntity) {
        if (blockEntity instanceof FarmerBlockEntity farmerBlockEntity) {
            // Nothing counts down, and nothing is marked updated, without both a villager and a
            // seed, or while the output is full.
            if (!farmerBlockEntity.hasVillager() || !farmerBlockEntity.hasSeed()) return;
            if (farmerBlockEntity.isOutputFull()) return;
            farmerBlockEntity.field_11863.method_16107().method_15396("pickablevillagers");
            // The decrement and the growth check happen in the same tick. With a cooldown of 3 the
            // countdown goes 2, 1, 0, and growth runs on the third tick before the countdown
            // refills to 3. With a cooldown of 0 or less isResting is never true, so growth is
            // tried every tick.
            if (farmerBlockEntity.isResting()) farmerBlockEntity.restingProgress--;
            if (!farmerBlockEntity.isResting()) farmerBlockEntity.tryGrowCrop(level);

            // Marked updated on every tick that passes the guards, even when only the countdown
            // changed.
            farmerBlockEntity.markUpdated();
            farmerBlockEntity.field_11863.method_16107().method_15407();
        }
    }

    private void tryGrowCrop(class_1937 level) {
        // On the client the tick still lowers the countdown, but aging and harvesting happen only
        // on the server.
        if (level.field_9236) return;
        if (isOutputFull()) {
            resetIfNeed();
            return;
        }

        age++;
        // The cast relies on the seed being a class_2302, which addSeed checks. For a crop whose
        // method_9827 is 7, the seventh step harvests and age returns to 0.
        if (age == ((class_2302) seedBlock).method_9827()) {
            class_2680 state = ((class_2302) seedBlock).method_9828(age);
            // Loot parameters: the block's integer coordinates as origin, the fully grown state,
            // and an empty stack as the tool.
            class_8567.class_8568 builder = new class_8567.class_8568((class_3218) level)
                    .method_51874(class_181.field_24424, new class_243(field_11867.method_10263(), field_11867.method_10264(), field_11867.method_10260()))
                    .method_51874(class_181.field_1224, state)
                    .method_51874(class_181.field_1229, class_1799.field_8037);
            List<class_1799> drops = state.method_26189(builder);
            for (class_1799 stack : drops) {
                tryAddOutput(stack);
            }
            age = 0;
        }
        // Called after every attempt, so each growth step waits a full cooldown.
        resetIfNeed();
    }

    public boolean isResting() {
        return restingProgress > 0;
    }

    public double getRestingProgress() {
        // Scales the countdown to 0..13. With a cooldown of 100 and 50 ticks left, the result is
        // 50*13/100 = 6.5.
        return (double) (restingProgress * 13) / PickableVillagers.CONFIG.FarmerCooldown;
    }

    @Override
    protected void resetIfNeed() {
        // Refills the countdown unconditionally on every call.
        restingProgress = PickableVillagers.CONFIG.FarmerCooldown;
    }

    @Override
    protected boolean isValidInput(int slotIndex, class_1799 itemStack) {
        // This check accepts no stack in any slot; seeds enter only through addSeed.
        return false;
    }

    /**
     * Refuses without a level, on the client, when a seed is already stored, for an empty stack,
     * and for any item that is not a block item whose block is a class_2302. On success only the
     * block is stored; the caller removes the item.
     */
    public boolean addSeed(class_1799 seedStack) {
        if (field_11863 == null) return false;
        if (field_11863.field_9236) return false;
        if (seedBlock != class_2246.field_10124) return false;
        if (seedStack.method_7960()) return false;

        if (seedStack.method_7909() instanceof class_1747 blockItem) {
            if (!(blockItem.method_7711() instanceof class_2302)) return false;
            field_11863.method_16107().method_15396("pickablevillagers");
            seedBlock = blockItem.method_7711();

            markUpdated();
            field_11863.method_16107().method_15407();
            return true;
        }
        return false;
    }

    public class_1799 removeSeed() {
        if (field_11863 == null) return class_1799.field_8037;
        field_11863.method_16107().method_15396("pickablevillagers");

        // Hands back one item of the stored seed and clears the slot; the next seed starts at age 0.
        class_1799 toRemove = new class_1799(seedBlock, 1);
        seedBlock = class_2246.field_10124;
        age = 0;

        markUpdated();
        field_11863.method_16107().method_15407();
        return toRemove;
    }

    public boolean hasSeed() {
        return seedBlock != class_2246.field_10124;
    }

    public int getAge() {
        return age;
    }

    @Override
    public void dropEntities(class_1937 level, class_2338 blockPos) {
        super.dropEntities(level, blockPos);
        // The seed is dropped at the block's integer coordinates after the parent's drops.
        if (hasSeed()) class_1264.method_5449(level,
                blockPos.method_10263(),
                blockPos.method_10264(),
                blockPos.method_10260(),
                new class_1799(seedBlock, 1));
    }

    @Environment(value= EnvType.CLIENT)
    public class_2248 getSeedRenderer() {
        return seedBlock;
    }

    @Override
    protected void method_11014(class_2487 compoundTag, class_7225.class_7874 provider) {
        super.method_11014(compoundTag, provider);
        // Each field is set to its default before its key is read, so a missing key never leaves
        // the previous value in place.
        if (compoundTag == null) return;

        age = 0;
        if (compoundTag.method_10545("seed_age")) {
            age = compoundTag.method_10550("seed_age");
        }
        restingProgress = PickableVillagers.CONFIG.FarmerCooldown;
        if (compoundTag.method_10545("resting_progress")) {
            restingProgress = compoundTag.method_10550("resting_progress");
        }
        seedBlock = class_2246.field_10124;
        if (compoundTag.method_10545("seed_block")) {
            seedBlock = class_7923.field_41175.method_10223(class_2960.method_12829(compoundTag.method_10558("seed_block")));
        }
    }

    @Override
    protected void method_11007(class_2487 compoundTag, class_7225.class_7874 provider) {
        super.method_11007(compoundTag, provider);
        compoundTag.method_10569("seed_age", age);
        compoundTag.method_10569("resting_progress", restingProgress);
        // seed_block is written only when a seed is stored; without the key, load falls back to no
        // seed.
        if (seedBlock != class_2246.field_10124)
            compoundTag.method_10582("seed_block", class_7923.field_41175.method_10221(seedBlock).toString());
    }

    @Nullable
    @Override
    public class_1703 createMenu(int containerId, class_1661 inventory, class_1657 player) {
        // The menu is built from the level, this position and the player's own inventory.
        return new FarmerContainer(containerId, field_11863, field_11867, player.method_31548(), player);
    }
}
