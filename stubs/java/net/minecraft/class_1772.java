// Stand-in for Minecraft's EnchantedBookItem (intermediary class_1772).
package net.minecraft;

public class class_1772 extends class_1792
{
    public class_1772(class_1792.class_1793 settings)
    {
        super(settings);
    }
}
