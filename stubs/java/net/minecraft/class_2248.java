// Stand-in for Minecraft's Block (intermediary class_2248).
package net.minecraft;

import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.Nullable;

public class class_2248 extends class_4970 implements class_1935
{
    private class_2680 defaultState = new class_2680(this, Map.of());

    public class_2248(class_4970.class_2251 settings)
    {
        super(settings);
    }

    public final class_2680 method_9564()
    {
        return defaultState;
    }

    protected final void method_9590(class_2680 state)
    {
        this.defaultState = state;
    }

    @Nullable
    public class_2680 method_9605(class_1750 context)
    {
        return method_9564();
    }

    public void method_9567(class_1937 world, class_2338 pos, class_2680 state, @Nullable class_1309 placer, class_1799 stack)
    {
    }

    public void method_9568(class_1799 stack, class_1792.class_9635 context, List<class_2561> tooltip, class_1836 type)
    {
    }

    public String method_9539()
    {
        class_2960 id = class_7923.field_41175.method_10221(this);
        return "block." + id.method_12836() + "." + id.method_12832().replace('/', '.');
    }

    @Override
    public class_1792 method_8389()
    {
        return class_1792.method_7867(this);
    }
}
