// Stand-in for Minecraft's HitResult (intermediary class_239): what the crosshair points at.
package net.minecraft;

public abstract class class_239
{
}
