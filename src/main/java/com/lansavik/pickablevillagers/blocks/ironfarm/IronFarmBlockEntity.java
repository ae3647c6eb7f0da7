/*
 * Runs a repeating iron golem cycle while a villager is stored and the five output slots are not
 * all full. Each time restingProgress counts down to zero, tryHurtOrSpawn either creates a golem
 * through PickableVillagers.CACHE or takes 4 health from the current one. Once the golem's health
 * falls to zero or below, it rolls the iron golem loot table into the output slots, discards the
 * golem and starts over. The rest counter and the golem are saved so that a cycle survives
 * reloading.
 */
package com.lansavik.pickablevillagers.blocks.ironfarm;

import com.lansavik.pickablevillagers.PVRegistry;
import com.lansavik.pickablevillagers.PickableVillagers;
import com.lansavik.pickablevillagers.blocks.PVBlockEntity;
import com.lansavik.pickablevillagers.containers.ironfarm.IronFarmContainer;

import java.util.List;

import net.minecraft.class_1269;
import net.minecraft.class_1439;
import net.minecraft.class_1646;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_173;
import net.minecraft.class_1799;
import net.minecraft.class_181;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2371;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_52;
import net.minecraft.class_5321;
import net.minecraft.class_7225;
import net.minecraft.class_7924;
import net.minecraft.class_8567;

import org.jetbrains.annotations.Nullable;

public class IronFarmBlockEntity extends PVBlockEntity {

    /**
     * Key of the loot table whose rolls become the farm's output.
     */
    private static final class_5321<class_52> GOLEM_TABLE = class_5321.method_29179(class_7924.field_50079, class_2960.method_60656("entities/iron_golem"));
    /**
     * Null until tryHurtOrSpawn, addEntity or loading supplies a golem, and again after each kill.
     */
    private class_1439 cachedIronGolem = null;
    private int restingProgress;

    public IronFarmBlockEntity(class_2338 pos, class_2680 state) {
        super(PVRegistry.IRON_FARM_BLOCKENTITY.get(), pos, state);
        items = class_2371.method_10213(5, class_1799.field_8037);
        // All five slots are output, and isValidInput always returns false.
        SLOTS_FOR_DOWN = new int[]{0, 1, 2, 3, 4};
        displayName = class_2561.method_43471("block.pickablevillagers.villager_ironfarm");
        resetIfNeed();
    }


    public static <A extends class_2586> void tick(class_1937 level, class_2338 pos, class_2680 state, A blockEntity) {
        if(blockEntity instanceof IronFarmBlockEntity ironFarm) {
            if(!ironFarm.hasVillager()) return;
            if(ironFarm.isOutputFull()) return;


            ironFarm.field_11863.method_16107().method_15396("pickablevillagers");
            // Decrementing before the second check lets the tick that reaches zero act at once.
            // With IronFarmCooldown 2 the counter goes 2→1, then 1→0, and tryHurtOrSpawn runs on
            // that same tick.
            if(ironFarm.isResting()) {
                ironFarm.restingProgress--;
            }

            if(!ironFarm.isResting()){
                ironFarm.tryHurtOrSpawn(level);
            }

            ironFarm.markUpdated();
            ironFarm.field_11863.method_16107().method_15407();
        }
    }

