// Stand-in for Minecraft's ForgingSlotsManager (intermediary class_8047): how many input slots
// come before the one output slot.
package net.minecraft;

public record class_8047(int inputCount)
{
}
