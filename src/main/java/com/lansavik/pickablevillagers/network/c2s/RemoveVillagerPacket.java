/*
 * Lets a client ask the server to drop a villager from PickableVillagers.CACHE.
 * Client.sendToServer sends only the UUID, CODEC writes and reads it, and receive, which register
 * installs, passes it to uncache. No reply goes back to the client.
 */
package com.lansavik.pickablevillagers.network.c2s;

import com.lansavik.pickablevillagers.PickableVillagers;

import dev.architectury.networking.NetworkManager;

import java.util.UUID;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9139;

public class RemoveVillagerPacket {
    private static final class_2960 PACKET_ID = class_2960.method_60655("pickablevillagers", "remove");
    /**
     * The payload is a single UUID, written with method_10797 and read back with method_10790.
     */
    private record RemoveVillagerPayload(UUID uuid) implements class_8710 {
        public void write(class_2540 buf) {
            buf.method_10797(uuid);
        }

        public static RemoveVillagerPayload read(class_2540 buf) {
            return new RemoveVillagerPayload(buf.method_10790());
        }

        @Override
        public class_8710.class_9154<? extends class_8710> method_56479() {
            return RemoveVillagerPacket.TYPE;
        }
    }
    /**
     * TYPE is built from PACKET_ID and returned by each payload's method_56479, which ties the
     * payload to this registration.
     */
    private static class_8710.class_9154<RemoveVillagerPayload> TYPE = new class_8710.class_9154<>(PACKET_ID);
    private static final class_9139<class_2540, RemoveVillagerPayload> CODEC = class_9139.method_56438((payload, buf) -> payload.write(buf), (buf) -> RemoveVillagerPayload.read(buf));
    public static void register() {
       NetworkManager.registerReceiver(NetworkManager.c2s(), TYPE, CODEC, (RemoveVillagerPacket::receive));
    }

   public static void receive(final RemoveVillagerPayload payload, final NetworkManager.PacketContext context)
   {
       // uncache runs only when method_7340 on the sending player returns false. Otherwise the
       // request is dropped without any response.
       if (!context.getPlayer().method_7340()) {
        PickableVillagers.CACHE.uncache(payload.uuid);
       }

   }

    @Environment(EnvType.CLIENT)
    public class Client {
        public static void sendToServer(UUID uuid)
        {
            NetworkManager.sendToServer(new RemoveVillagerPayload(uuid));
        }
    }
}
