// Stand-in for Minecraft's NbtComponent (intermediary class_9279): custom data held as a compound.
package net.minecraft;

public final class class_9279
{
    final class_2487 nbt;

    class_9279(class_2487 nbt)
    {
        this.nbt = nbt;
    }

    public static class_9279 method_57456(class_2487 nbt)
    {
        return new class_9279(nbt.method_10553());
    }

    public class_2487 method_57461()
    {
        return nbt.method_10553();
    }

    public boolean equals(Object o)
    {
        return o instanceof class_9279 c && nbt.equals(c.nbt);
    }

    public int hashCode()
    {
        return nbt.hashCode();
    }
}
