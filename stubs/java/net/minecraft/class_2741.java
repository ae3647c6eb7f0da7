// Stand-in for Minecraft's Properties (intermediary class_2741).
package net.minecraft;

public class class_2741
{
    public static final class_2753 field_12481 = new class_2753("facing");
}
