// Stand-in for Minecraft's LootContextParameter (intermediary class_169): a typed key of a loot context.
package net.minecraft;

public class class_169<T>
{
}
