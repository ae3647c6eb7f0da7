// Stand-in for Minecraft's Potions (intermediary class_1847).
package net.minecraft;

public final class class_1847
{
    /**
     * Unregistered here, unlike the game's potions.
     */
    public static final class_6880<class_1842> field_8975 = new class_6880<>(class_2960.method_60656("weakness"), new class_1842());
    public static final class_6880<class_1842> field_8970 = new class_6880<>(class_2960.method_60656("long_weakness"), new class_1842());
}
