// Stand-in for Architectury's RegistrySupplier: the id and, once registered, the value.
package dev.architectury.registry.registries;

import java.util.function.Supplier;
import net.minecraft.class_2960;

public final class RegistrySupplier<T> implements Supplier<T>
{
    private final class_2960 id;
    final Supplier<? extends T> factory;
    T value;

    RegistrySupplier(class_2960 id, Supplier<? extends T> factory)
    {
        this.id = id;
        this.factory = factory;
    }

    public class_2960 getId()
    {
        return id;
    }

    @Override
    public T get()
    {
        // Null before register(); Architectury throws instead.
        return value;
    }
}
