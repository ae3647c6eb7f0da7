// Stand-in for Minecraft's ModelTransformationMode, ItemDisplayContext (intermediary class_811).
package net.minecraft;

public enum class_811
{
    field_4317
}
