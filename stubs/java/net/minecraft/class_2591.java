// Stand-in for Minecraft's BlockEntityType (intermediary class_2591): makes block entities of one kind (the block set is not checked here).
package net.minecraft;

import java.util.Set;

public class class_2591<T extends class_2586>
{
    private final class_5559<? extends T> factory;

    public class_2591(class_5559<? extends T> factory, Set<class_2248> blocks)
    {
        this.factory = factory;
    }

    public T method_11032(class_2338 pos, class_2680 state)
    {
        return factory.create(pos, state);
    }

    @FunctionalInterface
    public interface class_5559<T extends class_2586>
    {
        T create(class_2338 pos, class_2680 state);
    }
}
