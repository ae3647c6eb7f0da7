// Stand-in for Minecraft's StatusEffectInstance (intermediary class_1293): effect id, duration in ticks, amplifier.
package net.minecraft;

public record class_1293(class_2960 effect, int duration, int amplifier)
{
}
