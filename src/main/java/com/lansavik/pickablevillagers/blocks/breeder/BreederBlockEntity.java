/*
 * Extends PVBlockEntity with a second villager slot so that two villagers, held as item stacks,
 * can produce baby villager items. Slot 0 of a six-slot inventory takes food and slots 1 to 5 take
 * offspring. On each qualifying tick, restingProgress counts down from the configured
 * BreederCooldown. When it reaches zero, tryBreed feeds both villagers from slot 0, and once both
 * pass method_19184, getOffspring adds a baby item to the output. The second villager is kept both
 * as otherVillagerStack and as a live otherCachedVillager rebuilt through PickableVillagers.CACHE,
 * and is saved under "other_villager_stack".
 */
package com.lansavik.pickablevillagers.blocks.breeder;

import com.lansavik.alexandria.Alexandria;
import com.lansavik.alexandria.data.EntityDataComponent;
import com.lansavik.alexandria.registry.CommonRegistry;
import com.lansavik.pickablevillagers.PVRegistry;
import com.lansavik.pickablevillagers.PickableVillagers;
import com.lansavik.pickablevillagers.blocks.PVBlockEntity;
import com.lansavik.pickablevillagers.containers.breeder.BreederContainer;
import com.lansavik.pickablevillagers.network.c2s.RequestUpdatePacket;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1264;
import net.minecraft.class_1269;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1646;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2371;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3854;
import net.minecraft.class_7225;

import org.jetbrains.annotations.Nullable;

public class BreederBlockEntity extends PVBlockEntity {

    /**
     * Live entity for otherVillagerStack. It can be null while the stack is not, and is rebuilt
     * from the cache on level set, load, removal or render.
     */
    @Nullable private class_1646 otherCachedVillager = null;
    private class_1799 otherVillagerStack = class_1799.field_8037;
    /**
     * Ticks left before the next breeding attempt. isResting is true while it is above zero, and
     * resetIfNeed restores the full cooldown.
     */
    private int restingProgress;

    public BreederBlockEntity(class_2338 blockPos, class_2680 blockState) {
        super(PVRegistry.BREEDER_BLOCKENTITY.get(), blockPos, blockState);
        // Slot 0 is the food input and slots 1 to 5 hold offspring, matching the up and down slot
        // arrays.
        this.items = class_2371.method_10213(6, class_1799.field_8037);
        this.SLOTS_FOR_UP = new int[] {0};
        this.SLOTS_FOR_DOWN = new int[] {1, 2, 3, 4, 5};
        this.displayName = class_2561.method_43471("block.pickablevillagers.villager_breeder");
        // A new breeder starts with a full cooldown, so its first attempt waits BreederCooldown
        // qualifying ticks.
        this.resetIfNeed();
    }

    @Override
    protected boolean isValidInput(int slotIndex, class_1799 itemStack) {
        // Only slot 0 accepts items, and only items that are keys of class_1646.field_18526.
        return slotIndex == 0 && class_1646.field_18526.containsKey(itemStack.method_7909());
    }

    public boolean hasOtherVillager() {
        return !this.otherVillagerStack.method_7960();
    }

    @Override
    public class_1269 addEntity(class_1646 villager, class_1799 itemStack,
        class_3222 serverPlayer, class_3218 serverLevel) {
        // The first slot is filled through super. The second is refused with field_5814 when it is
        // taken or when the villager's method_6109 is true.
        if (!this.hasVillager()) {
            return super.addEntity(villager, itemStack, serverPlayer, serverLevel);
        }
        if (this.hasOtherVillager()) {
            return class_1269.field_5814;
        }
        if (villager.method_6109()) {
            return class_1269.field_5814;
        }
        this.field_11863.method_16107().method_15396("pickablevillagers");
        // Centres the entity in the block by adding 0.5 on each axis.
        villager.method_5814(this.method_11016().method_10263() + 0.5, this.method_11016().method_10264() + 0.5,
            this.method_11016().method_10260() + 0.5);
        this.otherCachedVillager = villager;
        this.otherVillagerStack = itemStack;
        // Adding a partner restarts the cooldown.
        this.resetIfNeed();
        // the villager item leaves the player's inventory
        serverPlayer.method_31548().method_7378(this.otherVillagerStack);
        this.markUpdated();
        this.field_11863.method_16107().method_15407();
        return class_1269.field_5812;
    }

