/*
 * Sets up the mod on both sides: it loads the config, registers content according to it, registers
 * the network packets, and ties the shared villager cache to the server's lifetime. The cache is
 * one static instance, reused by every server started in the same process.
 */
package com.lansavik.pickablevillagers;

import com.lansavik.alexandria.registry.CommonRegistry;
import com.lansavik.pickablevillagers.config.PVConfig;
import com.lansavik.pickablevillagers.data.CachedVillagers;
import com.lansavik.pickablevillagers.network.AutoTraderChangeOfferPacket;
import com.lansavik.pickablevillagers.network.c2s.PickupPacket;
import com.lansavik.pickablevillagers.network.c2s.RemoveVillagerPacket;
import com.lansavik.pickablevillagers.network.c2s.RequestUpdatePacket;
import com.lansavik.pickablevillagers.network.c2s.RerollPacket;
import com.lansavik.pickablevillagers.network.s2c.ClientUpdatePacket;

import dev.architectury.event.events.common.LifecycleEvent;

import java.nio.file.Path;

import me.shedaniel.autoconfig.AutoConfig;
import me.shedaniel.autoconfig.serializer.GsonConfigSerializer;

import net.minecraft.class_5218;
import net.minecraft.server.MinecraftServer;

public class PickableVillagers
{
    public static final String MOD_ID = "pickablevillagers";
    public static final CachedVillagers CACHE = new CachedVillagers();
    /**
     * Null until init runs. PVRegistry and PickableVillagersClient read its block flags.
     */
    public static PVConfig CONFIG;

    public static void init()
    {
        // The config comes first: it decides what PVRegistry registers.
        AutoConfig.register(PVConfig.class, GsonConfigSerializer::new);
        CONFIG = AutoConfig.getConfigHolder(PVConfig.class).getConfig();
        PVRegistry.register();
        CommonRegistry.init();

        // All six packet types are registered in common init.
        AutoTraderChangeOfferPacket.register();
        RerollPacket.register();
        PickupPacket.register();
        RemoveVillagerPacket.register();
        RequestUpdatePacket.register();
        ClientUpdatePacket.register();

        // The cache lives in the world folder: loaded when the server starts, saved when it stops.
        LifecycleEvent.SERVER_STARTING.register(server ->
        {
            // The overworld is handed over before load, so the cache already has a level when load
            // runs.
            CACHE.setOverworldLevel(server.method_30002());
            CACHE.load(getCachePath(server), server);
        });
        LifecycleEvent.SERVER_STOPPING.register(server -> CACHE.save(getCachePath(server)));
    }

    private static Path getCachePath(MinecraftServer server)
    {
        // For example, the cache folder resolves to data/pickablevillagers under the path the
        // server gives for class_5218.field_24188.
        return server.method_27050(class_5218.field_24188).resolve("data").resolve(MOD_ID);
    }
}
