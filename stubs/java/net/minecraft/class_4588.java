// Stand-in for Minecraft's VertexConsumer (intermediary class_4588): the renderers record what
// they draw, so a consumer only knows its render layer.
package net.minecraft;

public record class_4588(class_1921 layer)
{
}
