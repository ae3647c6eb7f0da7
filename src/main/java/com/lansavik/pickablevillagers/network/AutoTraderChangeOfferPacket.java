/*
 * Sends a one-boolean message from client to server that moves an AutoTraderContainer to its next
 * or previous offer. The client calls sendToServer, CODEC encodes the flag with write and decodes
 * it with read, and receive handles it on the server. register has to run before any such packet
 * arrives, or no handler is bound to TYPE. The payload's type links it to the auto_offer
 * identifier.
 */
package com.lansavik.pickablevillagers.network;

import com.lansavik.pickablevillagers.containers.autotrader.AutoTraderContainer;

import dev.architectury.networking.NetworkManager;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_8710;
import net.minecraft.class_9139;

public class AutoTraderChangeOfferPacket {

    private static final class_2960 PACKET_ID = class_2960.method_60655("pickablevillagers", "auto_offer");
    /**
     * TYPE binds the payload record to PACKET_ID; method_56479 returns it, which is how incoming
     * data is matched to CODEC and receive.
     */
    private static class_8710.class_9154<AutoTraderChangeOfferPayload> TYPE = new class_8710.class_9154<>(PACKET_ID);
    private static final class_9139<class_2540, AutoTraderChangeOfferPayload> CODEC = class_9139
            .method_56438(AutoTraderChangeOfferPacket::write, AutoTraderChangeOfferPacket::read);

    public static void register() {
        NetworkManager.registerReceiver(NetworkManager.c2s(),
                TYPE,
                CODEC,
                AutoTraderChangeOfferPacket::receive);
    }

    private static void receive(AutoTraderChangeOfferPayload payload, NetworkManager.PacketContext packetContext) {
        if(packetContext.getPlayer().method_7340()) return;

        class_3222 sender = (class_3222) packetContext.getPlayer();
        // Nothing happens unless field_7512 holds an AutoTraderContainer, so the cast below cannot
        // fail and any other menu is left alone.
        if (sender.field_7512 instanceof AutoTraderContainer) {
            AutoTraderContainer container = (AutoTraderContainer) sender.field_7512;
            if (payload.next()) {
                container.nextOffer();
            } else {
                container.previousOffer();
            }
        }
    }

    @Environment(EnvType.CLIENT)
    public static void sendToServer(boolean next) {
        NetworkManager.sendToServer(new AutoTraderChangeOfferPayload(next));
    }

    private static void write(AutoTraderChangeOfferPayload payload, class_2540 buf) {
        // read decodes the payload with readBoolean, so this call must write exactly that one
        // boolean and nothing more.
        buf.method_52964(payload.next);
    }

    private static AutoTraderChangeOfferPayload read(class_2540 buf) {
		return new AutoTraderChangeOfferPayload(buf.readBoolean());
	}

    private record AutoTraderChangeOfferPayload(boolean next) implements class_8710 {
        @Override
        public class_8710.class_9154<? extends class_8710> method_56479() {
            return TYPE;
        }
    }

}
