// Stand-in for Minecraft's ClientPlayerInteractionManager, MultiPlayerGameMode (intermediary class_636).
package net.minecraft;

public class class_636
{
    private final class_310 field_3712;

    public class_636(class_310 client)
    {
        this.field_3712 = client;
    }

    // Stands for the creative slot packet: the server player's handler gets a copy of the stack
    // at once.
    public void method_2909(class_1799 stack, int slotId)
    {
        if (this.field_3712.field_1724.method_7337())
        {
            this.field_3712.field_1724.serverPlayer().field_13987.method_12070(new class_2873((short) slotId, stack.method_7972()));
        }
    }
}
