// Stand-in for Minecraft's Profiler (intermediary class_3695); it measures nothing.
package net.minecraft;

public interface class_3695
{
    void method_15396(String name);

    void method_15407();
}
