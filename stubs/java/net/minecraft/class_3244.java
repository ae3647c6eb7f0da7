// Stand-in for Minecraft's ServerPlayNetworkHandler (intermediary class_3244): handles a player's packets on the server.
package net.minecraft;

public class class_3244 implements class_2547
{
    public class_3222 field_14140;

    public class_3244(class_3222 player)
    {
        this.field_14140 = player;
    }

    /**
     * On the server's thread and in creative, the packet's stack goes into the slot of the player's inventory menu.
     */
    public void method_12070(class_2873 packet)
    {
        class_2600.method_11074(packet, this, field_14140.method_51469());
        if (field_14140.field_13974.method_14268())
        {
            // Any slot index is used here; the game accepts only slots 1 to 45.
            field_14140.field_7498.method_7611(packet.comp_2609()).method_53512(packet.comp_2610());
        }
    }
}
