// Stand-in for Minecraft's EntityInteraction (intermediary class_4151): the interactions that change a villager's reputation.
package net.minecraft;

public enum class_4151
{
    field_18474,
    field_18478
}
