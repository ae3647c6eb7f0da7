// Stand-in for Minecraft's CreativeInventoryActionC2SPacket (intermediary class_2873): a creative player sets a slot of its inventory menu.
package net.minecraft;

public record class_2873(short comp_2609, class_1799 comp_2610)
{
}
