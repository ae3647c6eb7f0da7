// Stand-in for Minecraft's ServerPlayerInteractionManager (intermediary class_3225): the player's game mode.
package net.minecraft;

public class class_3225
{
    protected final class_3222 field_14008;

    public class_3225(class_3222 player)
    {
        this.field_14008 = player;
    }

    public boolean method_14268()
    {
        return field_14008.method_7337();
    }
}
