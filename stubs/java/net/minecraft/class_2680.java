// Stand-in for Minecraft's BlockState (intermediary class_2680): a block with property values.
package net.minecraft;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class class_2680
{
    private final class_2248 block;
    private final Map<class_2769<?>, Comparable<?>> values;

    public class_2680(class_2248 block, Map<class_2769<?>, Comparable<?>> values)
    {
        this.block = block;
        this.values = values;
    }

    public class_2248 method_26204()
    {
        return block;
    }

    public boolean method_27852(class_2248 block)
    {
        return this.block == block;
    }

    @SuppressWarnings("unchecked")
    public <T extends Comparable<T>> T method_11654(class_2769<T> property)
    {
        // Gives null for a property this state lacks; the game throws IllegalArgumentException.
        return (T) values.get(property);
    }

    /**
     * Adds a missing property instead of throwing as the game does, and builds a new state where
     * the game returns its shared one.
     */
    public <T extends Comparable<T>, V extends T> class_2680 method_11657(class_2769<T> property, V value)
    {
        Map<class_2769<?>, Comparable<?>> newValues = new HashMap<>(values);
        newValues.put(property, value);
        return new class_2680(block, newValues);
    }

    /**
     * A player uses the stack on this block: the block's own answer.
     */
    public class_9062 method_55780(class_1799 stack, class_1937 world, class_1657 player, class_1268 hand, class_3965 hit)
    {
        return block.method_55765(stack, this, world, hit.method_17777(), player, hand, hit);
    }

    public List<class_1799> method_26189(class_8567.class_8568 builder)
    {
        return block.method_9560(this, builder);
    }

    @Override
    public boolean equals(Object o)
    {
        return o instanceof class_2680 state && state.block == block && state.values.equals(values);
    }

    @Override
    public int hashCode()
    {
        return block.hashCode() * 31 + values.hashCode();
    }

    @Override
    public String toString()
    {
        return "Block{" + class_7923.field_41175.method_10221(block) + "}" + values;
    }
}
