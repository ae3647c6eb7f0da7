// Stand-in for Minecraft's LivingEntity (intermediary class_1309): health, status effects, hands, sleep.
package net.minecraft;

import java.util.EnumMap;
import java.util.Map;

public abstract class class_1309 extends class_1297
{
    private float health;
    private final Map<class_1268, class_1799> hands = new EnumMap<>(class_1268.class);
    private boolean sleeping;

    protected class_1309(class_1299<? extends class_1309> type, class_1937 level)
    {
        super(type, level);
        this.health = method_6063();
    }

    /**
     * Fixed at 20, where the game reads the max-health attribute.
     */
    public float method_6063()
    {
        return 20.0F;
    }

    public float method_6032()
    {
        return health;
    }

    public void method_6033(float health)
    {
        this.health = Math.max(0.0F, Math.min(health, method_6063()));
    }

    @Override
    public boolean method_5643(class_1282 source, float amount)
    {
        if (!method_5805())
        {
            return false;
        }
        // Takes the raw amount off health, without the game's armor, invulnerability time or death
        // handling.
        method_6033(health - amount);
        return true;
    }

    @Override
    public boolean method_5805()
    {
        return super.method_5805() && health > 0.0F;
    }

    /**
     * Always true with nothing stored, unlike the game's addStatusEffect, which keeps the effect.
     */
    public boolean method_6092(class_1293 effect)
    {
        return true;
    }

    public boolean method_6109()
    {
        return false;
    }

    // A baby is half the size, as in the game.
    @Override
    public float method_17681()
    {
        return method_6109() ? super.method_17681() * 0.5F : super.method_17681();
    }

    @Override
    public float method_17682()
    {
        return method_6109() ? super.method_17682() * 0.5F : super.method_17682();
    }

    public boolean method_6113()
    {
        return sleeping;
    }

    public void setSleeping(boolean sleeping)
    {
        this.sleeping = sleeping;
    }

    public class_1799 method_5998(class_1268 hand)
    {
        return hands.getOrDefault(hand, class_1799.field_8037);
    }

    public void method_6122(class_1268 hand, class_1799 stack)
    {
        hands.put(hand, stack);
    }

    public float method_6017()
    {
        class_5819 random = method_59922();
        return (random.method_43057() - random.method_43057()) * 0.2F + (method_6109() ? 1.5F : 1.0F);
    }

    @Override
    public void method_5652(class_2487 tag)
    {
        tag.method_10548("Health", health);
    }

    @Override
    public void method_5749(class_2487 tag)
    {
        if (tag.method_10573("Health", 99))
        {
            method_6033(tag.method_10583("Health"));
        }
    }
}
