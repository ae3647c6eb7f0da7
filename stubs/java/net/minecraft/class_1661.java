// Stand-in for Minecraft's PlayerInventory (intermediary class_1661).
package net.minecraft;

import java.util.List;

public class class_1661 implements class_1263
{
    // Slots as in the game: 0-35 main (0-8 the hotbar), 36-39 armor, 40 the offhand.
    private final class_2371<class_1799> stacks = class_2371.method_10213(41, class_1799.field_8037);
    public final List<class_1799> field_7547 = this.stacks.subList(0, 36);
    public int field_7545;
    public final class_1657 field_7546;

    public class_1661(class_1657 player)
    {
        this.field_7546 = player;
    }

    @Override
    public int method_5439()
    {
        return this.stacks.size();
    }

    @Override
    public class_1799 method_5438(int slot)
    {
        return this.stacks.get(slot);
    }

    @Override
    public void method_5447(int slot, class_1799 stack)
    {
        this.stacks.set(slot, stack);
    }

    /**
     * Records nothing in this stub; the game raises the inventory's change count here.
     */
    @Override
    public void method_5431()
    {
    }

    @Override
    public boolean method_5443(class_1657 player)
    {
        return true;
    }

    // As updateItems, on each tick of the player: every stack's item ticks, with its index in its list (main, armor,
    // offhand) and whether that index is the selected one.
    public void method_7381()
    {
        for (List<class_1799> list : List.of(this.field_7547, this.stacks.subList(36, 40), this.stacks.subList(40, 41)))
        {
            for (int i = 0; i < list.size(); i++)
            {
                if (!list.get(i).method_7960())
                {
                    list.get(i).method_7909().method_7888(list.get(i), this.field_7546.method_37908(), this.field_7546, i, i == this.field_7545);
                }
            }
        }
    }

    public class_1799 method_7391()
    {
        return this.stacks.get(this.field_7545);
    }

    // True when the whole stack went into the main slots.
    public boolean method_7394(class_1799 stack)
    {
        class_1263.fill(this.field_7547, stack);
        return stack.method_7960();
    }

    public void method_7398(class_1799 stack)
    {
        if (!this.method_7394(stack))
        {
            this.field_7546.method_7328(stack, false);
        }
    }

    // Removes this very stack instance, not an equal one.
    public void method_7378(class_1799 stack)
    {
        for (int i = 0; i < this.stacks.size(); i++)
        {
            if (this.stacks.get(i) == stack)
            {
                this.stacks.set(i, class_1799.field_8037);
                return;
            }
        }
    }
}
