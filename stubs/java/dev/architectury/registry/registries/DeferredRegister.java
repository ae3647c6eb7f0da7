// Stand-in for Architectury's DeferredRegister: entries go into the game's registry on register().
package dev.architectury.registry.registries;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_5321;
import net.minecraft.class_7923;

public final class DeferredRegister<T>
{
    private final String modId;
    private final class_5321<class_2378<T>> key;
    private final List<RegistrySupplier<? extends T>> entries = new ArrayList<>();

    private DeferredRegister(String modId, class_5321<class_2378<T>> key)
    {
        this.modId = modId;
        this.key = key;
    }

    public static <T> DeferredRegister<T> create(String modId, class_5321<class_2378<T>> key)
    {
        return new DeferredRegister<>(modId, key);
    }

    public <R extends T> RegistrySupplier<R> register(String id, Supplier<? extends R> supplier)
    {
        RegistrySupplier<R> entry = new RegistrySupplier<>(class_2960.method_60655(modId, id), supplier);
        // Only kept until register(); entries added after it stay unregistered, unlike
        // Architectury, which registers them at once.
        entries.add(entry);
        return entry;
    }

    @SuppressWarnings("unchecked")
    public void register()
    {
        class_2378<T> registry = (class_2378<T>) class_7923.field_41167.method_10223(key.method_29177());
        for (RegistrySupplier<? extends T> entry : entries)
            put(registry, entry);
    }

    private static <T, R extends T> void put(class_2378<T> registry, RegistrySupplier<R> entry)
    {
        entry.value = class_2378.method_10230(registry, entry.getId(), entry.factory.get());
    }
}
