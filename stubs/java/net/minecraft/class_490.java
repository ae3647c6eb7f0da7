// Stand-in for Minecraft's InventoryScreen (intermediary class_490): only its entity drawing.
package net.minecraft;

public abstract class class_490 extends class_485<class_1703>
{
    protected class_490(class_1703 handler, class_1661 inventory, class_2561 title)
    {
        super(handler, inventory, title);
    }

    public static void method_2486(class_332 context, int x1, int y1, int x2, int y2, int size, float scale, float mouseX, float mouseY, class_1309 entity)
    {
        // Only records the call; the game draws the entity.
        context.record("drawEntity", x1, y1, x2, y2, size, scale, mouseX, mouseY, entity);
    }
}