    @Override
    public class_1799 removeEntity() {
        // Returns one villager item per call, emptying the first slot before the second. It
        // returns field_8037 when the level is unset, both slots are empty or the entity cannot be
        // rebuilt.
        if (this.field_11863 == null) {
            return class_1799.field_8037;
        }
        if (this.hasVillager()) {
            return super.removeEntity();
        }
        if (!this.hasOtherVillager()) {
            return class_1799.field_8037;
        }
        if (this.otherCachedVillager == null) {
            this.otherCachedVillager = PickableVillagers.CACHE.getEntity(this.otherVillagerStack, this.field_11863);
        }
        if (this.otherCachedVillager == null) {
            return class_1799.field_8037;
        }
        this.field_11863.method_16107().method_15396("pickablevillagers");
        // The returned item is a copy of the stored stack with the entity's current saved tag put
        // into its EntityDataComponent, so changes made while the villager was stored travel with
        // the item.
        var toRemove = this.otherVillagerStack.method_7972();
        var tag = this.otherCachedVillager.method_5647(new class_2487());
        var data = new EntityDataComponent(tag, Alexandria.VERSION);
        toRemove.method_57379(CommonRegistry.ENTITY_DATA_COMPONENT.get(), data);
        // Only the side where field_9236 is false writes the entity back to the cache.
        if (!this.field_11863.field_9236) {
            PickableVillagers.CACHE.cache(this.otherCachedVillager);
        }
        this.otherCachedVillager = null;
        this.otherVillagerStack = class_1799.field_8037;
        this.resetIfNeed();
        this.markUpdated();
        this.field_11863.method_16107().method_15407();
        return toRemove;
    }

    @Override
    public void dropEntities(class_1937 level, class_2338 blockPos) {
        super.dropEntities(level, blockPos);
        // The second villager's stack drops at the block corner after super.dropEntities.
        if (this.hasOtherVillager()) {
            class_1264.method_5449(level, blockPos.method_10263(), blockPos.method_10264(), blockPos.method_10260(),
                this.otherVillagerStack);
        }
    }

    @Environment(EnvType.CLIENT)
    @Nullable
    public class_1646 getOtherVillagerRenderer() {
        if (!this.hasOtherVillager()) {
            return null;
        }
        // Prefers the live entity and falls back to a cache lookup, which may yield null until
        // data arrives.
        if (this.otherCachedVillager != null) {
            return this.otherCachedVillager;
        }
        return this.getOtherRendererFromStack();
    }

    @Environment(EnvType.CLIENT)
    @Nullable
    public class_1646 getOtherRendererFromStack() {
        if (this.field_11863 == null) {
            return null;
        }
        var villager = PickableVillagers.CACHE.getEntity(this.otherVillagerStack, this.field_11863);
        // With no entity but cached data carrying a UUID, the client requests an update from the
        // server and draws nothing this frame; a later call retries.
        if (villager == null) {
            var data = PickableVillagers.CACHE.getData(otherVillagerStack, field_11863);
            if (data == null) {
                return null;
            }
            var tag = data.getTag();
            if (tag != null) {
                if (tag.method_25928("UUID")) {
                    RequestUpdatePacket.Client.sendToServer(tag.method_25926("UUID"));
                }
            }
            return null;
        }
        // Kept so later frames skip the cache lookup.
        this.otherCachedVillager = villager;

        return this.otherCachedVillager;
    }

