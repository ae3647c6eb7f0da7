// Stand-in for Minecraft's RegistryEntry (intermediary class_6880): a value held under its id.
package net.minecraft;

public final class class_6880<T>
{
    private final class_2960 id;
    private final T value;

    public class_6880(class_2960 id, T value)
    {
        this.id = id;
        this.value = value;
    }

    public T comp_349()
    {
        return value;
    }

    public String method_55840()
    {
        return id.toString();
    }

    class_2960 id()
    {
        return id;
    }

    // Entries with the same id are the same entry, as references of one registry are.
    public boolean equals(Object o)
    {
        return o instanceof class_6880<?> e && id.equals(e.id);
    }

    public int hashCode()
    {
        return id.hashCode();
    }

    public String toString()
    {
        return "Reference{" + id + "}";
    }
}
