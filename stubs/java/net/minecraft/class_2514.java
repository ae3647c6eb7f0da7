// Stand-in for Minecraft's AbstractNbtNumber (intermediary class_2514).
package net.minecraft;

public interface class_2514 extends class_2520
{
    Number method_10702();
}
