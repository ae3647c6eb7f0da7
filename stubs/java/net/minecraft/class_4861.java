// Stand-in for Minecraft's ForgingScreenHandler (intermediary class_4861).
package net.minecraft;

import org.jetbrains.annotations.Nullable;

public abstract class class_4861 extends class_1703
{
    protected final class_1277 field_22480 = new class_1277(1);
    protected final class_1277 field_22479;
    protected final class_3914 field_22481;
    protected final class_1657 field_22482;

    public class_4861(@Nullable class_3917<?> type, int syncId, class_1661 playerInventory, class_3914 context, class_8047 slots)
    {
        super(type, syncId);
        this.field_22481 = context;
        this.field_22482 = playerInventory.field_7546;
        this.field_22479 = new class_1277(slots.inputCount());
        // Inputs first, then the output, at the anvil's places.
        for (int i = 0; i < slots.inputCount(); i++)
        {
            this.method_7621(new class_1735(this.field_22479, i, 27 + 49 * i, 47));
        }
        // A plain slot; the game's output slot refuses inserts and runs the take-output hook, and
        // player inventory slots follow it.
        this.method_7621(new class_1735(this.field_22480, 0, 134, 47));
    }

    public abstract void method_24928();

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
