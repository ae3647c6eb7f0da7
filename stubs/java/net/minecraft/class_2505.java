// Stand-in for Minecraft's NbtSizeTracker (intermediary class_2505); it tracks nothing.
package net.minecraft;

public final class class_2505
{
    public static class_2505 method_53898()
    {
        return new class_2505();
    }
}
