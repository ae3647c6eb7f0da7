// Stand-in for Minecraft's RegistryWrapper (intermediary class_7225); the lookup carries nothing here.
package net.minecraft;

public interface class_7225
{
    interface class_7874
    {
    }
}
