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
        var p = TestGame.player();
        var inventory = p.method_31548();
        inventory.method_5448();
        p.field_7520 = 5;
        PickableVillagers.CONFIG.PickupCostMultiplier = 3;
        try
        {
            PickableVillagersClient.PICKUP_KEY.press();
            TestGame.client().field_1765 = new class_3966(v);
            Launcher.tick(2);
        }
        finally
        {
            PickableVillagers.CONFIG.PickupCostMultiplier = 1;
        }
        assertTrue(v.method_31481());
        assertEquals(2, p.field_7520);
        var stack = inventory.method_5438(0);
        assertSame(PVRegistry.VILLAGER_ITEM.get(), stack.method_7909());
        assertEquals(v.method_5667(), PickableVillagers.CACHE.getData(stack, TestGame.level()).getTag().method_25926("UUID"));
    }

    @Test
    void refusals()
    {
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
        Launcher.tick(1);
        assertFalse(picked);
        assertEquals(message, p.messages.get(p.messages.size() - 1));
        assertFalse(v.method_31481());
    }
}
