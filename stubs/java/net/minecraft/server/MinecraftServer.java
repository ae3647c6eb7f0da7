// Stand-in for Minecraft's MinecraftServer: one overworld in a world folder, tasks run on the next tick, on the thread that made it.
package net.minecraft.server;

import java.nio.file.Path;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

import net.minecraft.class_1657;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_5218;
import net.minecraft.class_9383;

public class MinecraftServer
{
    private final Path worldDir;
    private final class_3218 overworld;
    private final class_9383.class_9385 reloadableRegistries = new class_9383.class_9385();
    private final Queue<Runnable> tasks = new ConcurrentLinkedQueue<>();
    private final Thread thread = Thread.currentThread();

    public MinecraftServer(Path worldDir)
    {
        this.worldDir = worldDir;
        this.overworld = new class_3218(this);
    }

    public class_3218 method_30002()
    {
        return overworld;
    }

    public Path method_27050(class_5218 path)
    {
        return worldDir.resolve(path.method_27423()).normalize();
    }

    public class_9383.class_9385 method_58576()
    {
        return reloadableRegistries;
    }

    public boolean method_18854()
    {
        return Thread.currentThread() == thread;
    }

    public void execute(Runnable task)
    {
        // This stub always queues the task for the next tick, even on the server thread, where
        // Minecraft's executor usually runs it at once.
        tasks.add(task);
    }

    /**
     * Runs the queued tasks, ticks the overworld's block entities, then its players.
     */
    public void tick()
    {
        Runnable task;
        // Tasks queued by a running task are polled in this same loop, so all of them run this
        // tick.
        while ((task = tasks.poll()) != null)
        {
            task.run();
        }
        overworld.method_18471();
        for (class_1657 player : overworld.method_18456())
        {
            ((class_3222) player).method_5773();
        }
    }
}
