// Stand-in for Minecraft's PlayerScreenHandler, the player's own menu (intermediary class_1723), with the game's slot numbers.
package net.minecraft;

public class class_1723 extends class_1703
{
    public class_1723(class_1661 inventory)
    {
        super(null, 0);
        // 0 crafting result, 1-4 crafting grid, 5-8 armor, 9-35 main, 36-44 hotbar, 45 offhand.
        class_1277 crafting = new class_1277(5);
        // Plain slots here: slot 0 crafts nothing and the armor slots take any item, unlike the
        // game.
        this.method_7621(new class_1735(crafting, 0, 154, 28));
        for (int i = 0; i < 4; i++)
        {
            this.method_7621(new class_1735(crafting, 1 + i, 98 + i % 2 * 18, 18 + i / 2 * 18));
        }
        for (int i = 0; i < 4; i++)
        {
            this.method_7621(new class_1735(inventory, 39 - i, 8, 8 + i * 18));
        }
        for (int i = 9; i < 36; i++)
        {
            this.method_7621(new class_1735(inventory, i, 8 + i % 9 * 18, 66 + i / 9 * 18));
        }
        for (int i = 0; i < 9; i++)
        {
            this.method_7621(new class_1735(inventory, i, 8 + i * 18, 142));
        }
        this.method_7621(new class_1735(inventory, 40, 77, 62));
    }

    // Shift-click moves nothing in this stand-in.
    @Override
    public class_1799 method_7601(class_1657 player, int slot)
    {
        return class_1799.field_8037;
    }

    @Override
    public boolean method_7597(class_1657 player)
    {
        return true;
    }
}
