// Stand-in for Minecraft's MerchantScreen, the trading screen (intermediary class_492).
package net.minecraft;

public class class_492 extends class_465<class_1728>
{
    private static final class_2960 field_2950 = class_2960.method_60656("textures/gui/container/villager.png");

    public class_492(class_1728 handler, class_1661 inventory, class_2561 title)
    {
        super(handler, inventory, title);
        this.field_2792 = 276;
        this.field_25269 = 107;
    }

    // The offer buttons, one a row; the mod injects at the end.
    @Override
    protected void method_25426()
    {
        super.method_25426();
        for (int i = 0; i < 7; i++)
        {
            int index = i;
            // No scroll offset is added here; Minecraft's buttons select their row plus the list's
            // scroll offset.
            this.method_37063(new class_4185(this.field_2776 + 5, this.field_2800 + 18 + i * 20, 88, 20, class_2561.method_43473(), button -> this.select(index), class_4185.field_40754));
        }
    }

    // As the select-trade packet: the server player's merchant menu selects the offer and moves the
    // payments for it.
    private void select(int index)
    {
        if (this.field_22787.field_1724.serverPlayer().field_7512 instanceof class_1728 menu)
        {
            menu.method_7650(index);
            menu.method_20215(index);
        }
    }

    @Override
    protected void method_2389(class_332 context, float delta, int mouseX, int mouseY)
    {
        context.method_25302(field_2950, this.field_2776, this.field_2800, 0, 0, this.field_2792, this.field_2779);
    }
}
