/*
 * Sends one villager's cached tag from server to client and applies it there. sendToPlayer wraps a
 * UUID and a class_2487 tag, and CODEC serializes both. receive either uncaches the UUID or hands
 * the tag to PickableVillagers.CACHE.receiveCachedVillager. register must run on both sides,
 * because the server needs the payload type to send and the client needs the receiver.
 */
package com.lansavik.pickablevillagers.network.s2c;

import com.lansavik.pickablevillagers.PickableVillagers;

import dev.architectury.networking.NetworkManager;
import dev.architectury.platform.Platform;
import dev.architectury.utils.Env;

import java.util.UUID;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2487;
import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_8710;
import net.minecraft.class_9139;

public class ClientUpdatePacket {
    private static final class_2960 PACKET_ID = class_2960.method_60655("pickablevillagers", "update");
    /**
     * The UUID is written before the tag and read back in the same order.
     */
    private record ClientUpdatePayload(UUID uuid, class_2487 tag) implements class_8710 {
        public void write(class_2540 buf) {
            buf.method_10797(uuid);
            buf.method_10794(tag);
        }

        public static ClientUpdatePayload read(class_2540 buf) {
            return new ClientUpdatePayload(buf.method_10790(), buf.method_10798());
        }

        @Override
        public class_8710.class_9154<? extends class_8710> method_56479() {
            return ClientUpdatePacket.TYPE;
        }
    }
    private static final class_8710.class_9154<ClientUpdatePayload> TYPE = new class_8710.class_9154<>(PACKET_ID);
    private static final class_9139<class_2540, ClientUpdatePayload> CODEC = class_9139.method_56438((payload, buf) -> payload.write(buf), (buf) -> ClientUpdatePayload.read(buf));
    public static void register() {
        // A server environment only registers the payload type, so sendToPlayer can encode it. Any
        // other environment attaches receive, which is marked client-only.
        if (Platform.getEnvironment() == Env.SERVER) {
            NetworkManager.registerS2CPayloadType(TYPE, CODEC);
        } else {
            NetworkManager.registerReceiver(NetworkManager.s2c(), TYPE, CODEC, (ClientUpdatePacket::receive));
        }
    }

    @Environment(EnvType.CLIENT)
    public static void receive(final ClientUpdatePayload payload, final NetworkManager.PacketContext context) {
        // The handler proceeds only when method_7340 on the local player returns true, the reverse
        // of the check in the c2s handlers.
        if (!context.getPlayer().method_7340()) {
            return;
        }
        var uuid = payload.uuid;
        var tag = payload.tag;
        // An empty tag means the villager was removed
        if (tag.method_33133()) {
            PickableVillagers.CACHE.uncache(uuid);
        } else {
            // A non-empty tag is passed to the cache together with the result of method_37908 on
            // the receiving player.
            PickableVillagers.CACHE.receiveCachedVillager(uuid, tag, context.getPlayer().method_37908());
        }
    }

    public static void sendToPlayer(UUID uuid, class_2487 tag, class_3222 player) {
            NetworkManager.sendToPlayer(player, new ClientUpdatePayload(uuid, tag));
    }

}
