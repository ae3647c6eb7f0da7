// Stand-in for Minecraft's ItemEnchantmentsComponent (intermediary class_9304): enchantments and their levels.
package net.minecraft;

import java.util.Map;
import java.util.Set;

/**
 * Levels are kept as given, unlike the game, which rejects levels outside 0 to 255.
 */
public final class class_9304
{
    private final Map<class_6880<class_1887>, Integer> levels;

    public class_9304(Map<class_6880<class_1887>, Integer> levels)
    {
        this.levels = levels;
    }

    public Set<class_6880<class_1887>> method_57534()
    {
        return levels.keySet();
    }

    public int method_57536(class_6880<class_1887> enchantment)
    {
        return levels.getOrDefault(enchantment, 0);
    }

    public boolean equals(Object o)
    {
        return o instanceof class_9304 c && levels.equals(c.levels);
    }

    public int hashCode()
    {
        return levels.hashCode();
    }
}
