// Stand-in for Minecraft's IronGolemEntity (intermediary class_1439): 100 health.
package net.minecraft;

public class class_1439 extends class_1309
{
    public class_1439(class_1299<? extends class_1439> type, class_1937 level)
    {
        super(type, level);
    }

    @Override
    public float method_6063()
    {
        return 100.0F;
    }
}
