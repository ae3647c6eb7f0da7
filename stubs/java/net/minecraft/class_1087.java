// Stand-in for Minecraft's BakedModel (intermediary class_1087): the model of one block state.
package net.minecraft;

public record class_1087(class_2680 state)
{
}
