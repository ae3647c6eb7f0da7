// Stand-in for Minecraft's DamageSource (intermediary class_1282).
package net.minecraft;

public class class_1282
{
    private final String name;

    public class_1282(String name)
    {
        this.name = name;
    }

    @Override
    public String toString()
    {
        return "DamageSource (" + name + ")";
    }
}
