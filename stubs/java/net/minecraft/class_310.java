// Stand-in for Minecraft's MinecraftClient (intermediary class_310): the client's level, player,
// font, open screen and renderers; the Launcher makes it.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public class class_310
{
    private static class_310 field_1700;

    public class_638 field_1687;
    public class_746 field_1724;
    public final class_327 field_1772 = new class_327();
    public class_437 field_1755;
    public final class_636 field_1761 = new class_636(this);
    public class_239 field_1765;
    // The integrated server; the Launcher sets the new one after a restart.
    public MinecraftServer field_1766;
    private final class_898 field_1731 = new class_898();
    private final class_918 field_1742 = new class_918();
    private final class_824 field_27299 = new class_824();
    private final class_776 field_1756 = new class_776();
    private final class_324 field_1751 = new class_324();

    public class_310(MinecraftServer server)
    {
        this.field_1766 = server;
        field_1700 = this;
    }

    public static class_310 method_1551()
    {
        return field_1700;
    }

    // Screens are laid out on a 400x240 window.
    public void method_1507(class_437 screen)
    {
        this.field_1755 = screen;
        if (screen != null)
        {
            // The old screen is not told it was removed, unlike the game, which calls its
            // removed().
            screen.method_25423(this, 400, 240);
        }
    }

    public MinecraftServer method_1576()
    {
        return this.field_1766;
    }

    public class_898 method_1561()
    {
        return this.field_1731;
    }

    public class_918 method_1480()
    {
        return this.field_1742;
    }

    public class_824 method_31975()
    {
        return this.field_27299;
    }

    public class_776 method_1541()
    {
        return this.field_1756;
    }

    public class_324 method_1505()
    {
        return this.field_1751;
    }
}