    public static <A extends class_2586> void tick(class_1937 level, class_2338 blockPos, class_2680 blockState,
        A blockEntity) {
        if (!(blockEntity instanceof BreederBlockEntity breederBlockEntity)) {
            return;
        }
        // Unless both villagers are present, slot 0 has items and the output has room, the tick
        // returns and the countdown pauses.
        if (!breederBlockEntity.hasVillager() || !breederBlockEntity.hasOtherVillager()) {
            return;
        }
        if (breederBlockEntity.isInputEmpty() || breederBlockEntity.isOutputFull()) {
            return;
        }
        breederBlockEntity.field_11863.method_16107().method_15396("pickablevillagers");
        // The two checks are separate, so the tick that brings restingProgress to zero also
        // attempts a breed. For example, with BreederCooldown 3 the attempt happens on the third
        // qualifying tick (3→2, 2→1, 1→0, then tryBreed).
        if (breederBlockEntity.isResting()) {
            breederBlockEntity.restingProgress--;
        }
        if (!breederBlockEntity.isResting()) {
            breederBlockEntity.tryBreed(level);
        }
        breederBlockEntity.markUpdated();
        breederBlockEntity.field_11863.method_16107().method_15407();
    }

    private void tryBreed(class_1937 level) {
        // Runs only where field_9236 is false. Each early return below restarts the full cooldown
        // before the next try.
        if (level.field_9236) {
            return;
        }

        if (this.cachedVillager.method_6109() || this.otherCachedVillager.method_6109()) {
            this.resetIfNeed();
            return;
        }

        if (this.isInputEmpty() || this.isOutputFull()) {
            this.resetIfNeed();
            return;
        }

        // If either villager fails method_19184, both get method_5615(1). Each one with
        // method_7239 true whose method_20820 accepts the slot 0 item is fed one of it. Both are
        // cached, and breeding goes on only if both now pass method_19184.
        if (!this.cachedVillager.method_19184() || !this.otherCachedVillager.method_19184()) {
            this.cachedVillager.method_5615(1);
            this.otherCachedVillager.method_5615(1);
            if (this.cachedVillager.method_7239() && !this.isInputEmpty() && this.cachedVillager.method_20820(
                this.items.get(0))) {
                this.addFoodToVillager(this.cachedVillager);
            }
            if (this.otherCachedVillager.method_7239() && !this.isInputEmpty() && this.otherCachedVillager.method_20820(
                this.items.get(0))) {
                this.addFoodToVillager(this.otherCachedVillager);
            }
            PickableVillagers.CACHE.cache(this.cachedVillager);
            PickableVillagers.CACHE.cache(this.otherCachedVillager);
            if (!this.cachedVillager.method_19184() || !this.otherCachedVillager.method_19184()) {
                this.resetIfNeed();
                return;
            }
        }
        this.getOffspring();
    }

    private void addFoodToVillager(class_1646 villager) {
        // Works on a copy of slot 0. If method_27070 accepts it, one item goes into the villager's
        // method_35199 inventory and the slot is replaced by the copy shrunk by one, so a slot of
        // 5 becomes 4.
        var copy = this.items.get(0).method_7972();
        if (!villager.method_35199().method_27070(copy)) {
            return;
        }
        villager.method_35199().method_5491(new class_1799(copy.method_7909(), 1));
        copy.method_7934(1);
        this.items.set(0, copy);
    }

