/*
 * Wires up the client side: a screen for each enabled block's menu, the villager item renderer, a
 * pickup key, and block entity renderers. Each registration reads a supplier from PVRegistry, so
 * it must run after PVRegistry.register has filled that supplier in. Every block-specific
 * registration is guarded by the same CONFIG flag that decided whether the supplier was created.
 * The pickup key only turns presses into PickupPacket requests, and the pickup itself is left to
 * the server.
 */
package com.lansavik.pickablevillagers;

import com.lansavik.alexandria.client.ItemRendererRegistry;
import com.lansavik.pickablevillagers.blocks.PVBlockRenderer;
import com.lansavik.pickablevillagers.blocks.breeder.BreederRenderer;
import com.lansavik.pickablevillagers.blocks.farmer.FarmerRenderer;
import com.lansavik.pickablevillagers.blocks.healer.HealerRenderer;
import com.lansavik.pickablevillagers.blocks.incubator.IncubatorRenderer;
import com.lansavik.pickablevillagers.client.gui.autotrader.AutoTraderScreen;
import com.lansavik.pickablevillagers.client.gui.breeder.BreederScreen;
import com.lansavik.pickablevillagers.client.gui.farmer.FarmerScreen;
import com.lansavik.pickablevillagers.client.gui.healer.HealerScreen;
import com.lansavik.pickablevillagers.client.gui.incubator.IncubatorScreen;
import com.lansavik.pickablevillagers.client.gui.ironfarm.IronFarmScreen;
import com.lansavik.pickablevillagers.items.VillagerItemRenderer;
import com.lansavik.pickablevillagers.network.c2s.PickupPacket;

import dev.architectury.event.events.client.ClientTickEvent;
import dev.architectury.registry.client.keymappings.KeyMappingRegistry;
import dev.architectury.registry.client.rendering.BlockEntityRendererRegistry;
import dev.architectury.registry.menu.MenuRegistry;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1646;
import net.minecraft.class_304;
import net.minecraft.class_3966;

@Environment(EnvType.CLIENT)
public class PickableVillagersClient
{
    // 86 is the V key.
    public static final class_304 PICKUP_KEY = new class_304("key.pickablevillagers.pickup", 86, "key.categories.pickablevillagers");

    public static void init()
    {
        // A menu type exists only for the blocks registered.
        if(PickableVillagers.CONFIG.AutoTraderBlock)
            MenuRegistry.registerScreenFactory(PVRegistry.AUTO_TRADER_MENU.get(), AutoTraderScreen::new);
        if(PickableVillagers.CONFIG.BreederBlock)
            MenuRegistry.registerScreenFactory(PVRegistry.BREEDER_MENU.get(), BreederScreen::new);
        if(PickableVillagers.CONFIG.IncubatorBlock)
            MenuRegistry.registerScreenFactory(PVRegistry.INCUBATOR_MENU.get(), IncubatorScreen::new);
        if(PickableVillagers.CONFIG.HealerBlock)
            MenuRegistry.registerScreenFactory(PVRegistry.HEALER_MENU.get(), HealerScreen::new);
        if(PickableVillagers.CONFIG.FarmerBlock)
            MenuRegistry.registerScreenFactory(PVRegistry.FARMER_MENU.get(), FarmerScreen::new);
        if(PickableVillagers.CONFIG.IronFarmBlock)
            MenuRegistry.registerScreenFactory(PVRegistry.IRON_FARM_MENU.get(), IronFarmScreen::new);

        // No flag guards this, because VILLAGER_ITEM is registered whatever the config says.
        ItemRendererRegistry.register(PVRegistry.VILLAGER_ITEM.get(), new VillagerItemRenderer());

        // Each press asks the server to pick up the villager under the crosshair, searched within the
        // player's reach.
        KeyMappingRegistry.register(PICKUP_KEY);
        // Checked once per client tick, after the tick has run.
        ClientTickEvent.CLIENT_POST.register(client ->
        {
            // method_1436 is looped rather than tested once, so that several presses queued in one
            // tick each send their own request.
            while(PICKUP_KEY.method_1436())
            {
                // A request is sent only for an entity hit whose entity is a class_1646. A block
                // hit, a miss or any other entity is ignored. The packet carries the villager's
                // UUID rather than the entity, along with the reach narrowed to float.
                if(client.field_1765 instanceof class_3966 hit && hit.method_17782() instanceof class_1646 villager)
                    PickupPacket.Client.sendToServer(villager.method_5667(), (float) client.field_1724.method_55755());
            }
        });
    }

    /**
     * Separate from init. The trader, the auto trader and the iron farm share the plain
     * PVBlockRenderer, while the breeder, incubator, healer and farmer each have their own
     * renderer.
     */
    public static void registerRenderers()
    {
        // These guards matter: with a flag off, the matching BLOCKENTITY field is null and get()
        // would throw.
        if(PickableVillagers.CONFIG.TraderBlock)
            BlockEntityRendererRegistry.register(PVRegistry.TRADER_BLOCKENTITY.get(), PVBlockRenderer::new);
        if(PickableVillagers.CONFIG.AutoTraderBlock)
            BlockEntityRendererRegistry.register(PVRegistry.AUTO_TRADER_BLOCKENTITY.get(), PVBlockRenderer::new);
        if(PickableVillagers.CONFIG.BreederBlock)
            BlockEntityRendererRegistry.register(PVRegistry.BREEDER_BLOCKENTITY.get(), BreederRenderer::new);
        if(PickableVillagers.CONFIG.IncubatorBlock)
            BlockEntityRendererRegistry.register(PVRegistry.INCUBATOR_BLOCKENTITY.get(), IncubatorRenderer::new);
        if(PickableVillagers.CONFIG.HealerBlock)
            BlockEntityRendererRegistry.register(PVRegistry.HEALER_BLOCKENTITY.get(), HealerRenderer::new);
        if(PickableVillagers.CONFIG.FarmerBlock)
            BlockEntityRendererRegistry.register(PVRegistry.FARMER_BLOCKENTITY.get(), FarmerRenderer::new);
        if(PickableVillagers.CONFIG.IronFarmBlock)
            BlockEntityRendererRegistry.register(PVRegistry.IRON_FARM_BLOCKENTITY.get(), PVBlockRenderer::new);
    }
}
