// Stand-in for Minecraft's NetworkThreadUtils (intermediary class_2600): packet handlers run on the server's thread.
package net.minecraft;

import java.util.concurrent.CancellationException;

import net.minecraft.server.MinecraftServer;

public final class class_2600
{
    /**
     * Off the server's thread, the packet is handed to the server's next tick and its handler stops here.
     */
    public static <T extends class_2547> void method_11074(class_2596<T> packet, T listener, class_3218 world)
    {
        MinecraftServer server = world.method_8503();
        if (!server.method_18854())
        {
            server.execute(() -> packet.method_11054(listener));
            // The game throws its own OffThreadException instead.
            throw new CancellationException("handled on the server's thread");
        }
    }
}
