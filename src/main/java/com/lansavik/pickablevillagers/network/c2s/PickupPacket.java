/*
 * Carries a pickup request from client to server. Client.sendToServer packs a UUID and a float
 * distance into a PickupPayload, and CODEC turns it to and from bytes. receive, which register
 * hooks up, looks for a matching villager near the sender and hands it to Helper.Pickup. register
 * has to run before any such payload arrives, or the server has no codec or handler for it.
 */
package com.lansavik.pickablevillagers.network.c2s;

import com.lansavik.pickablevillagers.PickableVillagers;
import com.lansavik.pickablevillagers.data.Helper;

import dev.architectury.networking.NetworkManager;

import java.util.UUID;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1646;
import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9139;

public class PickupPacket {
    private static final class_2960 PACKET_ID = class_2960.method_60655("pickablevillagers", "input");
    /**
     * Fields go on the wire as the UUID and then the float, and read takes them back in that same
     * order. Changing one side without the other misreads the payload.
     */
    private record PickupPayload(UUID uuid, float distance) implements class_8710 {
        public void write(class_2540 buf) {
            buf.method_10797(uuid);
            buf.method_52941(distance);
        }

        public static PickupPayload read(class_2540 buf) {
            return new PickupPayload(buf.method_10790(), buf.readFloat());
        }

        @Override
        public class_8710.class_9154<? extends class_8710> method_56479() {
            return PickupPacket.TYPE;
        }
    }
    private static final class_8710.class_9154<PickupPayload> TYPE = new class_8710.class_9154<>(PACKET_ID);
    private static final class_9139<class_2540, PickupPayload> CODEC = class_9139.method_56438((payload, buf) -> payload.write(buf), (buf) -> PickupPayload.read(buf));
    public static void register() {
        NetworkManager.registerReceiver(NetworkManager.c2s(), TYPE, CODEC, (PickupPacket::receive));
    }

    public static void receive(final PickupPayload payload, final NetworkManager.PacketContext context) {
        // While KeyShortcut is off, every incoming request is ignored.
        if (PickableVillagers.CONFIG.KeyShortcut)
        {
        var player = context.getPlayer();
        var villagerUUID = payload.uuid;
        // No farther than the player's own reach.
        var distance = Math.min(payload.distance, player.method_55755());
        // Matches are class_1646 entities inside the player's method_5829 box after method_1014
        // with the clamped distance, and only those whose method_5667 equals the sent UUID. If
        // none match, nothing happens. If several match, findAny picks one.
        player
                .method_37908()
                .method_8390(class_1646.class, player.method_5829()
                                .method_1014(distance),
                        entity -> entity.method_5667()
                                .equals(villagerUUID))
                .stream()
                .findAny()
                .ifPresent(villager -> Helper.Pickup(villager, player));
        }
    }

    @Environment(EnvType.CLIENT)
    public class Client {
        public static void sendToServer(UUID villagerUUID, float distance) {
            NetworkManager.sendToServer(new PickupPayload(villagerUUID, distance));
        }
    }

}
