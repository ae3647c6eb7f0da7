// Stand-in for Minecraft's World (intermediary class_1937): block states, block entities and entities by position; no simulation.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Predicate;

import net.minecraft.server.MinecraftServer;

import org.jetbrains.annotations.Nullable;

public abstract class class_1937 implements class_1922
{
    private static final class_3695 PROFILER = new class_3695()
    {
        public void method_15396(String name)
        {
        }

        public void method_15407()
        {
        }
    };
    private static final class_6880<class_1959> PLAINS = new class_6880<>(class_2960.method_60656("plains"), new class_1959());
    public final boolean field_9236;
    public final class_5819 field_9229 = new class_5819();
    private final Map<class_2338, class_2680> states = new HashMap<>();
    private final Map<class_2338, class_2586> blockEntities = new LinkedHashMap<>();
    private final List<class_1297> entities = new ArrayList<>();
    private final class_8109 damageSources = new class_8109();

    protected class_1937(boolean isClient)
    {
        this.field_9236 = isClient;
    }

    public boolean method_8608()
    {
        return field_9236;
    }

    @Override
    public class_2680 method_8320(class_2338 pos)
    {
        return states.getOrDefault(pos, class_2246.field_10124.method_9564());
    }

    @Override
    @Nullable
    public class_2586 method_8321(class_2338 pos)
    {
        return blockEntities.get(pos);
    }

    /**
     * Sets the state; the old block hears of its replacement, a block entity is made for a new block that has one,
     * and with flag 2 the clients get the block update.
     */
    public boolean method_8652(class_2338 pos, class_2680 state, int flags)
    {
        class_2680 oldState = method_8320(pos);
        if (oldState.equals(state)) return false;

        if (state.method_27852(class_2246.field_10124)) states.remove(pos);
        else states.put(pos, state);
        oldState.method_26204().method_9536(oldState, this, pos, state, false);

        class_2586 blockEntity = blockEntities.get(pos);
        if (blockEntity != null)
        {
            blockEntity.method_31664(state);
        }
        else if (state.method_26204() instanceof class_2343 provider)
        {
            blockEntity = provider.method_10123(pos, state);
            if (blockEntity != null)
            {
                blockEntity.method_31662(this);
                blockEntities.put(pos, blockEntity);
            }
        }

        // Only flag 2 is read here: unlike the game, flag 1 sends no neighbour updates, and the
        // new block gets no onBlockAdded call.
        if ((flags & 2) != 0) method_8413(pos, oldState, state, flags);
        return true;
    }

    public void method_8544(class_2338 pos)
    {
        blockEntities.remove(pos);
    }

    /**
     * Breaks the block: with drop, its loot drops as item entities at its centre; then air takes its place.
     */
    public boolean method_22352(class_2338 pos, boolean drop)
    {
        class_2680 state = method_8320(pos);
        if (state.method_27852(class_2246.field_10124)) return false;

        if (drop && this instanceof class_3218 world)
        {
            class_243 center = new class_243(pos.method_10263() + 0.5, pos.method_10264() + 0.5, pos.method_10260() + 0.5);
            class_8567.class_8568 builder = new class_8567.class_8568(world)
                    .method_51874(class_181.field_24424, center)
                    .method_51874(class_181.field_1229, class_1799.field_8037);
            for (class_1799 stack : state.method_26189(builder))
            {
                class_1264.method_5449(this, center.field_1352, center.field_1351, center.field_1350, stack);
            }
        }
        // Air always takes the place here, and no break effect is sent, unlike the game, which
        // puts the position's fluid block state there and sends the block-broken world event.
        return method_8652(pos, class_2246.field_10124.method_9564(), 3);
    }

    /**
     * Sends the block at pos to the clients; a server level mirrors it into its client level.
     */
    public void method_8413(class_2338 pos, class_2680 oldState, class_2680 newState, int flags)
    {
    }

    // A block update from the server: the state and a copy of the block entity (or none).
    void setFromServer(class_2338 pos, class_2680 state, @Nullable class_2586 blockEntity)
    {
        if (state.method_27852(class_2246.field_10124)) states.remove(pos);
        else states.put(pos, state);

        if (blockEntity == null) blockEntities.remove(pos);
        else blockEntities.put(pos, blockEntity);
    }

    /**
     * Runs each block entity's ticker, as its block hands it out.
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public void method_18471()
    {
        for (class_2586 blockEntity : List.copyOf(blockEntities.values()))
        {
            class_2338 pos = blockEntity.method_11016();
            class_2680 state = method_8320(pos);
            if (blockEntities.get(pos) == blockEntity && state.method_26204() instanceof class_2343 provider)
            {
                class_5558 ticker = provider.method_31645(this, state, (class_2591) blockEntity.method_11017());
                if (ticker != null) ticker.tick(this, pos, state, blockEntity);
            }
        }
    }

    public boolean method_8649(class_1297 entity)
    {
        entities.removeIf(class_1297::method_31481);
        entities.add(entity);
        return true;
    }

    public <T extends class_1297> List<T> method_8390(Class<T> type, class_238 box, Predicate<? super T> predicate)
    {
        return entities.stream()
                .filter(entity -> type.isInstance(entity) && !entity.method_31481() && entity.method_5829().method_994(box))
                .map(type::cast)
                .filter(predicate)
                .toList();
    }

    public List<? extends class_1657> method_18456()
    {
        return entities.stream()
                .filter(entity -> entity instanceof class_1657 && !entity.method_31481())
                .map(entity -> (class_1657) entity)
                .toList();
    }

    @Nullable
    public class_1657 method_18470(UUID uuid)
    {
        return method_18456().stream().filter(player -> player.method_5667().equals(uuid)).findFirst().orElse(null);
    }

    @Nullable
    public MinecraftServer method_8503()
    {
        return null;
    }

    public void method_8421(class_1297 entity, byte status)
    {
    }

    public class_3695 method_16107()
    {
        return PROFILER;
    }

    public class_8109 method_48963()
    {
        return damageSources;
    }

    public class_6880<class_1959> method_23753(class_2338 pos)
    {
        // Every position gives plains here, unlike the game, which returns the biome stored for
        // that position.
        return PLAINS;
    }
}
