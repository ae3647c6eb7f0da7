// Stand-in for Minecraft's StatusEffects (intermediary class_1294); effects are named by their id.
package net.minecraft;

public class class_1294
{
    public static final class_2960 field_5924 = class_2960.method_60656("regeneration");
}
