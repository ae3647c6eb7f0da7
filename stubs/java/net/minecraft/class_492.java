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

    // Declared here as in the game, where it adds the offer buttons; the mod injects at its end.
    @Override
    protected void method_25426()
    {
        super.method_25426();
    }

    @Override
    protected void method_2389(class_332 context, float delta, int mouseX, int mouseY)
    {
        context.method_25302(field_2950, this.field_2776, this.field_2800, 0, 0, this.field_2792, this.field_2779);
    }
}
