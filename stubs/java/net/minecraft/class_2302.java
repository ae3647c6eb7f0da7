// Stand-in for Minecraft's CropBlock (intermediary class_2302): a block that grows through its ages.
package net.minecraft;

public class class_2302 extends class_2248
{
    public static final class_2769<Integer> field_10835 = new class_2769<>("age");

    public class_2302(class_4970.class_2251 settings)
    {
        super(settings);
        method_9590(method_9564().method_11657(field_10835, 0));
    }

    public int method_9827()
    {
        return 7;
    }

    public int method_9829(class_2680 state)
    {
        return state.method_11654(field_10835);
    }

    public class_2680 method_9828(int age)
    {
        return method_9564().method_11657(field_10835, age);
    }
}
