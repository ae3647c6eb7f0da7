// Stand-in for Minecraft's EntityHitResult (intermediary class_3966).
package net.minecraft;

public class class_3966 extends class_239
{
    private final class_1297 field_17592;

    /**
     * Passes no hit position; the game's uses the entity's position.
     */
    public class_3966(class_1297 entity)
    {
        this.field_17592 = entity;
    }

    public class_1297 method_17782()
    {
        return this.field_17592;
    }
}
