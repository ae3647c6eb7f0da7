// Stand-in for Minecraft's Registry (intermediary class_2378): values by id.
package net.minecraft;

import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.stream.Stream;

public class class_2378<T> implements Iterable<T>
{
    private final Map<class_2960, class_6880<T>> byId = new LinkedHashMap<>();
    private final Map<T, class_6880<T>> byValue = new IdentityHashMap<>();

    public static <V, T extends V> T method_10230(class_2378<V> registry, class_2960 id, T value)
    {
        method_47985(registry, id, value);
        return value;
    }

    public static <T> class_6880<T> method_47985(class_2378<T> registry, class_2960 id, T value)
    {
        // A second value under the same id silently replaces the first here, unlike the game's
        // registry, which throws on a duplicate id.
        class_6880<T> entry = new class_6880<>(id, value);
        registry.byId.put(id, entry);
        registry.byValue.put(value, entry);
        return entry;
    }

    public T method_10223(class_2960 id)
    {
        class_6880<T> entry = byId.get(id);
        return entry == null ? null : entry.comp_349();
    }

    public class_2960 method_10221(T value)
    {
        class_6880<T> entry = byValue.get(value);
        return entry == null ? null : entry.id();
    }

    public boolean method_10250(class_2960 id)
    {
        return byId.containsKey(id);
    }

    public Stream<T> method_10220()
    {
        return byId.values().stream().map(class_6880::comp_349);
    }

    public Iterator<T> iterator()
    {
        return method_10220().iterator();
    }
}
