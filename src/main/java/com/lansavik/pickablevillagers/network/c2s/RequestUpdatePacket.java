/*
 * Lets a client ask the server to resend one cached villager. Client.sendToServer sends the UUID,
 * and receive, which register installs, passes it with the sending player to
 * PickableVillagers.CACHE.sendCachedVillager. This class itself sends nothing back.
 */
package com.lansavik.pickablevillagers.network.c2s;

import com.lansavik.pickablevillagers.PickableVillagers;

import dev.architectury.networking.NetworkManager;

import java.util.UUID;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_8710;
import net.minecraft.class_9139;

public class RequestUpdatePacket {
    private static final class_2960 PACKET_ID = class_2960.method_60655("pickablevillagers", "update");
    /**
     * Only the UUID travels, so read has to mirror write exactly.
     */
    private record RequestUpdatePayload(UUID uuid) implements class_8710 {
        public void write(class_2540 buf) {
            buf.method_10797(uuid);
        }

        public static RequestUpdatePayload read(class_2540 buf) {
            return new RequestUpdatePayload(buf.method_10790());
        }

        @Override
        public class_8710.class_9154<? extends class_8710> method_56479() {
            return RequestUpdatePacket.TYPE;
        }
    }
    /**
     * TYPE is built from PACKET_ID and returned by each payload's method_56479, which links
     * payloads to this receiver.
     */
    private static final class_8710.class_9154<RequestUpdatePayload> TYPE = new class_8710.class_9154<>(PACKET_ID);
    private static final class_9139<class_2540, RequestUpdatePayload> CODEC = class_9139.method_56438((payload, buf) -> payload.write(buf), (buf) -> RequestUpdatePayload.read(buf));
    public static void register() {
        NetworkManager.registerReceiver(NetworkManager.c2s(), TYPE, CODEC, (RequestUpdatePacket::receive));
    }

   public static void receive(final RequestUpdatePayload payload, final NetworkManager.PacketContext context) {
       // Skipped when method_7340 on the player returns true. Otherwise the player is cast to
       // class_3222, the type sendCachedVillager takes.
       if (!context.getPlayer().method_7340()) {
        PickableVillagers.CACHE.sendCachedVillager(((class_3222)context.getPlayer()), payload.uuid);
       }
   }

    @Environment(EnvType.CLIENT)
    public class Client {
        public static void sendToServer(UUID uuid)
        {
            NetworkManager.sendToServer(new RequestUpdatePayload(uuid));
        }
    }
}
