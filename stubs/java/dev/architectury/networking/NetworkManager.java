// Stand-in for Architectury's NetworkManager: each payload goes through its codec and a byte buffer
// to the receiver on the other side, at once.
package dev.architectury.networking;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.class_1657;
import net.minecraft.class_2540;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.class_8710;
import net.minecraft.class_9139;

public final class NetworkManager
{
    public enum Side
    {
        S2C, C2S
    }

    private record Channel<T extends class_8710>(class_9139<? super class_2540, T> codec, NetworkReceiver<T> receiver)
    {
    }

    private static final Map<Side, Map<class_8710.class_9154<?>, Channel<?>>> CHANNELS = Map.of(Side.S2C, new HashMap<>(), Side.C2S, new HashMap<>());

    public static Side s2c()
    {
        return Side.S2C;
    }

    public static Side c2s()
    {
        return Side.C2S;
    }

    public static <T extends class_8710> void registerReceiver(Side side, class_8710.class_9154<T> id, class_9139<? super class_2540, T> codec, NetworkReceiver<T> receiver)
    {
        CHANNELS.get(side).put(id, new Channel<>(codec, receiver));
    }

    public static <T extends class_8710> void registerS2CPayloadType(class_8710.class_9154<T> id, class_9139<? super class_2540, T> codec)
    {
        CHANNELS.get(Side.S2C).putIfAbsent(id, new Channel<>(codec, null));
    }

    public static void sendToServer(class_8710 payload)
    {
        class_310 client = class_310.method_1551();
        deliver(Side.C2S, payload, client.field_1724.serverPlayer());
    }

    public static void sendToPlayer(class_3222 player, class_8710 payload)
    {
        // Only the one client is connected: a server player of another UUID has nobody to receive it.
        class_1657 clientPlayer = class_310.method_1551().field_1724;
        if (clientPlayer.method_5667().equals(player.method_5667()))
            deliver(Side.S2C, payload, clientPlayer);
    }

    @SuppressWarnings("unchecked")
    private static <T extends class_8710> void deliver(Side side, T payload, class_1657 player)
    {
        Channel<T> channel = (Channel<T>) CHANNELS.get(side).get(payload.method_56479());
        if (channel == null)
            throw new IllegalStateException("Unregistered " + side + " payload " + payload.method_56479());
        class_2540 buf = new class_2540();
        channel.codec.encode(buf, payload);
        // The receiver runs before the send returns, not later when a packet arrives over the
        // connection as in Architectury.
        T received = channel.codec.decode(buf);
        if (channel.receiver != null)
            channel.receiver.receive(received, () -> player);
    }

    @FunctionalInterface
    public interface NetworkReceiver<T>
    {
        void receive(T value, PacketContext context);
    }

    @FunctionalInterface
    public interface PacketContext
    {
        /**
         * Only the player here; Architectury's context also gives queue and the environment.
         */
        class_1657 getPlayer();
    }
}
