/*
 * Runs the healer's work as a twelve-slot container: slots 0–4 hold villager stacks, slot 5 a
 * potion, slot 6 an apple item, and slots 7–11 receive finished villagers. The static tick counts
 * a shared cooldown down, and each time it reaches zero doWork runs a pass. That pass starts a
 * 2400 timer on each idle, occupied villager slot, consuming one of each reagent, or subtracts
 * from each running timer. When a timer runs out, cure moves the stack to output. Per-slot timers
 * live in converting, with -1 meaning idle, and are saved together with the cooldown and the owner
 * UUID.
 */
package com.lansavik.pickablevillagers.blocks.healer;

import com.lansavik.alexandria.blocks.ContainerBlockEntity;
import com.lansavik.alexandria.registry.CommonRegistry;
import com.lansavik.pickablevillagers.PVRegistry;
import com.lansavik.pickablevillagers.PickableVillagers;
import com.lansavik.pickablevillagers.containers.healer.HealerContainer;

import java.util.Arrays;
import java.util.Optional;
import java.util.UUID;

import net.minecraft.class_1263;
import net.minecraft.class_1646;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1844;
import net.minecraft.class_1847;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2371;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_4151;
import net.minecraft.class_7225;
import net.minecraft.class_9334;

import org.jetbrains.annotations.Nullable;

public class HealerBlockEntity extends ContainerBlockEntity {
    private int cooldown;
    private UUID ownerUUID;
    /**
     * Slots 5 and 6, the two reagents, are the only slots exposed to faces other than up and down.
     */
    private int[] SLOTS_FOR_SIDES = {5, 6};
    /**
     * One timer per villager slot 0–4; -1 marks a slot with no conversion running, and any other
     * value is the remaining cure amount.
     */
    private class_2371<Integer> converting = class_2371.method_10213(5, -1);

    public HealerBlockEntity(class_2338 blockPos, class_2680 blockState) {
        super(PVRegistry.HEALER_BLOCKENTITY.get(), blockPos, blockState);
        this.items = class_2371.method_10213(12, class_1799.field_8037);
        this.SLOTS_FOR_UP = new int[]{0, 1, 2, 3, 4};
        this.SLOTS_FOR_DOWN = new int[]{7, 8, 9, 10, 11};
        this.displayName = class_2561.method_43471("block.pickablevillagers.villager_healer");
        // Starts the cooldown at the configured value, so the first work pass comes that many
        // ticks after the entity starts ticking.
        resetIfNeed();
    }

    public void setOwner(UUID ownerUUID) {
        this.ownerUUID = ownerUUID;
    }

    @Override
    public int[] method_5494(class_2350 direction) {
        if (direction == class_2350.field_11033) return this.SLOTS_FOR_DOWN;
        else return direction == class_2350.field_11036 ? this.SLOTS_FOR_UP : this.SLOTS_FOR_SIDES;
    }

    @Override
    public boolean method_5492(int slot, class_1799 itemStack, @Nullable class_2350 direction) {
        // Nothing is inserted from below. Other faces, and a null direction, defer to
        // isValidInput, which also rejects the output slots 7–11.
        if (direction == class_2350.field_11033) return false;
        else return isValidInput(slot, itemStack);
    }

    @Override
    public boolean method_49104(class_1263 container, int slot, class_1799 itemStack) {
        // A villager slot with a running timer refuses this transfer, so its stack cannot leave
        // while converting still counts it.
        if (slot < 5 && converting.get(slot) != -1) return false;
        else return super.method_49104(container, slot, itemStack);
    }

    public boolean isValidInput(int slotIndex, class_1799 itemStack) {
        if (slotIndex > 6) {
            return false;
        } else if (slotIndex == 5) {
            // Slot 5 takes only the potion item whose potion contents hold one of the two accepted
            // potion holders. The filter yields an empty Optional both when no potion is set and
            // when a different one is.
            if (itemStack.method_31574(class_1802.field_8574) && itemStack.method_57826(class_9334.field_49651)) {
                class_1844 potionContents = itemStack.method_57824(class_9334.field_49651);
                if (potionContents == null) return false;
                if (potionContents.comp_2378().filter((holder) -> holder.equals(class_1847.field_8975) || holder.equals(class_1847.field_8970)).isEmpty()) {
                    return false;
                }
                return true;
            } else {
                return false;
            }
        } else if (slotIndex == 6) {
            if (!itemStack.method_31574(class_1802.field_8463)) {
                return false;
            }
        } else {
            // Slots 0–4 need a villager or entity data component, and the cache must be able to
            // build a villager from the stack in this level; a stack whose data fails to load is
            // rejected.
            if (!itemStack.method_57826(PVRegistry.VILLAGER_DATA_COMPONENT.get()) && !itemStack.method_57826(CommonRegistry.ENTITY_DATA_COMPONENT.get())) {
                return false;
            } else {
                class_1646 villager = PickableVillagers.CACHE.getEntity(itemStack, this.field_11863);
                if (villager == null) return false;
            }
        }
        return true;
    }

