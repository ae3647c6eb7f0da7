// Stand-in for Minecraft's ServerWorld (intermediary class_3218): a level of the server, mirrored into its linked client level.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.server.MinecraftServer;

import org.jetbrains.annotations.Nullable;

public class class_3218 extends class_1937
{
    private static final class_7225.class_7874 REGISTRIES = new class_7225.class_7874() {};
    private final MinecraftServer server;
    // The client level that gets this level's block updates (linked by the launcher).
    @Nullable
    public class_638 clientWorld;
    // How often each entity did each reputation interaction with each villager.
    public final Map<Interaction, Integer> interactions = new HashMap<>();

    public class_3218(MinecraftServer server)
    {
        super(false);
        this.server = server;
    }

    @Override
    public MinecraftServer method_8503()
    {
        return server;
    }

    public void method_19496(class_4151 interaction, class_1297 entity, class_1646 villager)
    {
        // Counted here; the game hands the interaction to the villager, which updates its gossip.
        interactions.merge(new Interaction(interaction, entity.method_5667(), villager.method_5667()), 1, Integer::sum);
    }

    /**
     * As the game's block update packet: the client level gets the state, and its block entity of the same type
     * (a new one if it has none) loads this one's saved tag.
     */
    @Override
    public void method_8413(class_2338 pos, class_2680 oldState, class_2680 newState, int flags)
    {
        if (clientWorld == null) return;

        class_2680 state = method_8320(pos);
        class_2586 blockEntity = method_8321(pos);
        class_2586 copy = null;
        if (blockEntity != null)
        {
            copy = clientWorld.method_8321(pos);
            if (copy == null || copy.method_11017() != blockEntity.method_11017())
            {
                copy = blockEntity.method_11017().method_11032(pos, state);
                copy.method_31662(clientWorld);
            }
            copy.method_31664(state);
            copy.method_11014(blockEntity.method_38244(REGISTRIES), REGISTRIES);
        }
        clientWorld.setFromServer(pos, state, copy);
    }

    public record Interaction(class_4151 type, UUID entity, UUID villager)
    {
    }
}
