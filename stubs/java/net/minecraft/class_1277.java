// Stand-in for Minecraft's SimpleInventory (intermediary class_1277).
package net.minecraft;

public class class_1277 implements class_1263
{
    public final class_2371<class_1799> field_5828;

    public class_1277(int size)
    {
        this.field_5828 = class_2371.method_10213(size, class_1799.field_8037);
    }

    @Override
    public int method_5439()
    {
        return this.field_5828.size();
    }

    @Override
    public class_1799 method_5438(int slot)
    {
        return this.field_5828.get(slot);
    }

    @Override
    public void method_5447(int slot, class_1799 stack)
    {
        // Unlike SimpleInventory, the stack's count is not capped to the slot's maximum here.
        this.field_5828.set(slot, stack);
        this.method_5431();
    }

    /**
     * Does nothing here, while SimpleInventory's markDirty tells its listeners of the change.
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

    // Returns what did not fit, or the empty stack.
    public class_1799 method_5491(class_1799 stack)
    {
        class_1799 rest = stack.method_7972();
        class_1263.fill(this.field_5828, rest);
        this.method_5431();
        return rest.method_7960() ? class_1799.field_8037 : rest;
    }

    public boolean method_27070(class_1799 stack)
    {
        for (class_1799 held : this.field_5828)
        {
            if (held.method_7960() || class_1799.method_31577(held, stack) && held.method_7947() < held.method_7914())
            {
                return true;
            }
        }
        return false;
    }
}
