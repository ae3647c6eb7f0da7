// Stand-in for Minecraft's EquipmentModelLoader (intermediary class_10201).
package net.minecraft;

public class class_10201
{
}
