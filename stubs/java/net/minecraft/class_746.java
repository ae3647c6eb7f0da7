// Stand-in for Minecraft's ClientPlayerEntity (intermediary class_746): the client's own player.
package net.minecraft;

public class class_746 extends class_1657
{
    public class_746(class_638 level)
    {
        super(level);
    }

    @Override
    public boolean method_7340()
    {
        return true;
    }

    // The server's player of the same UUID, as the connection would reach it.
    public class_3222 serverPlayer()
    {
        return (class_3222) class_310.method_1551().method_1576().method_30002().method_18470(method_5667());
    }

    // As closeHandledScreen: the close packet closes the server player's menu, then the client's menu and screen close.
    public void method_7346()
    {
        serverPlayer().method_14247();
        field_7512 = field_7498;
        class_310.method_1551().method_1507(null);
    }
}
