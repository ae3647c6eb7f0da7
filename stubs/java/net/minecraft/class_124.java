// Stand-in for Minecraft's Formatting (intermediary class_124).
package net.minecraft;

public enum class_124
{
    field_1080, // GRAY
    field_1065, // GOLD
    field_1061, // RED
    field_1055 // STRIKETHROUGH
}