    private void getOffspring() {
        // One roll from the first villager's random picks the type, split 50/25/25. Below 0.5 it
        // comes from the biome at the block, below 0.75 from the first villager, and otherwise
        // from the second. For example, a roll of 0.6 takes the first villager's type.
        double chance = this.cachedVillager.method_59922().method_43058();
        class_3854 villagerType;
        if (chance < 0.5) {
            villagerType = class_3854.method_16930(this.field_11863.method_23753(this.method_11016()));
        } else if (chance < 0.75) {
            villagerType = this.cachedVillager.method_7231().method_16919();
        } else {
            villagerType = this.otherCachedVillager.method_7231().method_16919();
        }
        var baby = new class_1646(class_1299.field_6077, this.field_11863);
        baby.method_7195(baby.method_7231().method_16922(villagerType));
        baby.method_7217(true);
        var babyStack = PickableVillagers.CACHE.createItemStack(baby, new class_1799(PVRegistry.VILLAGER_ITEM.get()));
        // Only when tryAddOutput accepts the baby item is the baby cached and method_20697 called
        // on both parents. Otherwise the entity is removed with field_26999.
        if (this.tryAddOutput(babyStack)) {
            PickableVillagers.CACHE.cache(baby);
            this.cachedVillager.method_20697();
            this.otherCachedVillager.method_20697();
        } else {
            baby.method_5650(class_1297.class_5529.field_26999);
        }
        // The cooldown restarts whether or not the output took the baby.
        this.resetIfNeed();
    }

    public boolean isResting() {
        return this.restingProgress > 0;
    }

    public double getRestingProgress() {
        // Scales the remaining rest to 0 to 13 against BreederCooldown, multiplying as int before
        // the double division. For example, a cooldown of 200 with 100 left gives 6.5.
        return ((double) (this.restingProgress * 13)) / PickableVillagers.CONFIG.BreederCooldown;
    }

    @Override
    protected void resetIfNeed() {
        // Sets the full cooldown unconditionally.
        this.restingProgress = PickableVillagers.CONFIG.BreederCooldown;
    }

    /**
     * Loaded with its chunk, the other villager is rebuilt once the level is set, as the first is.
     */
    @Override
    public void method_31662(class_1937 level) {
        super.method_31662(level);
        // Fills in only a missing entity; one already built is kept.
        if (this.otherCachedVillager == null && this.hasOtherVillager()) {
            this.otherCachedVillager = PickableVillagers.CACHE.getEntity(this.otherVillagerStack, level);
        }
    }

    @Override
    protected void method_11014(class_2487 compoundTag, class_7225.class_7874 provider) {
        super.method_11014(compoundTag, provider);
        // Both fields are cleared first, so a tag without "other_villager_stack" leaves the second
        // slot empty instead of keeping a previous villager.
        this.otherVillagerStack = class_1799.field_8037;
        this.otherCachedVillager = null;
        if (compoundTag.method_10545("other_villager_stack")) {
            // The saved tag passes through fixVillagerStackTag before the cache rebuilds the
            // stack. The entity lookup uses field_11863, which method_31662 covers if it is not
            // yet set.
            this.otherVillagerStack = PickableVillagers.CACHE.recreateItemStack(
                fixVillagerStackTag(compoundTag.method_10562("other_villager_stack")), provider, this.field_11863);

            this.otherCachedVillager = PickableVillagers.CACHE.getEntity(this.otherVillagerStack, this.field_11863);
        }
        // If the key is missing, restingProgress keeps its current value.
        if (compoundTag.method_10545("resting_progress")) {
            this.restingProgress = compoundTag.method_10550("resting_progress");
        }
    }

    @Override
    protected void method_11007(class_2487 compoundTag, class_7225.class_7874 provider) {
        super.method_11007(compoundTag, provider);
        // An empty second slot writes no key, which loading reads back as empty; resting_progress
        // is written every time.
        if (!this.otherVillagerStack.method_7960()) {
            compoundTag.method_10566("other_villager_stack", this.otherVillagerStack.method_57358(provider));
        }
        compoundTag.method_10569("resting_progress", this.restingProgress);
    }

    @Nullable
    @Override
    public class_1703 createMenu(int containerId, class_1661 inventory, class_1657 player) {
        return new BreederContainer(containerId, this.field_11863, this.field_11867, player.method_31548(), player);
    }
}
