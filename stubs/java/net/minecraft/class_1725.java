// Stand-in for Minecraft's MerchantInventory (intermediary class_1725): two payment slots and the
// result slot.
package net.minecraft;

public class class_1725 extends class_1277
{
    public class_1725()
    {
        super(3);
    }
}