    public boolean hasVillager() {
        return !this.noVillagers();
    }

    @Override
    public boolean isInputEmpty() {
        // Counts as empty when either reagent is missing or every villager slot is empty. A
        // villager with no potion therefore keeps the block idle unless a timer is already
        // running.
        return this.items.get(5).method_7960() || this.items.get(6).method_7960() || this.noVillagers();
    }

    private boolean noVillagers() {
        return Arrays.stream(SLOTS_FOR_UP).allMatch((value) -> this.items.get(value).method_7960());
    }

    private boolean isConverting() {
        return converting.stream().anyMatch((value) -> value != -1);
    }

    public class_1646 getVillagerRenderer() {
        // Returns null when slots 0–4 are all empty. Otherwise those slots lead the list and one
        // is occupied, so the stream below lands on the lowest occupied villager slot.
        if (noVillagers()) return null;
        // Only the first occupied villager slot is shown.
        Optional<class_1799> firstStack = items.stream().filter((stack) -> !stack.method_7960()).findFirst();
        if (firstStack.isEmpty()) return null;
        else return PickableVillagers.CACHE.getEntity(firstStack.get(), this.field_11863);
    }

    public static <A extends class_2586> void tick(class_1937 level, class_2338 blockPos, class_2680 blockState, A blockEntity) {
        if (blockEntity instanceof HealerBlockEntity healerBlockEntity) {
            // Ticks stop early while there is nothing to start or continue, and while the output
            // is full; in both cases the cooldown stays frozen at its current value.
            if (healerBlockEntity.isInputEmpty() && !healerBlockEntity.isConverting()) return;
            if (healerBlockEntity.isOutputFull()) return;
            healerBlockEntity.field_11863.method_16107().method_15396("pickablevillagers");
            // The cooldown falls by one each tick, and once it hits zero doWork runs and resets it
            // to HealerCooldown. Example: with HealerCooldown 20, a work pass runs every 20th
            // tick.
            if (healerBlockEntity.inCooldown()) --healerBlockEntity.cooldown;
            if (!healerBlockEntity.inCooldown()) healerBlockEntity.doWork(level);
            healerBlockEntity.markUpdated();
            healerBlockEntity.field_11863.method_16107().method_15407();
        }
    }

    private void doWork(class_1937 level) {
        // Timers, stacks and output change only on the server; client copies merely count the
        // cooldown down.
        if (level.field_9236) {
            return;
        }
        if (this.isInputEmpty() && !this.isConverting()) {
            this.resetIfNeed();
        } else if (this.isOutputFull()) {
            this.resetIfNeed();
        } else {
            // A slot started here by zombify is not cured in the same pass; its first subtraction
            // comes on the next work pass.
            for (int i = 0; i < 5; i++) {
                if (converting.get(i) == -1) {
                    zombify(i);
                } else {
                    tryCure(level, i);
                }
            }
            // Restarting the cooldown after every pass is what sets the spacing between passes.
            this.resetIfNeed();
        }

    }

    private void zombify(int slot) {
        // An occupied slot gets a timer of 2400 and uses up one potion and one apple, when both are
        // there.
        if (this.items.get(slot).method_7960() || this.items.get(5).method_7960() || this.items.get(6).method_7960()) return;
        converting.set(slot, 2400);
        class_1799 potionStack = this.items.get(5);
        // Each reagent stack is shrunk in place and then written back either as itself or as the
        // empty stack, so a used-up slot holds the empty stack rather than a zero-count one.
        potionStack.method_7934(1);
        if (potionStack.method_7947() > 0) {
            this.items.set(5, potionStack);
        } else {
            this.items.set(5, class_1799.field_8037);
        }
        class_1799 appleStack = this.items.get(6);
        appleStack.method_7934(1);
        if (appleStack.method_7947() > 0) {
            this.items.set(6, appleStack);
        } else {
            this.items.set(6, class_1799.field_8037);
        }
    }

