// Stand-in for Minecraft's GrindstoneBlock (intermediary class_3713).
package net.minecraft;

public class class_3713 extends class_2248
{
    public static final class_2769<class_2738> field_11007 = new class_2769<>("face");

    public class_3713(class_4970.class_2251 settings)
    {
        super(settings);
    }
}
