/*
 * Sends an empty message from client to server that rerolls the offers of a class_1646 reached
 * through a class_1728 in the sender's field_7512. sendToServer builds the payload, write and read
 * carry no bytes, and receive runs on the server once register has bound it to TYPE. receive
 * clears the offers, calls invokeUpdateSpecialPrices and method_8259 for the player, then passes
 * the villager's current values to method_17354.
 */
package com.lansavik.pickablevillagers.network;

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
     * TYPE links RerollPayload to the reroll identifier, and the record's method_56479 returns it.
     */
    private static class_8710.class_9154<RerollPayload> TYPE = new class_8710.class_9154<>(PACKET_ID);
    private static final class_9139<class_2540, RerollPayload> CODEC = class_9139
            .method_56438(RerollPacket::write, RerollPacket::read);


    public static void register()
    {
        NetworkManager.registerReceiver(NetworkManager.c2s(),
                TYPE,
                CODEC,
                RerollPacket::receive
        );

    }

    public static void receive(RerollPayload rerollPayload, NetworkManager.PacketContext packetContext) {
        if(packetContext.getPlayer().method_7340()) return;

        // Two pattern checks must pass: field_7512 must be a class_1728 and its trader, read
        // through MerchantMenuAccessor, must be a class_1646. Any other trader, such as one that
        // is not a class_1646, is left unchanged.
        if (packetContext.getPlayer().field_7512 instanceof class_1728 merchantMenu) {
            if (((MerchantMenuAccessor) merchantMenu).getTrader() instanceof class_1646 villager) {

                // Only villagers without any trade experience can be rerolled
                if (villager.method_19269() > 0) {
                    return;
                }

                class_3222 player = (class_3222) packetContext.getPlayer();

                // Clearing the offers makes the next lookup generate new ones
                villager.method_16917(null);
                ((VillagerEntityAccessor)villager).invokeUpdateSpecialPrices(player);
                villager.method_8259(player);

                // These values are read after the offers were cleared and rebuilt, so what is
                // sent, along with the menu's field_7763, reflects the rerolled state.
                player.method_17354(merchantMenu.field_7763, villager.method_8264(), villager.method_7231().method_16925(), villager.method_19269(), villager.method_19270(), villager.method_20708());
            }
        }
    }

    @Environment(EnvType.CLIENT)
    public static void sendToServer() {
        NetworkManager.sendToServer(new RerollPayload());
    }

    /**
     * RerollPayload has no fields, so nothing is written and read builds a new empty record; the
     * packet's arrival is the whole message.
     */
    private static void write(RerollPayload payload, class_2540 buf) {
    }

    private static RerollPayload read(class_2540 buf) {
		return new RerollPayload();
	}


    private record RerollPayload() implements class_8710{
        @Override
        public class_8710.class_9154<? extends class_8710> method_56479() {
            return TYPE;
        }
    }

}
