/*
 * Handles a client request to redo the trades of the villager behind the sender's open merchant
 * menu. The payload has no fields, so the server finds everything through the sender's open menu.
 * It runs a fixed series of calls on the villager and the menu, then sends the result to the
 * player through method_17354. Client.sendToServer fires the request, and register installs
 * receive.
 */
package com.lansavik.pickablevillagers.network.c2s;

import com.lansavik.pickablevillagers.mixins.MerchantMenuAccessor;
import com.lansavik.pickablevillagers.mixins.VillagerEntityAccessor;

import dev.architectury.networking.NetworkManager;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1646;
import net.minecraft.class_1728;
import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_8710;
import net.minecraft.class_9139;

public class RerollPacket {
    private static final class_2960 PACKET_ID = class_2960.method_60655("pickablevillagers", "reroll");
    /**
     * Empty record: write puts no bytes and read consumes none, so each packet decodes to a new
     * instance.
     */
    private record RerollPayload() implements class_8710 {
        public void write(class_2540 buf) {

        }

        public static RerollPayload read(class_2540 buf) {
            return new RerollPayload();
        }

        @Override
        public class_8710.class_9154<? extends class_8710> method_56479() {
            return RerollPacket.TYPE;
        }
    }
    private static class_8710.class_9154<RerollPayload> TYPE = new class_8710.class_9154<>(PACKET_ID);
    private static final class_9139<class_2540, RerollPayload> CODEC = class_9139.method_56438((payload, buf) -> payload.write(buf), (buf) -> RerollPayload.read(buf));
    public static void register() {
        NetworkManager.registerReceiver(NetworkManager.c2s(), TYPE, CODEC, (RerollPacket::receive));
    }

    public static void receive(final RerollPayload payload, final NetworkManager.PacketContext context)
    {
        if (context.getPlayer().method_7340()){
            return;
        }
        // Nothing happens unless the open container in field_7512 is a class_1728 whose trader,
        // reached through MerchantMenuAccessor, is a class_1646.
        if (context.getPlayer().field_7512 instanceof class_1728 menu) {
            if ( ((MerchantMenuAccessor)menu).getTrader() instanceof  class_1646 villager) {
                // The sequence runs only when method_19269 on the villager is zero or below. Any
                // value above zero leaves the villager untouched.
                if (villager.method_19269() > 0)
                    return;
                    var player = (class_3222)context.getPlayer();
                    // Order matters: method_17354 at the end reads method_8264, method_19269,
                    // method_19270 and method_20708 only after the calls before it have run.
                    // Moving it earlier would send values from before the reroll.
                    villager.method_16917(null);
                    ((VillagerEntityAccessor)villager).invokeUpdateSpecialPrices(player);
                    villager.method_8259(player);
                    menu.method_20215(-1);
                    player.method_17354(menu.field_7763, villager.method_8264(), villager.method_7231().comp_3522(), villager.method_19269(), villager.method_19270(), villager.method_20708());

            }
        }
        }

    @Environment(EnvType.CLIENT)
    public class Client {
        public static void sendToServer()
        {
            NetworkManager.sendToServer(new RerollPayload());
        }
    }
}
