// Stand-in for Minecraft's SoundEvents (intermediary class_3417).
package net.minecraft;

public class class_3417
{
    // The entry the pickup plays; which vanilla sound it is, is not known here.
    public static final class_3414 field_15008 = new class_3414(class_2960.method_60656("entity.item.pickup"));
}
