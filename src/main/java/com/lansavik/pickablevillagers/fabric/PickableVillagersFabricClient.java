/*
 * Fabric client entry point that runs the shared client init and renderer registration first. It
 * then gives each villager block switched on in PickableVillagers.CONFIG the
 * class_1921.method_23581 render layer through BlockRenderLayerMap. Blocks whose flag is off get
 * no layer entry.
 */
package com.lansavik.pickablevillagers.fabric;

import com.lansavik.pickablevillagers.PVRegistry;
import com.lansavik.pickablevillagers.PickableVillagers;
import com.lansavik.pickablevillagers.PickableVillagersClient;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.blockrenderlayer.v1.BlockRenderLayerMap;
import net.minecraft.class_1921;

public final class PickableVillagersFabricClient implements ClientModInitializer
{
    @Override
    public void onInitializeClient()
    {
        PickableVillagersClient.init();
        PickableVillagersClient.registerRenderers();
        // Each flag is read once, during client init. PVRegistry's get() is reached only for
        // blocks whose flag is true. Changing a flag later does not add or remove layers that are
        // already mapped.
        if(PickableVillagers.CONFIG.TraderBlock)
            BlockRenderLayerMap.INSTANCE.putBlock(PVRegistry.TRADER.get(), class_1921.method_23581());
        if(PickableVillagers.CONFIG.AutoTraderBlock)
            BlockRenderLayerMap.INSTANCE.putBlock(PVRegistry.AUTO_TRADER.get(), class_1921.method_23581());
        if(PickableVillagers.CONFIG.BreederBlock)
            BlockRenderLayerMap.INSTANCE.putBlock(PVRegistry.BREEDER.get(), class_1921.method_23581());
        if(PickableVillagers.CONFIG.IncubatorBlock)
            BlockRenderLayerMap.INSTANCE.putBlock(PVRegistry.INCUBATOR.get(), class_1921.method_23581());
        if(PickableVillagers.CONFIG.HealerBlock)
            BlockRenderLayerMap.INSTANCE.putBlock(PVRegistry.HEALER.get(), class_1921.method_23581());
        if(PickableVillagers.CONFIG.FarmerBlock)
            BlockRenderLayerMap.INSTANCE.putBlock(PVRegistry.FARMER.get(), class_1921.method_23581());
        if(PickableVillagers.CONFIG.IronFarmBlock)
            BlockRenderLayerMap.INSTANCE.putBlock(PVRegistry.IRON_FARM.get(), class_1921.method_23581());

    }


}
