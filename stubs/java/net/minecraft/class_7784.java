// Stand-in for Minecraft's DataOutput (intermediary class_7784); nothing is written to it here.
package net.minecraft;

import java.nio.file.Path;

public class class_7784
{
    public class_7784(Path path)
    {
    }
}
