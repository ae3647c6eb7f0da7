// Stand-in for Minecraft's CreativeInventoryActionC2SPacket (intermediary class_2873): a creative player sets a slot of its inventory menu.
package net.minecraft;

public record class_2873(short comp_2609, class_1799 comp_2610) implements class_2596<class_3244>
{
    @Override
    public void method_11054(class_3244 listener)
    {
        listener.method_12070(this);
    }
}
