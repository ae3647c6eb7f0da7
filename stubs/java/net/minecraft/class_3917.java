// Stand-in for Minecraft's ScreenHandlerType, a menu type (intermediary class_3917).
package net.minecraft;

public class class_3917<T extends class_1703>
{
    private final class_3918<T> field_17343;

    public class_3917(class_3918<T> factory)
    {
        this.field_17343 = factory;
    }

    // Makes the client's menu from the extra data the server wrote when it opened the menu.
    public T create(int syncId, class_1661 inventory, class_2540 buf)
    {
        return this.field_17343.create(syncId, inventory, buf);
    }

    public interface class_3918<T extends class_1703>
    {
        T create(int syncId, class_1661 inventory, class_2540 buf);
    }
}
