// Stand-in for Minecraft's Item (intermediary class_1792).
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

public class class_1792 implements class_1935
{
    // The item of each block, filled by the block items.
    public static final Map<class_2248, class_1792> field_8003 = new HashMap<>();

    private final int maxCount;

    public class_1792(class_1793 settings)
    {
        this.maxCount = settings.maxCount;
    }

    public int method_7882()
    {
        return maxCount;
    }

    public static class_1792 method_7867(class_2248 block)
    {
        return field_8003.getOrDefault(block, class_1802.field_8162);
    }

    public class_1792 method_8389()
    {
        return this;
    }

    public String method_7876()
    {
        return class_156.method_646("item", class_7923.field_41178.method_10221(this));
    }

    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand)
    {
        return class_1271.method_22430(user.method_5998(hand));
    }

    public class_1269 method_7884(class_1838 context)
    {
        return class_1269.field_5811;
    }

    public void method_7888(class_1799 stack, class_1937 world, class_1297 entity, int slot, boolean selected)
    {
    }

    public void method_7851(class_1799 stack, class_9635 context, List<class_2561> tooltip, class_1836 type)
    {
    }

    // The newer tooltip form collects the lines of the older one.
    public void method_67187(class_1799 stack, class_9635 context, class_10712 display, Consumer<class_2561> lines, class_1836 type)
    {
        List<class_2561> tooltip = new ArrayList<>();
        method_7851(stack, context, tooltip, type);
        tooltip.forEach(lines);
    }

    public static class class_1793
    {
        private int maxCount = 64;

        public class_1793 method_7889(int maxCount)
        {
            this.maxCount = maxCount;
            return this;
        }
    }

    public interface class_9635
    {
    }
}
