// Stand-in for Minecraft's Bootstrap (intermediary class_2966): registers the game's content once.
package net.minecraft;

public class class_2966
{
    private static boolean initialized;

    public static void method_12851()
    {
        if (initialized) return;
        initialized = true;
        // Reading one member of each content class registers all of its content.
        class_2246.field_10124.getClass();
        class_1802.field_8162.getClass();
        class_1299.field_6077.getClass();
        class_3852.field_17051.getClass();
        class_7477.FARMER.getClass();
    }
}
