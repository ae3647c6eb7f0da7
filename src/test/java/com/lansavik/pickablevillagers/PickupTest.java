/*
 * Exercises Helper.Pickup both through the pickup key and directly. A successful pickup removes
 * the villager, charges field_7520 and yields a villager item carrying its UUID, while each
 * refusal leaves the villager in place and sends its own message.
 */
package com.lansavik.pickablevillagers;

import static org.junit.jupiter.api.Assertions.*;

import com.lansavik.pickablevillagers.data.Helper;
import net.fabricmc.loader.impl.launch.Launcher;
import net.minecraft.*;
import org.junit.jupiter.api.Test;

class PickupTest
{
    static class_1646 villager()
    {
        return TestGame.villager(class_3852.field_17056, 1);
    }

    @Test
    void keyPicksUpAtLevelCost()
    {
        var v = villager();
        TestGame.player().method_31548().method_5448();
        class_1799 stack;
        PickableVillagers.CONFIG.PickupCostMultiplier = 3;
        try
        {
            stack = TestGame.pickUp(v);
        }
        finally
        {
            // CONFIG is shared by every test, so the multiplier is set back even if the pickup
            // throws.
            PickableVillagers.CONFIG.PickupCostMultiplier = 1;
        }
        assertTrue(v.method_31481());
        // pickUp sets field_7520 to 30, so 27 means 3 was charged: multiplier 3 for this level 1
        // villager.
        assertEquals(27, TestGame.player().field_7520);
        assertSame(PVRegistry.VILLAGER_ITEM.get(), stack.method_7909());
        assertEquals(v.method_5667(), PickableVillagers.CACHE.getData(stack, TestGame.level()).getTag().method_25926("UUID"));
    }

    @Test
    void refusals()
    {
        // Set high so that each case is refused only for its own condition; dropping it to 0 is
        // left for the last case.
        TestGame.player().field_7520 = 30;
        var far = villager();
        far.method_5814(10, 0, 0);
        refused(far, class_2561.method_43471("message.pickablevillagers.far"));
        var baby = villager();
        baby.method_7217(true);
        PickableVillagers.CONFIG.OnlyAdults = true;
        try
        {
            refused(baby, class_2561.method_43471("message.pickablevillagers.baby"));
        }
        finally
        {
            PickableVillagers.CONFIG.OnlyAdults = false;
        }
        var sleeper = villager();
        sleeper.setSleeping(true);
        refused(sleeper, class_2561.method_43471("message.pickablevillagers.sleep"));
        var rider = villager();
        var mount = villager();
        rider.method_5804(mount);
        refused(rider, class_2561.method_43469("message.pickablevillagers.passenger", mount.method_5476()));
        TestGame.player().field_7520 = 0;
        refused(villager(), class_2561.method_43471("message.pickablevillagers.noxp"));
    }

    static void refused(class_1646 v, class_2561 message)
    {
        var p = TestGame.player();
        boolean picked = Helper.Pickup(v, p);
        // One tick lets the refusal message reach p.messages before it is read.
        Launcher.tick(1);
        assertFalse(picked);
        assertEquals(message, p.messages.get(p.messages.size() - 1));
        assertFalse(v.method_31481());
    }
}