    private void tryHurtOrSpawn(class_1937 level) {
        if(level.field_9236) {return;}
        if(isOutputFull()) {
            resetIfNeed();
            return;
        }

        // A newly created golem takes its first hit only after a full rest.
        if (cachedIronGolem == null) {
            cachedIronGolem = PickableVillagers.CACHE.createGolem(field_11863);
            resetIfNeed();
            return;
        }

        float ironHealth = cachedIronGolem.method_6032();

        if(ironHealth <= 0) {
            resetIfNeed();
            return;
        }

        // Health is then set from the value read before the hit, so each hit removes exactly 4. A
        // golem at 10 health goes 10→6→2→−2, and the drops come on the third hit, each hit a full
        // rest apart.
        cachedIronGolem.method_5643(level.method_48963().method_48817(), 4);
        cachedIronGolem.method_6033(ironHealth - 4);

        ironHealth = cachedIronGolem.method_6032();

        if(ironHealth > 0) {
            resetIfNeed();
            return;
        }

        // Create context for loot table
        class_8567.class_8568 params = new class_8567.class_8568((class_3218) level).method_51874(class_181.field_24424, new class_243(field_11867.method_10263(), field_11867.method_10264(), field_11867.method_10260())).method_51874(class_181.field_1226, cachedIronGolem).method_51874(class_181.field_1231, level.method_48963().method_48817());

        // Using Iron Golem drops
        List<class_1799> drops = level.method_8503().method_58576().method_58295(GOLEM_TABLE).method_51878(params.method_51875(class_173.field_1173));

        // Try to add them to the output slot
        for(var stack : drops) {
            // The return value is not checked, so a stack that finds no free slot is not kept
            // here.
            tryAddOutput(stack);
        }

        // After that, clean it up and go again
        cachedIronGolem.method_5768();
        // With the field cleared, the next cycle starts by creating a new golem.
        cachedIronGolem = null;
        resetIfNeed();
    }

    @Override
    public class_1269 addEntity(class_1646 villager, class_1799 itemStack, class_3222 serverPlayer, class_3218 serverLevel) {
        class_1269 result = super.addEntity(villager, itemStack, serverPlayer, serverLevel);

        // After a successful add, a golem is created at once if missing, so the first rest ends in
        // a hit.
        if (result == class_1269.field_5812) {
            if (cachedIronGolem == null) {
                cachedIronGolem = PickableVillagers.CACHE.createGolem(field_11863);
            }
        }

        return result;
    }

    public boolean hasGolem() {
        return cachedIronGolem != null;
    }

    public class_1439 getCachedIronGolem() {
        return cachedIronGolem;
    }

    public boolean isResting() {
        return restingProgress > 0;
    }

    public double getRestingProgress() {
        // Same 0–13 scale as the incubator. IronFarmCooldown 40 with 10 left gives 10*13/40 =
        // 3.25.
        return (double)(restingProgress * 13) / PickableVillagers.CONFIG.IronFarmCooldown;
    }

    @Override
    protected boolean isValidInput(int slotIdx, class_1799 stack) {
        return false;
    }

    @Override
    protected void resetIfNeed() {
        this.restingProgress = PickableVillagers.CONFIG.IronFarmCooldown;
    }

    @Override
    protected void method_11014(class_2487 compoundTag, class_7225.class_7874 provider) {
        super.method_11014(compoundTag, provider);
        if(compoundTag == null) return;

        // A tag without "resting_progress" gives a full rest.
        this.restingProgress = PickableVillagers.CONFIG.IronFarmCooldown;

        if(compoundTag.method_10545("resting_progress"))  {
            this.restingProgress = compoundTag.method_10550("resting_progress");
        }

        // Cleared first, so a tag without "iron_golem" leaves no golem. A saved golem is rebuilt
        // only if createGolem returns non-null.
        this.cachedIronGolem = null;

        if(compoundTag.method_10545("iron_golem")) {
            var golemTag = compoundTag.method_10562("iron_golem");

            class_1439 ironGolem = PickableVillagers.CACHE.createGolem(field_11863);

            if(ironGolem != null) {
                ironGolem.method_5651(golemTag);
                ironGolem.method_5749(golemTag);
                this.cachedIronGolem = ironGolem;
            }
        }
    }

    @Override
    protected void method_11007(class_2487 compoundTag, class_7225.class_7874 provider) {
        super.method_11007(compoundTag, provider);

        compoundTag.method_10569("resting_progress", restingProgress);

        // Written only when present, which matches loading, where a missing key means no golem.
        if(cachedIronGolem != null) {
            var golemTag = cachedIronGolem.method_5647(new class_2487());

            compoundTag.method_10566("iron_golem", golemTag);
        }
    }

    @Nullable
    public class_1703 createMenu(int syncId, class_1661 inventory, class_1657 player) {
        return new IronFarmContainer(syncId, field_11863, field_11867, player.method_31548(), player);
    }
}
