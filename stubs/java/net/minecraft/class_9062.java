// Stand-in for Minecraft's ItemActionResult (intermediary class_9062), the answer of a block to a use with an item.
package net.minecraft;

public enum class_9062
{
    field_47728,
    field_47731,
    field_47732
}
