// Stand-in for Minecraft's StringHelper (intermediary class_3544).
package net.minecraft;

public final class class_3544
{
    // Drops control characters, DEL and the section sign.
    public static String method_57180(String string)
    {
        StringBuilder builder = new StringBuilder();
        for (char c : string.toCharArray())
        {
            if (c != '\u00a7' && c >= ' ' && c != 127)
            {
                builder.append(c);
            }
        }
        return builder.toString();
    }
}
