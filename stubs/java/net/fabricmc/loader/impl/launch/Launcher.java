// Stand-in for the Fabric loader's launch and the game's start: the integrated server and the client in one JVM.
package net.fabricmc.loader.impl.launch;

import com.terraformersmc.modmenu.ModMenu;
import com.terraformersmc.modmenu.api.ModMenuApi;
import dev.architectury.event.events.client.ClientTickEvent;
import dev.architectury.event.events.common.LifecycleEvent;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.UUID;
import java.util.stream.Stream;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.loader.impl.FabricLoaderImpl;
import net.minecraft.class_2966;
import net.minecraft.class_310;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_638;
import net.minecraft.class_746;
import net.minecraft.server.MinecraftServer;
import org.spongepowered.asm.mixin.MixinEnvironment;

public final class Launcher
{
    // The one player of this client; the same on every start, as the player's account would be.
    public static final UUID PLAYER_UUID = UUID.nameUUIDFromBytes("Player".getBytes());
    private static final FabricLoaderImpl LOADER = FabricLoaderImpl.INSTANCE;
    private static class_310 client;

    public static void main(String[] args) throws IOException
    {
        start(Path.of("run"));
        tick(20);
        log("Ran 20 server ticks");
        stopServer();
        try (Stream<Path> files = Files.walk(LOADER.gameDir.resolve("world")))
        {
            files.filter(Files::isRegularFile).forEach(file -> log("World file: " + file));
        }
    }

    /** Starts the game once per JVM: bootstrap, entrypoints, server and client; later calls return the same client. */
    public static synchronized class_310 start(Path gameDir)
    {
        if (client != null)
            return client;
        if (MixinAgent.transformer == null)
            throw new IllegalStateException("Mixin is not running: start the JVM with -javaagent:<the agent jar>");
        LOADER.gameDir = gameDir;
        class_2966.method_12851();
        for (String name : LOADER.entrypoints("main"))
        {
            ((ModInitializer) create(name)).onInitialize();
            log("Called main entrypoint " + name);
        }
        client = new class_310(null);
        makeWorld();
        // Client entrypoints run here after the world and player exist; in the game they run while
        // the client is built, before any world.
        for (String name : LOADER.entrypoints("client"))
        {
            ((ClientModInitializer) create(name)).onInitializeClient();
            log("Called client entrypoint " + name);
        }
        for (String name : LOADER.entrypoints("modmenu"))
        {
            ModMenu.register(LOADER.mod.get("id").getAsString(), (ModMenuApi) create(name));
            log("Handed modmenu entrypoint " + name + " to ModMenu");
        }
        applyMixins();
        fireStart();
        return client;
    }

    // Loads every mixin target now, so that a mixin that does not apply stops the start.
    private static void applyMixins()
    {
        MixinEnvironment.getCurrentEnvironment().audit();
        if (!MixinAgent.ERRORS.isEmpty())
            throw new IllegalStateException("Mixins failed to apply", MixinAgent.ERRORS.get(0));
        for (var config : MixinAgent.CONFIGS)
            for (String target : config.getTargets())
                if (!MixinAgent.APPLIED.contains(target.replace('.', '/')))
                    throw new IllegalStateException("Mixin target not transformed: " + target);
        log("Mixins applied: " + MixinAgent.APPLIED.size() + " classes " + MixinAgent.APPLIED);
    }

    private static Object create(String name)
    {
        try
        {
            // Only a class with a no-argument constructor works here; Fabric also accepts
            // Class::field and Class::method references as entrypoints.
            return Class.forName(name).getDeclaredConstructor().newInstance();
        }
        catch (ReflectiveOperationException e)
        {
            throw new IllegalStateException("Cannot create entrypoint " + name, e);
        }
    }

    // A fresh server on the world folder, its overworld linked to a new client level, and the player on both sides.
    private static void makeWorld()
    {
        MinecraftServer server = new MinecraftServer(LOADER.gameDir.resolve("world"));
        class_3218 overworld = server.method_30002();
        class_638 level = new class_638();
        overworld.clientWorld = level;
        class_3222 serverPlayer = new class_3222(overworld);
        class_746 player = new class_746(level);
        serverPlayer.method_5826(PLAYER_UUID);
        player.method_5826(PLAYER_UUID);
        overworld.method_8649(serverPlayer);
        level.method_8649(player);
        client.field_1766 = server;
        client.field_1687 = level;
        client.field_1724 = player;
    }

    private static void fireStart()
    {
        LifecycleEvent.SERVER_STARTING.invoker().stateChanged(client.method_1576());
        LifecycleEvent.SERVER_STARTED.invoker().stateChanged(client.method_1576());
        log("Server started on world folder " + LOADER.gameDir.resolve("world"));
    }

    /** Starts a new server on the same world folder, with new levels and players. */
    public static synchronized void startServer()
    {
        makeWorld();
        fireStart();
    }

    /** Stops the server, as leaving the world does: the client keeps no level, player or screen. */
    public static synchronized void stopServer()
    {
        MinecraftServer server = client.method_1576();
        LifecycleEvent.SERVER_STOPPING.invoker().stateChanged(server);
        LifecycleEvent.SERVER_STOPPED.invoker().stateChanged(server);
        client.method_1507(null);
        client.field_1687 = null;
        client.field_1724 = null;
        client.field_1766 = null;
        log("Server stopped");
    }

    /** Runs n game ticks: the server's, then the client's. */
    public static void tick(int n)
    {
        for (int i = 0; i < n; i++)
        {
            client.method_1576().tick();
            ClientTickEvent.CLIENT_POST.invoker().tick(client);
        }
    }

    private static void log(String line)
    {
        System.out.println("[Launcher] " + line);
    }
}
