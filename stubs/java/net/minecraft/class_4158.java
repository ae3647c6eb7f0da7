// Stand-in for Minecraft's PointOfInterestType (intermediary class_4158); its entry in class_7477 names it.
package net.minecraft;

public final class class_4158
{
}