    public void tryCure(class_1937 level, int slot) {
        int timer = converting.get(slot);
        // Each pass removes HealerCooldown × HealerMultiplier. Example: HealerCooldown 20 and
        // HealerMultiplier 1 remove 20 per pass, so 2400 takes 120 passes, or 2400 ticks; a
        // multiplier of 2 halves that.
        timer -= (PickableVillagers.CONFIG.HealerCooldown * PickableVillagers.CONFIG.HealerMultiplier);
        // If cure returns without finishing, the stored timer keeps its last positive value, so
        // the next pass subtracts again and retries.
        if (timer <= 0) cure((class_3218) level, slot);
        else converting.set(slot, timer);
    }

    private void cure(class_3218 level, int slot) {
        // A cure needs the owner found as a server player in this level, the stack still loading
        // as a villager, and a free output slot; if any of these fails, nothing changes.
        if (this.ownerUUID == null) return;
        class_1657 player = level.method_18470(this.ownerUUID);
        if (player == null) return;
        if (!(player instanceof class_3222)) return;
        class_1646 villager = PickableVillagers.CACHE.getEntity(this.items.get(slot), level);
        if (villager == null) return;
        if (tryAddOutput(this.items.get(slot))) {
            this.items.set(slot, class_1799.field_8037);
            this.converting.set(slot, -1);
            // Once the stack is in output, the cure is reported as an interaction between the
            // owner and the villager entity built from that stack.
            level.method_19496(class_4151.field_18474, player, villager);
        }
    }

    private boolean tryAddOutput(class_1799 stackToAdd) {
        // Scans slots 7–11 in order and puts the whole stack into the first empty one; stacks are
        // never merged.
        for (int i = 7; i < this.items.size(); i++) {
            class_1799 itemStack = this.items.get(i);
            if (itemStack.method_7960()) {
                this.items.set(i, stackToAdd);
                return true;
            }
        }
        return false;
    }

    public boolean inCooldown() {
        return this.cooldown > 0;
    }

    public double getCooldownProgress() {
        // Scales the remaining cooldown onto 0–13; for example, 10 left of 20 gives 6.5.
        return (double) (this.cooldown * 13) / PickableVillagers.CONFIG.HealerCooldown;
    }

    public double getCureProgress(int slot) {
        if (converting.get(slot) == -1) return -1;
        // Scales a running timer onto 0–16; for example, 1200 left gives 8.0. Idle slots report
        // -1.
        return (converting.get(slot) * 16) / 2400D;
    }

    @Override
    protected void resetIfNeed() {
        this.cooldown = PickableVillagers.CONFIG.HealerCooldown;
    }

    @Override
    protected void method_11014(class_2487 compoundTag, class_7225.class_7874 provider) {
        super.method_11014(compoundTag, provider);
        // Missing keys keep the current values. The converting list is replaced only when
        // converting_0 exists, and then all five keys are read.
        if (compoundTag.method_10545("cooldown")) {
            this.cooldown = compoundTag.method_10550("cooldown");
        }
        if (compoundTag.method_10545("owner_id")) {
            this.ownerUUID = compoundTag.method_25926("owner_id");
        }
        if (compoundTag.method_10545("converting_0")) {
            this.converting = class_2371.method_10213(5, -1);
            for (int i = 0; i < 5; i++) {
                converting.set(i, compoundTag.method_10550("converting_" + i));
            }
        }
    }

    @Override
    protected void method_11007(class_2487 compoundTag, class_7225.class_7874 provider) {
        super.method_11007(compoundTag, provider);
        compoundTag.method_10569("cooldown", cooldown);
        if (this.ownerUUID != null) {
            compoundTag.method_25927("owner_id", this.ownerUUID);
        }
        // All five timers are written, idle ones as -1, so a reload restores the idle markers as
        // well.
        for (int i = 0; i < 5; i++) {
            compoundTag.method_10569("converting_" + i, converting.get(i));
        }
    }

    @Nullable
    @Override
    public class_1703 createMenu(int containerId, class_1661 inventory, class_1657 player) {
        // The container is built from this entity's level and position plus the player's own
        // inventory.
        return new HealerContainer(containerId, field_11863, field_11867, player.method_31548(), player);
    }
}
