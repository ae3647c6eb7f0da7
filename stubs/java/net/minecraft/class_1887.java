// Stand-in for Minecraft's Enchantment (intermediary class_1887).
package net.minecraft;

public class class_1887
{
    // "enchantment.<namespace>.<id>" followed by the level's text.
    public static class_2561 method_8179(class_6880<class_1887> enchantment, int level)
    {
        // The level is always added and no colour is set; the game leaves out level 1 of a
        // one-level enchantment and colours curses red.
        return class_2561.method_43471(class_156.method_646("enchantment", enchantment.id()))
                .method_10852(class_5244.method_48320()).method_10852(class_2561.method_43471("enchantment.level." + level));
    }
}
