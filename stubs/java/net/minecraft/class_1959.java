// Stand-in for Minecraft's Biome (intermediary class_1959); every position here is in the one plains biome.
package net.minecraft;

public class class_1959
{
}
