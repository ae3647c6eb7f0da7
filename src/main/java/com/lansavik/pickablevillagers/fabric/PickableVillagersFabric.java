/*
 * Fabric common entry point that runs the shared PickableVillagers.init and then registers the
 * mod's built-in resource pack "pickablevillagers_alt", shown as "Pickable Villagers – Older
 * Models".
 */
package com.lansavik.pickablevillagers.fabric;

import com.lansavik.pickablevillagers.PickableVillagers;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.resource.ResourceManagerHelper;
import net.fabricmc.fabric.api.resource.ResourcePackActivationType;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_2561;
import net.minecraft.class_2960;

public final class PickableVillagersFabric implements ModInitializer
{
    @Override
    public void onInitialize()
    {
        PickableVillagers.init();
        // With ResourcePackActivationType.NORMAL the pack is listed but stays off until the player
        // enables it. orElseThrow stops startup if no mod container "pickablevillagers" is loaded.
        ResourceManagerHelper.registerBuiltinResourcePack(class_2960.method_60655(
                        "pickablevillagers",
                        "pickablevillagers_alt"),
                FabricLoader.getInstance().getModContainer("pickablevillagers").orElseThrow(),
                class_2561.method_43470("Pickable Villagers \u2013 Older Models"),
                ResourcePackActivationType.NORMAL);
    }
}
