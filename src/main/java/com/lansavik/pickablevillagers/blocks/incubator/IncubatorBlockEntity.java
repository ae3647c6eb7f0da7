/*
 * Grows villagers in ten slots: slots 0–4 take villager items as input, and slots 5–9 receive
 * grown ones as output. While there is input and a free output slot, a cooldown counts down each
 * tick. When it reaches zero, every input villager is aged by the configured growth speed. A
 * villager that no longer passes method_6109 becomes a villager item in the first free output
 * slot. The cooldown then restarts at IncubatorCooldown and is saved under "cooldown".
 */
package com.lansavik.pickablevillagers.blocks.incubator;

import com.lansavik.alexandria.blocks.ContainerBlockEntity;
import com.lansavik.alexandria.registry.CommonRegistry;
import com.lansavik.pickablevillagers.PVRegistry;
import com.lansavik.pickablevillagers.PickableVillagers;
import com.lansavik.pickablevillagers.containers.incubator.IncubatorContainer;

import java.util.Arrays;
import java.util.Optional;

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
import net.minecraft.class_7225;

import org.jetbrains.annotations.Nullable;

public class IncubatorBlockEntity extends ContainerBlockEntity {
    private int cooldown;

    public IncubatorBlockEntity(class_2338 pos, class_2680 state) {
        super(PVRegistry.INCUBATOR_BLOCKENTITY.get(), pos, state);

        // isValidInput, tryGrow and tryAddOutput all rely on this fixed layout of ten slots split
        // 0–4 and 5–9.
        items = class_2371.method_10213(10, class_1799.field_8037);
        SLOTS_FOR_UP = new int[]{0, 1, 2, 3, 4};
        SLOTS_FOR_DOWN = new int[]{5, 6, 7, 8, 9};
        displayName = class_2561.method_43471("block.pickablevillagers.villager_incubator");
        // Starts with a full cooldown, so the first growth step waits IncubatorCooldown ticks.
        resetIfNeed();
    }

    @Override
    public boolean isValidInput(int slotIdx, class_1799 stack) {
        if(slotIdx > 4 || slotIdx < 0) {return false;}
        // A stack is accepted only in an input slot, only with one of the two data components, and
        // only if its cached villager passes method_6109. That is the same test grow uses to keep
        // a villager in place. A stack the cache cannot turn into a villager is refused.
        if(stack.method_57826(PVRegistry.VILLAGER_DATA_COMPONENT.get()) || stack.method_57826(CommonRegistry.ENTITY_DATA_COMPONENT.get())) {
            class_1646 villager = PickableVillagers.CACHE.getEntity(stack, this.field_11863);
            if(villager == null) {return false;}
            return villager.method_6109();
        }
        return false;
    }

    public boolean hasVillager() {
        return !isInputEmpty();
    }

    @Nullable
    public class_1646 getVillagerRenderer() {
        if(isInputEmpty()) {return null;}

        // Input slots come before output slots in items, and isInputEmpty has just returned false,
        // so this finds an input stack.
        Optional<class_1799> maybeStack = items.stream().filter((stack) -> !stack.method_7960()).findFirst();
        if(maybeStack.isEmpty()) {return null;}

        return PickableVillagers.CACHE.getEntity(maybeStack.get(), this.field_11863);

    }

    public static <A extends class_2586> void tick(class_1937 level, class_2338 pos, class_2680 state, A blockEntity) {
        if(blockEntity instanceof IncubatorBlockEntity incubator) {
            if(incubator.isInputEmpty()) {
                return;
            }

            // Both early returns skip the countdown, so the cooldown is held rather than spent
            // while idle.
            if(incubator.isOutputFull()) {
                return;
            }

            incubator.field_11863.method_16107().method_15396("pickablevillagers");
            // The decrement and the check are separate, so the tick that reaches zero also grows.
            // With IncubatorCooldown 3 the counter goes 3→2, 2→1, 1→0, and that third tick calls
            // tryGrow, which sets it back to 3.
            if(incubator.inCooldown())  {
                incubator.cooldown--;
            }

            if(!incubator.inCooldown()) {
                incubator.tryGrow(level);
            }

            incubator.markUpdated();
            incubator.field_11863.method_16107().method_15407();
        }
    }


    @Override
    public boolean isInputEmpty() {
        return Arrays.stream(SLOTS_FOR_UP).allMatch((value) -> items.get(value).method_7960());
    }

    private void tryGrow(class_1937 level) {
        // Returns without resetting, so when level.field_9236 is true the cooldown stays at zero.
        if(level.field_9236) return;

        if(isInputEmpty()) {
            resetIfNeed();
            return;
        }
        if(isOutputFull()) {
            resetIfNeed();
            return;
        }

        for(int i = 0; i < 5; i++) {
            class_1646 villager = PickableVillagers.CACHE.getEntity(items.get(i), level);

            if(villager == null) {continue;}
            grow(villager, i);
        }
        resetIfNeed();
    }

    private void grow(class_1646 villager, int slot) {
        villager.method_5615(PickableVillagers.CONFIG.IncubatorGrowthSpeed);

        // Grown up: move the villager to an output slot
        if(!villager.method_6109()) {
            // If no output slot is free, the villager stays in its input slot and is not cached
            // this step; it is retried at the next growth step.
            var stack = PickableVillagers.CACHE.createItemStack(villager, new class_1799(PVRegistry.VILLAGER_ITEM.get()));
            if(tryAddOutput(stack)) {
                items.set(slot, class_1799.field_8037);
                PickableVillagers.CACHE.cache(villager);
            }
            return;
        }

        PickableVillagers.CACHE.cache(villager);
    }


    private boolean tryAddOutput(class_1799 stackToAdd) {
        // Fills only the first empty output slot from index 5 up; it never adds onto an occupied
        // slot.
        for(int i = 5; i < items.size(); i++) {
            class_1799 itemStack = items.get(i);
            if(itemStack.method_7960()) {
                items.set(i, stackToAdd);
                return true;
            }
        }

        return false;
    }

    
    public boolean inCooldown() {
        return this.cooldown > 0;
    }

    
    public double getCooldownProgress() {
        // Maps the remaining cooldown onto 0–13. With IncubatorCooldown 20 and 10 ticks left, this
        // gives 10*13/20 = 6.5.
        return (double)(this.cooldown * 13) / PickableVillagers.CONFIG.IncubatorCooldown;
    }

    
    @Override
    protected void resetIfNeed() {
        this.cooldown = PickableVillagers.CONFIG.IncubatorCooldown;
    }

    
    @Override
    protected void method_11014(class_2487 compoundTag, class_7225.class_7874 provider) {
        super.method_11014(compoundTag, provider);
        // A tag without the key keeps the full cooldown set in the constructor.
        if(compoundTag.method_10545("cooldown")) {this.cooldown = compoundTag.method_10550("cooldown");}
    }

    
    @Override
    protected void method_11007(class_2487 compoundTag, class_7225.class_7874 provider) {
        super.method_11007(compoundTag, provider);
        compoundTag.method_10569("cooldown", cooldown);
    }


    @Nullable
    public class_1703 createMenu(int containerId, class_1661 inventory, class_1657 player) {
        return new IncubatorContainer(containerId, field_11863, field_11867, player.method_31548(), player);
    }
}
