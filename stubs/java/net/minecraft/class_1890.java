// Stand-in for Minecraft's EnchantmentHelper (intermediary class_1890).
package net.minecraft;

import java.util.Map;

public final class class_1890
{
    // A book's stored enchantments, any other item's own.
    public static class_9304 method_57532(class_1799 stack)
    {
        class_9304 enchantments = stack.method_57824(stack.method_7909() instanceof class_1772 ? class_9334.field_49643 : class_9334.field_49633);
        return enchantments == null ? new class_9304(Map.of()) : enchantments;
    }
}
