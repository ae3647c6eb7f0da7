package com.lansavik.pickablevillagers.network;

import static org.junit.jupiter.api.Assertions.*;

import com.lansavik.pickablevillagers.PickableVillagers;
import com.lansavik.pickablevillagers.TestGame;
import com.lansavik.pickablevillagers.mixins.VillagerEntityAccessor;
import com.lansavik.pickablevillagers.network.c2s.RequestUpdatePacket;
import com.lansavik.pickablevillagers.network.s2c.ClientUpdatePacket;

import dev.architectury.platform.Platform;
import dev.architectury.utils.Env;

import net.fabricmc.loader.impl.launch.Launcher;
import net.minecraft.*;

import org.junit.jupiter.api.Test;

/**
 * Villager data kept in sync between the server and the client's cache.
 */
class SyncTest
{
    @Test
    void sync()
    {
        class_3222 p = TestGame.player();
        p.method_31548().method_5448();
        class_1799 s = TestGame.pickUp(TestGame.villager(class_3852.field_17056, 1));
        class_638 cl = TestGame.client().field_1687;
        class_1297 v = PickableVillagers.CACHE.getEntity(s, cl);
        // the client asks and gets the server's villager, made anew in the client level
        RequestUpdatePacket.Client.sendToServer(v.method_5667());
        class_1297 got = PickableVillagers.CACHE.getEntity(s, cl);
        assertNotSame(v, got);
        assertEquals(v.method_5667(), got.method_5667());
        assertSame(cl, got.method_37908());
        // an empty tag removes it; the server answers one for a villager it lacks
        ClientUpdatePacket.sendToPlayer(v.method_5667(), new class_2487(), p);
        assertNull(PickableVillagers.CACHE.getEntity(s, cl));
        RequestUpdatePacket.Client.sendToServer(v.method_5667());
        assertNull(PickableVillagers.CACHE.getEntity(s, cl));
        // a level-up in the inventory tick of the next game tick is sent to the players (dedicated server)
        class_1646 w = (class_1646) PickableVillagers.CACHE.getEntity(s, TestGame.level());
        ((VillagerEntityAccessor) w).setUpdateMerchantTimer(1);
        ((VillagerEntityAccessor) w).setIncreaseProfessionLevelOnUpdate(true);
        // The game runs as a dedicated server for this one tick only. The finally resets it so
        // that later tests run as the client again.
        Platform.override = Env.SERVER;
        try
        {
            Launcher.tick(1);
        }
        finally
        {
            Platform.override = null;
        }
        class_1646 sent = (class_1646) PickableVillagers.CACHE.getEntity(s, cl);
        assertNotSame(w, sent);
        assertSame(cl, sent.method_37908());
        // The client copy shows the level-up from 1 to 2.
        assertEquals(2, sent.method_7231().method_16925());
        p.method_31548().method_5448();
    }
}
