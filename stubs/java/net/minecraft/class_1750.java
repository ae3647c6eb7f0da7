// Stand-in for Minecraft's ItemPlacementContext (intermediary class_1750): where a used block item puts its block.
package net.minecraft;

public class class_1750 extends class_1838
{
    private final class_2338 placementPos;

    // An air block clicked is replaced; otherwise the block goes next to the clicked face.
    public class_1750(class_1838 context)
    {
        super(context.method_8045(), context.method_8036(), context.method_20287(), context.method_8041(), context.method_30344());
        class_2338 clicked = context.method_8037();
        // Only air is replaced here; the game replaces any replaceable block.
        this.placementPos = method_8045().method_8320(clicked).method_27852(class_2246.field_10124) ? clicked : clicked.method_10093(context.method_8038());
    }

    public class_2338 method_8037()
    {
        return placementPos;
    }

    public class_2350 method_8042()
    {
        return method_8036() == null ? class_2350.field_11043 : method_8036().method_5735();
    }
}
