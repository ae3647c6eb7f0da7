/*
 * Static helpers for villagers: a reduced per-tick update for villagers held outside the world,
 * the pickup flow that turns a villager into an item, a UUID reader and a lookup from workstation
 * block to profession. Pickup calls isPickable first, which sends the player a message for the
 * first failing check. The item transfer, caching, experience charge and removal of the villager
 * then run later as a task on the server thread.
 */
package com.lansavik.pickablevillagers.data;

import com.lansavik.pickablevillagers.PVRegistry;
import com.lansavik.pickablevillagers.PickableVillagers;
import com.lansavik.pickablevillagers.compat.OPACChecker;
import com.lansavik.pickablevillagers.mixins.VillagerEntityAccessor;

import java.util.UUID;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_124;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1646;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2487;
import net.minecraft.class_2520;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3852;
import net.minecraft.class_4151;
import net.minecraft.class_7477;
import net.minecraft.class_7923;

public class Helper
{
    public static void VillagerTick(class_1646 villager, class_1937 level, boolean canRestock)
    {
        // The merchant timer counts down only while the villager has no trading customer.
        int merchantTimer = ((VillagerEntityAccessor) villager).getUpdateMerchantTimer();

        if (!villager.method_18009())
        {
            if (merchantTimer > 0)
            {
                --merchantTimer;
                ((VillagerEntityAccessor) villager).setUpdateMerchantTimer(merchantTimer);

                // Only the tick that takes the timer from 1 to 0 gets here; it applies any pending
                // profession level-up once, clears that flag, then adds a 200-tick effect at
                // amplifier 0.
                if (merchantTimer <= 0)
                {
                    if (((VillagerEntityAccessor) villager).getIncreaseProfessionLevelOnUpdate())
                    {
                        ((VillagerEntityAccessor) villager).invokeIncreaseMerchantCareer();
                        ((VillagerEntityAccessor) villager).setIncreaseProfessionLevelOnUpdate(false);
                    }

                    villager.method_6092(new class_1293(class_1294.field_5924, 200, 0));
                }
            }
        }

        // A recorded last-trade player triggers one interaction event on the server level and
        // entity status byte 14, then is cleared so it fires only once.
        if (((VillagerEntityAccessor) villager).getLastTradedPlayer() != null && level instanceof class_3218)
        {
            ((class_3218) level).method_19496(class_4151.field_18478, ((VillagerEntityAccessor) villager).getLastTradedPlayer(), villager);
            level.method_8421(villager, (byte) 14);
            ((VillagerEntityAccessor) villager).setLastTradedPlayer(null);
        }

        // A villager with the fallback profession used by getProfessionForStation is made to stop
        // trading with its current customer.
        if (villager.method_7231().method_16924() == class_3852.field_17051 && villager.method_18009())
        {
            ((VillagerEntityAccessor) villager).invokeStopTrading();
        }

        // This counter drops by one each tick and stops at zero.
        if (villager.method_20506() > 0)
        {
            villager.method_20507(villager.method_20506() - 1);
        }

        // A restock needs both the villager's own check here and canRestock from the caller.
        if (!villager.method_20822())
        {
            return;
        }

        if (!canRestock)
        {
            return;
        }

        villager.method_19182();
    }

    public static boolean Pickup(class_1646 villager, class_1309 playerEntity)
    {
        // Only server players can pick villagers up; any other entity gets false and no message.
        if (playerEntity instanceof class_3222)
        {
            class_3222 player = (class_3222) playerEntity;

            if (!isPickable(villager, player))
            {
                return false;
            }

            // The item is built now from the villager's current state, but it is given and paid
            // for only inside the queued task.
            class_1799 stack = PickableVillagers.CACHE.createItemStack(villager, new class_1799(PVRegistry.VILLAGER_ITEM.get()));
            player.method_7353(class_2561.method_43471("message.pickablevillagers.info").method_27692(class_124.field_1065), true);
            player.method_37908().method_8503().execute(() ->
            {
                // If the item does not fit in the inventory, nothing else happens: no experience
                // is taken, nothing is cached and the villager stays.
                if (player.method_7270(stack))
                {
                    PickableVillagers.CACHE.cache(villager);
                    // Removes PickupCostMultiplier experience levels, the same amount isPickable
                    // checks at 564.
                    player.method_7316(-PickableVillagers.CONFIG.PickupCostMultiplier);
                    villager.method_5650(class_1297.class_5529.field_26999);
                    villager.method_5783(class_3417.field_15008, 1.0f, villager.method_6017());
                }
            });

            // Returns true once the checks pass, whether or not the queued transfer later
            // succeeds.
            return true;
        }

        return false;
    }

    private static boolean isPickable(class_1646 villager, class_3222 player)
    {
        // Checks run in a fixed order and stop at the first failure, so the player sees one
        // message at most; the claim check runs only when that mod is loaded.
        if (FabricLoader.getInstance().isModLoaded("openpartiesandclaims") && !OPACChecker.hasPermission(player, villager))
        {
            player.method_7353(class_2561.method_43471("message.pickablevillagers.permission"), true);
            return false;
        }

        if (!villager.method_5805())
        {
            player.method_7353(class_2561.method_43471("message.pickablevillagers.dead"), true);
            return false;
        }

        if (villager.method_5765())
        {
            player.method_7353(class_2561.method_43469("message.pickablevillagers.passenger", villager.method_5854().method_5476()), true);
            return false;
        }

        if (villager.method_6109() && PickableVillagers.CONFIG.OnlyAdults)
        {
            player.method_7353(class_2561.method_43471("message.pickablevillagers.baby"), true);
            return false;
        }

        if (villager.method_6113())
        {
            player.method_7353(class_2561.method_43471("message.pickablevillagers.sleep"), true);
            return false;
        }

        // Measures the straight-line distance between positions, so a villager 4.1 blocks away is
        // refused while one at exactly 4.0 passes.
        double distance = player.method_19538().method_1022(villager.method_19538());

        if (distance > 4.0)
        {
            player.method_7353(class_2561.method_43471("message.pickablevillagers.far"), true);
            return false;
        }

        // Players in creative mode skip the level check; all others need at least
        // PickupCostMultiplier levels.
        if (!player.method_7337() && player.field_7520 < PickableVillagers.CONFIG.PickupCostMultiplier)
        {
            player.method_7353(class_2561.method_43471("message.pickablevillagers.noxp"), true);
            return false;
        }

        return true;
    }

    /**
     * Reads a UUID stored as an int array tag.
     */
    public static UUID readUUID(class_2520 tag)
    {
        // Puts the tag under a key so the compound's UUID reader can decode it.
        class_2487 holder = new class_2487();
        holder.method_10566("UUID", tag);
        return holder.method_25926("UUID");
    }

    public static class_3852 getProfessionForStation(class_2248 block)
    {
        // Finds the POI type of the block's default state, then the first registered profession
        // whose predicate accepts that type; a block with no POI type or no match gives the
        // fallback profession.
        return class_7477.method_43989(block.method_9564()).flatMap(
                poiType ->
                        class_7923.field_41195.method_10220().filter(villagerProfession -> villagerProfession.comp_819().test(poiType)).findFirst()
        ).orElse(class_3852.field_17051);
    }
}
