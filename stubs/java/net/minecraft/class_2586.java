// Stand-in for Minecraft's BlockEntity (intermediary class_2586).
package net.minecraft;

import org.jetbrains.annotations.Nullable;

public abstract class class_2586
{
    private final class_2591<?> type;
    @Nullable
    protected class_1937 field_11863;
    protected final class_2338 field_11867;
    private class_2680 cachedState;

    public class_2586(class_2591<?> type, class_2338 pos, class_2680 state)
    {
        this.type = type;
        this.field_11867 = pos;
        this.cachedState = state;
    }

    public void method_31662(class_1937 world)
    {
        this.field_11863 = world;
    }

    public class_2338 method_11016()
    {
        return field_11867;
    }

    public class_2680 method_11010()
    {
        return cachedState;
    }

    public void method_31664(class_2680 state)
    {
        this.cachedState = state;
    }

    public class_2591<?> method_11017()
    {
        return type;
    }

    protected void method_11014(class_2487 nbt, class_7225.class_7874 registries)
    {
    }

    protected void method_11007(class_2487 nbt, class_7225.class_7874 registries)
    {
    }

    /**
     * The saved tag of this block entity.
     */
    public final class_2487 method_38244(class_7225.class_7874 registries)
    {
        class_2487 nbt = new class_2487();
        method_11007(nbt, registries);
        return nbt;
    }

    /**
     * Empty here; the game's version marks the chunk at this position as changed and updates
     * nearby comparators when a world is set.
     */
    public void method_5431()
    {
    }
}
