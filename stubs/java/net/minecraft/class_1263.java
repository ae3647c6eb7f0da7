// Stand-in for Minecraft's Inventory, the container interface (intermediary class_1263).
package net.minecraft;

import java.util.List;

public interface class_1263
{
    int method_5439();

    class_1799 method_5438(int slot);

    void method_5447(int slot, class_1799 stack);

    void method_5431();

    boolean method_5443(class_1657 player);

    /**
     * Minecraft's Inventory leaves this abstract; this default counts the inventory empty when
     * every slot holds an empty stack.
     */
    default boolean method_5442()
    {
        for (int i = 0; i < method_5439(); i++)
        {
            if (!method_5438(i).method_7960())
            {
                return false;
            }
        }
        return true;
    }

    /**
     * Abstract in Minecraft's Inventory; this default splits the part off the slot's own stack in
     * place and then marks the inventory changed.
     */
    default class_1799 method_5434(int slot, int amount)
    {
        class_1799 stack = method_5438(slot);
        if (stack.method_7960() || amount <= 0)
        {
            return class_1799.field_8037;
        }
        class_1799 part = stack.method_7971(amount);
        method_5431();
        return part;
    }

    default class_1799 method_5441(int slot)
    {
        class_1799 stack = method_5438(slot);
        method_5447(slot, class_1799.field_8037);
        return stack;
    }

    default void method_5448()
    {
        for (int i = 0; i < method_5439(); i++)
        {
            method_5447(i, class_1799.field_8037);
        }
    }

    default boolean method_49104(class_1263 hopper, int slot, class_1799 stack)
    {
        return true;
    }

    // Tops up stacks of the same item and components, then puts the rest into the first empty
    // slot; the given stack shrinks by what went in.
    static void fill(List<class_1799> stacks, class_1799 stack)
    {
        for (class_1799 held : stacks)
        {
            if (!held.method_7960() && class_1799.method_31577(held, stack))
            {
                int move = Math.max(0, Math.min(stack.method_7947(), held.method_7914() - held.method_7947()));
                held.method_7933(move);
                stack.method_7934(move);
            }
        }
        for (int i = 0; i < stacks.size() && !stack.method_7960(); i++)
        {
            if (stacks.get(i).method_7960())
            {
                stacks.set(i, stack.method_7971(stack.method_7947()));
            }
        }
    }
}
